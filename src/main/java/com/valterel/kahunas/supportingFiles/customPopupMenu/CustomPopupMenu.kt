package com.valterel.kahunas.supportingFiles.customPopupMenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.databinding.CustomPopupMenuLayoutBinding
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter

/**
 * A drop-down menu of actions shown under anchor as soon as it is created. Picking a row closes
 * the menu and then tells the listener; a tap outside closes it without a choice.
 */
class CustomPopupMenu(
    context: Context,
    anchor: View,
    items: List<KIOActionType>,
    listener: CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener
) {
    private val popupWindow: PopupWindow

    init {
        val binding = CustomPopupMenuLayoutBinding.inflate(LayoutInflater.from(context))
        // A focusable popup takes touches and the back key, so a tap outside or back closes it.
        popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.isOutsideTouchable = true
        // The elevation is in pixels, not dp.
        popupWindow.elevation = 8f

        binding.customListRv.layoutManager = LinearLayoutManager(context)
        binding.customListRv.adapter = CustomPopupMenuAdapter(items,
            object : CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
                override fun onItemSelected(itemPosition: Int, actionType: KIOActionType) {
                    // The menu is dismissed before the listener runs, so it is gone when the
                    // chosen action opens anything else.
                    popupWindow.dismiss()
                    listener.onItemSelected(itemPosition, actionType)
                }
            })

        // Building the menu shows it at once; there is no separate show call.
        popupWindow.showAsDropDown(anchor)
    }
}
