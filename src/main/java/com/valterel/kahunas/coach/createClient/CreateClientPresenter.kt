package com.valterel.kahunas.coach.createClient

import android.content.res.ColorStateList
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * Prepares the new-client screen's views through the fragment's binding. It sets the header title,
 * keeps the list and submit button, and applies the accent color. It must be built after the
 * fragment's binding exists, since init reads it.
 */
class CreateClientPresenter (controller:CreateClientFragment){
    var controller: CreateClientFragment
    var recyclerView:RecyclerView? = null
    var submitButton:Button? = null
    init {
        this.controller = controller
        initUI()
    }
    private fun initUI() {
        this.controller.binding.headerView.titleTextView.setText(R.string.new_client)
        recyclerView = this.controller.binding.recyclerView
        submitButton = this.controller.binding.submitButton
        setTheme()
    }

    fun setTheme(){
        // With no accent color the back button and submit button keep their layout colors.
        KIOThemeManager.shared.accentColor()?.let {color ->
            this.controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            this.controller.binding.submitButton?.setBackgroundColor(color)

        }
    }

    fun setData() {
        // Redraws the whole list from the current adapter data; does nothing while no adapter is
        // set.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun showLoading(loading:Boolean){
        // The submit button is disabled while loading, so it cannot be pressed again until loading
        // ends.
        submitButton?.isEnabled = !loading
    }
}
