/*
 * Styles the screen header as soon as it is constructed: it sets the title to the notifications
 * string, then tints the back button with the theme accent color, and leaves the tint unchanged
 * when none is returned.
 */
package com.valterel.kahunas.supportingFiles.template

import android.content.res.ColorStateList
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class Presenter(var controller: Fragment) {
    init {
        initUI()
    }

    private fun initUI() {
        controller.binding.headerView.titleTextView.setText(R.string.notifications)
        setTheme()
    }

    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let {
            controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(it)
        }
    }
}
