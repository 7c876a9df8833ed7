package com.valterel.kahunas.supportingFiles.spinner

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * A spinner adapter whose selected value and drop-down rows are aligned to the end (right), e.g.
 * serving units next to an amount field. resource is a row layout whose root is a TextView or that
 * holds android.R.id.text1.
 */
class RightAlignedSpinnerAdapter(context: Context, resource: Int, items: MutableList<String>) :
    ArrayAdapter<String>(context, resource, items) {

    /**
     * The closed spinner and its drop-down rows both pass through alignEnd.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        alignEnd(super.getView(position, convertView, parent))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        alignEnd(super.getDropDownView(position, convertView, parent))

    private fun alignEnd(view: View): View {
        // When the row has neither, textView is null and the view is returned unchanged.
        val textView = view as? TextView ?: view.findViewById(android.R.id.text1)
        // Set on every bind, since convertView may be a reused row.
        textView?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // VIEW_END follows layout direction, so the text sits on the left in right-to-left
        // layouts.
        textView?.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        return view
    }
}
