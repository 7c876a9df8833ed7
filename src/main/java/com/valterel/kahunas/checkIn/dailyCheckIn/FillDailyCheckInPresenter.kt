/*
 * Wraps the check-in form's views from the fragment's binding and updates them for callers.
 * Construction caches the buttons, progress bar, list and date field, then applies the accent
 * colour. After that, setData, setSelectedDate and showLoading change what is shown.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

import org.joda.time.DateTime

class FillDailyCheckInPresenter(var controller: FillDailyCheckInFragment) {

    var dateEditText: EditText? = null
    var submitButton: Button? = null
    var laterButton: Button? = null
    var progressBar: ProgressBar? = null
    var recyclerView: RecyclerView? = null
    var closeButton: ImageButton? = null

    /**
     * Both steps read controller.binding, so the presenter must only be created after the
     * fragment's view is inflated.
     */
    init {
        initUI()
        setTheme()
    }
    private fun initUI() {
        submitButton = controller.binding.submitButton
        laterButton = controller.binding.laterButton
        progressBar = controller.binding.progressView
        recyclerView = controller.binding.recyclerView
        dateEditText = controller.binding.dateInputText
    }

    fun setTitle(title: String?) {
        controller.binding.headerView.titleTextView?.text = title ?: ""
    }

    fun setSelectedDate(dateTime: DateTime) {
        dateEditText?.setText(DateTimeUtils.formatDateTime(dateTime,"d MMM, yyyy"))
    }

    fun setData(form: KIOCheckInForm?) {
        // The current user's habit_form_title wins, and the form's own title is used only when
        // that is null.
        var title = DataManager.shared.currentUser?.habit_form_title ?: form?.title
        setTitle(title)
        // A null form, or content that is null or empty, hides both buttons.
        if (!form?.content.isNullOrEmpty()) {
            submitButton?.visibility = View.VISIBLE
            laterButton?.visibility = View.VISIBLE
        } else {
            submitButton?.visibility = View.GONE
            laterButton?.visibility = View.GONE
        }
        // This only notifies the existing adapter, and nothing happens if no adapter is set.
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun setTheme() {
        // With no accent colour, the default styling is kept.
        KIOThemeManager.shared.accentColor()?.let {
            val stateList = ColorStateList.valueOf(it)
            controller.binding.headerView.backButton.imageTintList = stateList
            submitButton?.setBackgroundColor(it)
            laterButton?.setTextColor(it)
        }
    }

    fun showLoading(loading: Boolean) {
        // Only submit is disabled while loading, so the later button stays usable.
        submitButton?.isEnabled = !loading
        progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
