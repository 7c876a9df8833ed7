/*
 * Takes the log-workout screen's views from the fragment's view binding and stores them in
 * nullable fields. It then tints them with the theme accent color and offers small setters the
 * fragment calls to push data and state into them. Construction runs initUI before setTheme, so
 * the fields are filled before they are colored, and the fragment's binding must be available at
 * that point. Workout data comes in through setWorkoutData, which fills the exercise adapter and
 * the notes section; loading state, date and time each have their own setter.
 */
package com.valterel.kahunas.logWorkout

import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.LogWorkoutFragmentBinding
import com.valterel.kahunas.databinding.LogWorkoutRestTimerViewBinding
import com.valterel.kahunas.logWorkout.restTimer.RestTimerDialog
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.workout.ExercisesAdapter

class LogWorkoutPresenter(var controller: LogWorkoutFragment) {
    var recyclerView: RecyclerView? = null
    /**
     * Created once with the argument true and attached to the recycler view in initUI;
     * setWorkoutData only replaces its items.
     */
    val adapter: ExercisesAdapter = ExercisesAdapter(true)

    var addExerciseButton: Button? = null
    var completeButton: Button? = null
    var progressBar: ProgressBar? = null
    var restTimerDialog: RestTimerDialog? = null

    // Timer text views
    var headerTimerTextView: TextView? = null
    var restTimerTextView: TextView? = null

    var headerBackButton: ImageButton? = null
    var headerPlayButton: ImageButton? = null
    var headerPauseButton: ImageButton? = null
    var headerMenuButton: ImageButton? = null
    var headerViewAsClientButton: Button? = null
    var headerViewTimerBlock: LinearLayout? = null
    var headerViewParentContainer: ConstraintLayout? = null
    var headerWorkoutTitle: TextView? = null

    var restTimerView: LogWorkoutRestTimerViewBinding? = null
    var restTimerParentContainer: ConstraintLayout? = null
    var restTimerPlayButton: ImageButton? = null
    var restTimerPauseButton: ImageButton? = null
    var restTimerCloseButton: ImageButton? = null


    var dateView: View? = null
    var dateEditText: EditText? = null
    var timeEditText: EditText? = null

    /**
     * Order matters: setTheme reaches views only through the fields initUI assigns, so with the
     * calls swapped every safe call would find null and nothing would be tinted.
     */
    init {
        initUI()
        setTheme()
    }

    /**
     * Copies each view reference out of the fragment binding, including those inside the nested
     * header and rest-timer bindings, so the other methods can reach them through these fields.
     */
    private fun initUI() {
        recyclerView = controller.binding.recyclerView
        // Attaching the adapter once here means later updateItems calls show up without attaching
        // it again.
        recyclerView?.adapter = adapter

        addExerciseButton = controller.binding.addExerciseButton
        completeButton = controller.binding.completeButton
        progressBar = controller.binding.progressView
        dateView = controller.binding.logWorkoutDateView
        dateEditText = controller.binding.dateInputText
        timeEditText = controller.binding.timeInputText

        headerBackButton = controller.binding.logWorkoutMainHeader.logWorkoutBackButton
        headerPlayButton = controller.binding.logWorkoutMainHeader.logWorkoutPlayBtn
        headerPauseButton = controller.binding.logWorkoutMainHeader.logWorkoutPauseBtn
        headerMenuButton = controller.binding.logWorkoutMainHeader.logWorkoutMenuBtn
        headerTimerTextView = controller.binding.logWorkoutMainHeader.logWorkoutTimerTextview
        headerViewAsClientButton = controller.binding.logWorkoutMainHeader.logWorkoutViewAsBtn
        headerViewTimerBlock = controller.binding.logWorkoutMainHeader.workoutTimersView
        headerViewParentContainer = controller.binding.logWorkoutMainHeader.logWorkoutHeaderViewParentContainer
        headerWorkoutTitle = controller.binding.logWorkoutMainHeader.logWorkoutExerciseTitle

        restTimerPauseButton = controller.binding.logWorkoutRestTimerView.logWorkoutRestTimerPauseBtn
        restTimerPlayButton = controller.binding.logWorkoutRestTimerView.logWorkoutRestTimerPlayBtn
        restTimerCloseButton = controller.binding.logWorkoutRestTimerView.logWorkoutRestTimerCloseBtn
        restTimerTextView = controller.binding.logWorkoutRestTimerView.logWorkoutRestTimerTextview
        
        restTimerView = controller.binding.logWorkoutRestTimerView
        restTimerParentContainer = controller.binding.logWorkoutRestTimerView.logWorkoutRestTimerParentContainer
    }

    /**
     * A null workout passes null to updateItems and hides the notes, because a null note counts as
     * empty below.
     */
    fun setWorkoutData(workout: KIOWorkout?) {
        adapter.updateItems(workout?.exercises_list)

        val notes = workout?.additional_note
        if (notes.isNullOrEmpty()) {
            controller.binding.notesView?.visibility = View.GONE
        } else {
            controller.binding.notesView?.visibility = View.VISIBLE
            // Newlines become br tags before HTML parsing because Html.fromHtml treats a plain
            // newline as whitespace, so "Warm up\nStretch" shows on two lines instead of one.
            controller.binding.notesTextView?.text = Html.fromHtml((workout?.additional_note ?: "").replace("\n", "<br>"))
        }
    }

    /**
     * When the theme manager returns no accent color nothing is changed and the layout's own
     * colors stay; otherwise one color tints the icons and timer text and fills the header,
     * view-as button, complete button and rest-timer background.
     */
    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            addExerciseButton?.setTextColor(color)

            headerBackButton?.imageTintList = ColorStateList.valueOf(color)
            headerPlayButton?.imageTintList = ColorStateList.valueOf(color)
            headerPauseButton?.imageTintList = ColorStateList.valueOf(color)
            headerMenuButton?.imageTintList = ColorStateList.valueOf(color)
            headerTimerTextView?.setTextColor(color)
            headerViewParentContainer?.setBackgroundColor(color)
            headerViewAsClientButton?.setBackgroundColor(color)
            completeButton?.setBackgroundColor(color)

            restTimerView?.root?.setBackgroundColor(color)
        }
    }

    /**
     * The complete button is disabled while loading so it cannot be pressed again until loading
     * ends, and the progress bar is shown only for that time.
     */
    fun showLoading(isLoading: Boolean) {
        completeButton?.isEnabled = !isLoading
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setSelectedDate(date: String?) {
        // A null date clears the field; otherwise the same string is passed as both arguments to
        // Extensions.changeExtendedToShortFormat and its result is shown.
        dateEditText?.setText(date?.let { Extensions.changeExtendedToShortFormat(date, date) } ?: "")
    }

    fun setSelectedTime(time: String?) {
        // A null time clears the field, not leaving the previous text.
        timeEditText?.setText(time ?: "")
    }
}
