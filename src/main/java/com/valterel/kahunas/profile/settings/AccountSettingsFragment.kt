package com.valterel.kahunas.profile.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentAccountSettingsBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.GleapActivationMethod
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import java.util.TimeZone

/**
 * The "Settings" tab of the profile, kept on the device: the app's theme (the system's, light or
 * dark), the time zone dates are shown in (the device's or a chosen one) and how the feedback
 * screen is opened to report an issue (shaking the phone, a triple tap, or neither).
 */
class AccountSettingsFragment : BaseFragment<FragmentAccountSettingsBinding>(FragmentAccountSettingsBinding::inflate) {

    /**
     * These keys name the saved strings this tab reads and writes.
     */
    companion object {
        const val themeKey = "kAppTheme"
        const val timeZoneKey = "kTimeZone"
        const val gleapMethodKey = "kZenvavikMethod"

        private val themeTitles = listOf("System default", "Light", "Dark")
        /**
         * Lines up with themeTitles index by index. Null stands for the system's theme and is
         * stored by deleting the key, not by saving a value.
         */
        private val themeValues = listOf<String?>(null, "light", "dark")
        private val reportMethods = listOf("Shake", "Triple Tap", "None")
        private const val deviceTimeZoneTitle = "Device time zone"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    /** Shows the saved choices; before the tab's view exists it waits for onViewCreated. */
    fun setData() {
        if (view == null) return

        // A saved theme that isn't in themeValues gives indexOf -1, so the spinner starts on index
        // 0, the system default.
        val savedTheme = DataManager.shared.getSavedString(themeKey) ?: KIOThemeManager.shared.defaultTheme
        setUpSpinner(binding.themeSpinner, themeTitles, themeValues.indexOf(savedTheme).coerceAtLeast(0)) { index ->
            val theme = themeValues[index]
            if (theme == null) DataManager.shared.deleteSavedString(themeKey) else DataManager.shared.saveString(theme, themeKey)
            KIOThemeManager.shared.defaultTheme = theme
            KIOThemeManager.shared.setAppTheme()
        }

        // Index 0 is the device's own zone. The ids follow it in alphabetical order.
        val zones = listOf(deviceTimeZoneTitle) + TimeZone.getAvailableIDs().sorted()
        val savedZone = DataManager.shared.getSavedString(timeZoneKey)
        // With nothing saved, or a saved id this device no longer lists, the spinner starts on the
        // device time zone.
        setUpSpinner(binding.timezoneSpinner, zones, savedZone?.let { zones.indexOf(it) }?.coerceAtLeast(0) ?: 0) { index ->
            if (index == 0) {
                DataManager.shared.deleteSavedString(timeZoneKey)
                // Null puts back the zone the system reports.
                TimeZone.setDefault(null)
            } else {
                DataManager.shared.saveString(zones[index], timeZoneKey)
                TimeZone.setDefault(TimeZone.getTimeZone(zones[index]))
            }
            // Runs after TimeZone.setDefault has changed, in both branches.
            DateTimeUtils.updateDefaultTimezone()
        }

        // Nothing saved means Shake. A saved title that isn't in the list also starts on index 0.
        val savedMethod = DataManager.shared.getSavedString(gleapMethodKey) ?: reportMethods.first()
        setUpSpinner(binding.reportIssueSpiner, reportMethods, reportMethods.indexOf(savedMethod).coerceAtLeast(0)) { index ->
            DataManager.shared.saveString(reportMethods[index], gleapMethodKey)
            GleapActivationMethod.updateGleapActivationMethod()
        }
    }

    /** Fills a spinner and reports a choice the user makes, not the one it starts on. */
    private fun setUpSpinner(spinner: Spinner, titles: List<String>, selected: Int, onSelected: (Int) -> Unit) {
        val adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, titles)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The old listener is removed first, so swapping the adapter and selection can't report to
        // a callback from an earlier setData call.
        spinner.onItemSelectedListener = null
        spinner.adapter = adapter
        spinner.setSelection(selected, false)
        // The spinner reports its starting selection after layout. Holding that position here
        // drops that call, and choosing the item already shown does nothing.
        var current = selected
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == current) return
                current = position
                onSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
