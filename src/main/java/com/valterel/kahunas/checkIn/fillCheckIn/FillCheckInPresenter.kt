/*
 * Binds the check-in screen's widgets from the fragment's view binding and updates the title, the
 * date and time fields, the loading state and the accent colours. The constructor caches the views
 * and applies the theme, so the fragment's binding must already exist when the presenter is
 * created. setData refreshes the title, switching to the edit title when the provider's view model
 * is in edit mode, and redraws the whole list.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm

class FillCheckInPresenter(var controller: FillCheckInFragment) {
    var recyclerView: RecyclerView? = null
    var submitButton: Button? = null
    var progressBar: ProgressBar? = null
    var termsView: LinearLayout? = null
    var termsCheckBox: CheckBox? = null
    var termsButton: TextView? = null
    var dateEditText: EditText? = null
    var timeEditText: EditText? = null

    init {
        initUI()
    }

    private fun initUI() {
        recyclerView = controller.binding.recyclerView
        submitButton = controller.binding.submitButton
        progressBar = controller.binding.progressView
        termsView = controller.binding.termsCheckboxView
        termsCheckBox = controller.binding.termsCheckbox
        termsButton = controller.binding.termsButton
        dateEditText = controller.binding.dateInputText
        timeEditText = controller.binding.timeInputText

        setTheme()
    }

    fun setTitle(title: String) {
        controller.binding.headerView.titleTextView.text = title
    }

    fun setSelectedDate(value: String?) {
        // A null value clears the field.
        dateEditText?.setText(value ?: "")
    }

    fun setSelectedTime(value: String?) {
        timeEditText?.setText(value ?: "")
    }

    fun setTheme(){
        val accentColor = KIOThemeManager.shared.accentColor()
        // With no accent colour the widgets keep the colours from their layout.
        accentColor?.let {
            controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(it)
            controller.binding.submitButton?.setBackgroundColor(it)
            termsButton?.setTextColor(it)
            termsCheckBox?.buttonTintList = ColorStateList.valueOf(it)
        }
    }

    fun setData(form: KIOCheckInForm?) {
        setTitle(form?.title ?: "")

        // If the fragment has no provider yet, the form's own title stays.
        if(controller.provider?.viewModel?.isEditRequest == true) {
            controller.context?.resources?.getString(R.string.edit_check_in)?.let { setTitle(it) }
        }
        // The whole list is redrawn because the form's entries may all have changed; with no
        // adapter attached, nothing happens.
        recyclerView?.adapter?.apply {
            notifyDataSetChanged()
        }
    }

    fun showLoading(show: Boolean) {
        // Posted to the UI thread so background callers can use it; with no activity attached, the
        // call does nothing.
        controller.activity?.runOnUiThread {
            submitButton?.isEnabled = !show
            progressBar?.isVisible = show
        }
    }
}
