/*
 * Gathers the header and list views of a ShoppingListFragment's binding into nullable fields. It
 * then sets the header title from string resources and tints the next text and the download button
 * with the theme's accent colour. All of this runs once, in the constructor, so the presenter must
 * be created after the fragment's binding exists.
 */
package com.valterel.kahunas.diet.shoppingList

import android.content.res.ColorStateList
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class ShoppingListPresenter(var controller: ShoppingListFragment) {

    var titleTextView: TextView? = null
    var cancelTextView: TextView? = null
    var backBtn: ImageButton? = null
    var nextTextView: TextView? = null
    var descriptionTextView: TextView? = null
    var downloadListBtn: ImageButton? = null
    var daysRecyclerView: RecyclerView? = null
    var dataRecyclerView: RecyclerView? = null
    var foodAmountTitleContainer: LinearLayout? = null

    /**
     * initUI must run first because setTitle and setTheme read the fields it fills. If it ran
     * later, their safe calls would find null fields and silently do nothing.
     */
    init {
        initUI()
        setTitle()
        setTheme()
    }

    private fun initUI() {
        titleTextView = controller.binding.headerView.headerMainTitle
        cancelTextView = controller.binding.headerView.headerCancelBtn
        backBtn = controller.binding.headerView.backBtn
        nextTextView = controller.binding.headerView.headerNextBtn
        descriptionTextView = controller.binding.descriptionTxt
        downloadListBtn = controller.binding.headerView.headerDownloadListBtn
        daysRecyclerView = controller.binding.daysRecyclerView
        dataRecyclerView = controller.binding.foodDataRecyclerView
        foodAmountTitleContainer = controller.binding.foodAmountTitleContainer
    }

    private fun setTheme() {
        // With no accent colour, both views keep whatever colours they already had.
        KIOThemeManager.shared.accentColor()?.let {
            val accentColor = it.toInt()
            nextTextView?.setTextColor(accentColor)
            downloadListBtn?.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

    private fun setTitle() {
        titleTextView?.let {
            val context = controller.context
            it.text = context?.resources?.getString(R.string.shopping_list_title)
        }
    }

}
