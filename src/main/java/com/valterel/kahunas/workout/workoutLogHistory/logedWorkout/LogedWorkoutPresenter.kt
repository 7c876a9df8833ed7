/*
 * Gives the logged-workout fragment a thin view layer that writes data into views it looks up once
 * from the fragment's binding. The constructor reads controller.binding straight away, so the
 * binding must already exist when this presenter is created. Callers then push values in through
 * the setters: title, theme tint, volume, time, notes and difficulty. They can also open an
 * Edit/Delete popup anchored on the edit button.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class LogedWorkoutPresenter(var controller: LogedWorkoutFragment) {

    var headerTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var editButton: ImageView? = null

    var warmupRecycler: RecyclerView? = null
    var workoutRecycler: RecyclerView? = null
    var cooldownRecycler: RecyclerView? = null

    var warmupTitle: TextView? = null
    var workoutTitle: TextView? = null
    var cooldownTitle: TextView? = null

    var totalVolume: TextView? = null

    var notesText: TextView? = null
    var notesContainer: LinearLayout? = null

    lateinit var difficultyLevelImage: ImageView

    lateinit var timeView: TextView
    /**
     * Runs during construction, so every field is bound before any setter can be called.
     */
    init {
        initUI()
    }

    private fun initUI() {
        headerTitle = controller.binding?.headerView?.headerMainTitle
        editButton = controller.binding?.headerView?.editButton
        headerBackBtn = controller.binding?.headerView?.backBtn

        warmupRecycler = controller.binding?.warmupRecycler
        workoutRecycler = controller.binding?.workoutRecycler
        cooldownRecycler = controller.binding?.cooldownRecycler

        warmupTitle = controller.binding?.warmupTitle
        workoutTitle = controller.binding?.workoutTitle
        cooldownTitle = controller.binding?.cooldownTitle

        totalVolume = controller.binding?.totalVolume
        // Uses !! because these two fields are lateinit and non-null. A null binding throws here,
        // while the nullable fields above just stay null.
        timeView = controller.binding!!.time
        difficultyLevelImage = controller.binding!!.difficultyLevelImage
        notesText = controller.binding?.notesText
        notesContainer = controller.binding?.notesContainer

        // The edit button is always shown, and it anchors the popup menu.
        editButton?.visibility = View.VISIBLE
    }


    fun setTitile(title: String) {
        headerTitle?.text = title
    }

    fun setTheme() {
        // The tint is applied only when the theme manager returns a non-null accent colour;
        // otherwise the icon keeps its existing tint.
        KIOThemeManager.getShared().accentColor()?.let {
            editButton?.imageTintList = ColorStateList.valueOf(it)
        }
    }



    /**
     * Builds a new popup on each call. The callback gets 1 for Edit and 2 for Delete, which match
     * the item IDs added below.
     */
    fun showAttachmentsMenu(completion: (menu: Int) -> Unit) {
        val popupMenu = PopupMenu(controller.context, this.editButton)
        popupMenu.menu.add(0, 1, 1, "Edit")
        popupMenu.menu.add(0, 2, 2, "Delete")

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> completion(1)
                2 -> completion(2)
            }
            // Returning true reports the click as handled.
            true
        }

        popupMenu.show()
    }

    fun setVolume(volume:Float) {
        totalVolume?.let {
            // The text is the localized "total volume" label, a colon, the short form of volume
            // and the weight unit from DataManager, each separated by a space. Nothing is done if
            // the totalVolume view was not bound.
            it.text = controller.context?.resources?.getString(R.string.total_volume) + ": " + volume.toShortString() + " " + DataManager.getShared().getWeightUnit()
        }
    }

    fun setTime(time:String) {
        timeView.text = time
    }

    fun setNotes(is_visible:Boolean, notes:String) {
        // GONE removes the notes block from the layout entirely. The text is still set, so the
        // notes are ready if the block is shown later.
        notesContainer?.visibility= if (is_visible) View.VISIBLE else View.GONE
        notesText?.text = notes
    }

    // Levels 0..4 map to emoji_1..emoji_5; other values leave the image unchanged
    fun setDifficulty(level:Int) {
        // Prints the level to standard output before the image is chosen.
        println("DIFFICULTY_LVL " + level)
        when(level) {
            0 -> difficultyLevelImage.setImageResource(R.drawable.emoji_1)
            1 -> difficultyLevelImage.setImageResource(R.drawable.emoji_2)
            2 -> difficultyLevelImage.setImageResource(R.drawable.emoji_3)
            3 -> difficultyLevelImage.setImageResource(R.drawable.emoji_4)
            4 -> difficultyLevelImage.setImageResource(R.drawable.emoji_5)
        }
    }
}
