/*
 * Drives the check-in details screen of its fragment: it hides the user strip, sets the header
 * title and wires a popup menu whose actions go through the fragment's provider and act on the
 * ViewPager2 page now shown. setupPages puts in a fresh adapter on each call, jumps to the
 * requested page only when the item count changed, and keeps the header title matched to the
 * selected check-in. setUser loads the avatar and shows the user strip, setTheme tints the
 * buttons, and showSwipeHint shows an alert once, gated by a saved string flag. Construction reads
 * controller.binding and viewModel, so both must be ready before the presenter is built.
 */
package com.valterel.kahunas.checkIn.viewCheckIn

import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.uiUtils.Section

class ViewCheckInContainerPresenter(var controller : ViewCheckInContainerFragment){

    var viewPager : ViewPager2? = null
    var userView : LinearLayout? = null
    var menuButton : ImageButton? = null

    /**
     * initUI runs first because it assigns menuButton, which setTheme (called at its end) tints.
     */
    init {
        initUI()
        showSwipeHint()
    }

    private fun initUI() {
        userView = controller.binding.topUserView
        if (userView != null){
            userView!!.visibility = View.GONE
        }
        controller.binding.headerView.headerMainTitle.text = "Check-in details"
        controller.binding.headerView.headerMainTitle.textSize = 20f

        viewPager = controller.binding.viewPager
        menuButton = controller.binding.headerView.headerMenuBtn
        if (menuButton != null) menuButton!!.visibility = View.VISIBLE

        // In Q&A mode the menu stays hidden, since setupPages only shows it again when qna is
        // false.
        if (controller.viewModel.isQnA) {
            controller.binding.headerView.headerMainTitle?.text = Section.InitQnA.title
            if (menuButton != null) menuButton!!.visibility = View.GONE
        }

        menuButton?.setOnClickListener {
            val popupMenu = PopupMenu(controller.context, it)

            popupMenu.menu.add(Menu.NONE, 1, 1, "Edit Check In")
            popupMenu.menu.add(Menu.NONE, 2, 2, "Delete Check In")

            val currentUser = DataManager.shared.currentUser
            // Coaches get a third item and lose the first one (Edit), so they see Delete and
            // Complete.
            if (currentUser != null && currentUser.isCoach) {
                popupMenu.menu.add(Menu.NONE, 3, 3, "Complete Check In")
                popupMenu.menu.getItem(0).isVisible = false
            }

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> { // Edit Check In
                        controller.provider?.editCheckIn()
                    }
                    2 -> { // Delete Check In
                        // Delete and complete pass the page index, so it must match the position
                        // in the provider's list.
                        val i = viewPager?.currentItem
                        if (i != null){
                            controller.provider?.deleteCheckInAt(i)
                        }
                    }
                    3 -> {
                        val i = viewPager?.currentItem
                        if (i != null){
                            controller.provider?.completeCheckInPressedAt(i)
                        }
                    }
                }
                // Returning true marks every click as handled, unknown ids included.
                true
            }

            popupMenu.show()
        }

        setTheme()

    }

    fun setupPages(items : ArrayList<KIOCheckIn>?, currentPage: Int, qna : Boolean){
        // Set up the ViewPager with the data array
        val numberOfItems = viewPager?.adapter?.itemCount
        // The old adapter count is compared with the new list size: 3 pages before and 4 items now
        // gives true, so the pager jumps to currentPage without animation. On the first call the
        // count is null, so any non-null list also counts as new, while a null list gives false.
        val isNewCheckInSubmitted = numberOfItems != items?.size
        viewPager?.adapter = CheckInPagesAdapter(items, presenter = this, qna, controller)
        if (isNewCheckInSubmitted){
            viewPager?.setCurrentItem(currentPage,false)
            if (items != null){
                // currentPage must lie inside the list's bounds, or this index lookup throws.
                val item = items[currentPage]
                if (item != null){
                    item.checkin_name?.let {
                        controller.binding.headerView.headerMainTitle?.text= it
                    }
                }
            }
        }

        // Register a callback to listen for page changes
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Show the selected check-in's name in the header
                if (items != null) {
                    val item = items[position]
                    if (item != null){
                        item.checkin_name?.let {
                            controller.binding.headerView.headerMainTitle.text = it
                        }
                    }
                }
            }
        })

        // The menu is shown only for a non-empty list outside Q&A. An empty list leaves its
        // visibility as it was.
        if (items != null){
            if (items.isNotEmpty() && !qna) {
                if (menuButton != null) menuButton!!.visibility = View.VISIBLE
            }
        }
    }
    fun setUser(user: KIOUser){

        Glide.
        with(controller.binding.avatarImageView.context)
            .load(ApiHelper().getUrlWithHeaders(user.profile))
            .into(controller.binding.avatarImageView)

        controller.binding.userNameTextView.text = user.fullName
        if (userView != null){
            userView!!.visibility = View.VISIBLE
        }
    }

    fun setTheme(){
        // A null accent color leaves both buttons with their current tint.
        val color = KIOThemeManager.shared.accentColor()?.toInt()
        if (color != null){
            //colorize widgets
            controller.binding.chatButton.imageTintList = ColorStateList.valueOf(color)
            menuButton?.imageTintList = ColorStateList.valueOf(color)
        }
    }

    fun showSwipeHint(){
        val shouldShowHint = DataManager.shared.getSavedString("showSwipeHint")
        // Any saved value other than "true", including none, shows the alert. The flag is saved
        // even when there is no activity, so the hint is then skipped for good.
        if (shouldShowHint != "true"){
            controller.activity?.let {
                with(Extensions) {
                    it.showAlert(
                        message = "Use swipe gesture to switch between check ins",
                        positiveButtonTitle = "Ok",
                        completion = { dialog, which, ->
                            dialog.dismiss()
                        })
                }}
            DataManager.shared.saveString("true", "showSwipeHint")
        }
    }


}
