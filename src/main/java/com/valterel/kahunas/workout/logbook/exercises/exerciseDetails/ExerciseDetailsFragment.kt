package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alanvan.segmented_control.SegmentedControlGroup
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ExerciseDetailsFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise as NewKIOExercise
import com.google.gson.Gson

/**
 * The logged history of one exercise (first plans): a chart and a table of the heaviest sets or of
 * the volume, over a chosen period. The exercise arrives as JSON under "exercise", the client
 * under "user" (the signed-in user when there is none).
 */
class ExerciseDetailsFragment : BaseFragment<ExerciseDetailsFragmentBinding>(ExerciseDetailsFragmentBinding::inflate) {

    var viewModel: ExerciseDetailsViewModel? = null
    private var provider: ExerciseDetailsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ExerciseDetailsViewModel::class.java]
        // Only on first creation. After a configuration change the view model keeps the exercise
        // and user, and the arguments are not read again.
        if (viewModel?.currentExercise?.value == null) {
            // The workout history's exercise list hands on the new model, whose name is its title.
            viewModel?.currentExercise?.value = arguments?.getString("exercise")?.let { json ->
                Gson().fromJson(json, KIOExercise::class.java).apply { name = name ?: Gson().fromJson(json, NewKIOExercise::class.java).title }
            }
            viewModel?.currentUser?.value = arguments?.getString("user")?.let { Gson().fromJson(it, KIOUser::class.java) }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The options follow the order of HistoryTermFilter and HistoryType; the first is selected.
        addOptions(binding.termSelectionGroup, HistoryTermFilter.values().map { it.title })
        addOptions(binding.typeSelectionGroup, HistoryType.values().map { it.title })

        provider = ExerciseDetailsProvider(this, viewModel)
    }

    private fun addOptions(group: SegmentedControlGroup, titles: List<String>) {
        // A group that already has options is left as it is, so the options are never added twice.
        if (group.childCount > 0) return
        val accent = KIOThemeManager.shared.accentColor()
        titles.forEach { title ->
            val option = TextView(requireContext())
            option.text = title
            option.gravity = Gravity.CENTER
            // Raw pixels, not dp.
            option.setPadding(0, 24, 0, 24)
            // The selected option takes the accent colour and the others keep the default text
            // colour. Without an accent, every option uses the default.
            accent?.let { option.setTextColor(android.content.res.ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(it, option.currentTextColor)
            )) }
            // Width 0 with weight 1 gives each option an equal share of the group's width.
            group.addView(option, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
