package com.valterel.kahunas.supportingFiles.dialogListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.valterel.kahunas.databinding.CustomListItemBinding

/**
 * Rows of a list dialog (AlertDialog.Builder.setAdapter), one text row per item, in the app's row
 * layout.
 */
class CustomArrayAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is bound again instead of inflated. The 0 layout id passed to
        // ArrayAdapter is never used because getView builds every row itself.
        val binding = convertView?.let { CustomListItemBinding.bind(it) }
            ?: CustomListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // A null item shows as an empty row.
        binding.textViewItem.text = getItem(position) ?: ""
        return binding.root
    }
}
