/*
 * Edits one library workout. It loads the day by uuid or starts an empty one, shows warm-up and
 * cool-down as flat exercise lists and the workout section as groups, and saves the title, tags
 * and the serialized day. The day lives in TemplateViewModel: text watchers write the title and
 * instructions into it, and each structural change goes through EditDetailedPlanHelper, after
 * which showSections rebuilds all three lists. Exercises arrive through the AddExerciseCallback
 * methods because onViewCreated makes this fragment ExercisesBottomSheet.target, and onDestroy
 * hands that role back. A reordered day comes back as JSON through the back-stack saved state and
 * replaces the view model's day.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createWorkoutTemplate

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanNewProvider
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.coach.editPlan.newFrags.suggestTags
import com.valterel.kahunas.databinding.FragmentCreateWorkoutTemplateBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * A saved workout of the library ("templateuuid", none for a new one): title, instructions, tags and
 * the exercises of its warm-up, workout and cool-down, added from the exercise library, edited,
 * removed or reordered; then saved.
 */
class CreateWorkoutTemplateFragment :
    BaseFragment<FragmentCreateWorkoutTemplateBinding>(FragmentCreateWorkoutTemplateBinding::inflate),
    ExercisesBottomSheet.AddExerciseCallback {

    /** The workout being edited, kept while the exercise screens are open. */
    class TemplateViewModel : ViewModel() {
        /**
         * Null until loadData fills it; a non-null day tells onViewCreated the data is already
         * loaded.
         */
        var day: WorkoutDay? = null
        /**
         * Null for a new workout; it is sent as an empty "template_uuid" on save.
         */
        var templateUuid: String? = null
        /**
         * Exercises picked one by one for a new group, toggled by uuid in addMultipleExercises.
         */
        val pending: ArrayList<KIOExercise> = ArrayList()
    }

    private lateinit var viewModel: TemplateViewModel
    private val tagsAdapter = TagsAdapter(multiAdapterMode = true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the day and the pending picks outlive a
        // rebuilt view.
        viewModel = ViewModelProvider(this)[TemplateViewModel::class.java]
        // Exercise screens report picks to whatever target is set, so this must be set before any
        // of them can open.
        ExercisesBottomSheet.target = this
        initUI()
        initTargets()
        initHandlers()
        // A new view over an already loaded day only redraws it, so unsaved edits are not replaced
        // by a fresh server load.
        if (viewModel.day == null) loadData() else setData()
    }

    override fun onDestroy() {
        // Resets the target only if this fragment still holds it, so a screen that took over the
        // target later is not cleared.
        if (ExercisesBottomSheet.target === this) ExercisesBottomSheet.target = EditDetailedPlanNewProvider.instance
        super.onDestroy()
    }

    private fun initUI() {
        binding.headerView.headerMainTitle.text = "Workout"
        // Tag chips wrap onto new rows instead of scrolling.
        binding.templateTagsRecyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.templateTagsRecyclerView.adapter = tagsAdapter
        listOf(binding.warmupRecyclerView, binding.workoutRecyclerView, binding.cooldownRecyclerView).forEach {
            it.layoutManager = LinearLayoutManager(context)
        }
        // Without an accent colour, the buttons keep their layout colours.
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.headerView.backBtn.imageTintList = ColorStateList.valueOf(color)
            listOf(binding.addWarmUpExerciseBtn, binding.addWorkoutExerciseBtn, binding.addCooldownExerciseBtn).forEach { it.setTextColor(color) }
        }
    }

    private fun initTargets() {
        binding.headerView.backBtn.setOnClickListener { activity?.onBackPressed() }
        binding.addWarmUpExerciseBtn.setOnClickListener { openLibrary(EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_WARMUP) }
        binding.addWorkoutExerciseBtn.setOnClickListener { openLibrary(EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_WORKOUT) }
        binding.addCooldownExerciseBtn.setOnClickListener { openLibrary(EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_COOLDOWN) }
        binding.saveButton.setOnClickListener { savePressed() }
        // The watchers also fire when setData calls setText, which writes the same value back into
        // the day.
        binding.ctTitle.addTextChangedListener(watcher { viewModel.day?.title = it })
        binding.ctInstructionsEdittext.addTextChangedListener(watcher { viewModel.day?.additional_note = it })
        // Rebuilds the chips from the comma text: "legs, core,,legs" shows legs and core once
        // each.
        binding.ctTagsAutoComplete.addTextChangedListener(watcher { text ->
            tagsAdapter.updateItems(text.split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct())
        })
        suggestTags(binding.ctTagsAutoComplete)
    }

    /** A day reordered on the reorder screen comes back as JSON. */
    private fun initHandlers() {
        // Without a back-stack entry there is nowhere to receive a reordered day, so nothing is
        // observed.
        val entry = findNavController().currentBackStackEntry ?: return
        entry.savedStateHandle.getLiveData<String>(EditDetailedPlanNewProvider.RESULT_FROM_REORDER_DAY).observe(viewLifecycleOwner) { json ->
            if (json == null) return@observe
            // Clears the stored result so it is not applied again when the observer re-attaches to
            // a new view.
            entry.savedStateHandle.remove<String>(EditDetailedPlanNewProvider.RESULT_FROM_REORDER_DAY)
            // Malformed JSON yields null and the current day is kept.
            try {
                Extensions.gsonWithNumberPolicy.fromJson(json, WorkoutDay::class.java)
            } catch (e: Exception) {
                null
            }?.let {
                viewModel.day = it
                setData()
            }
        }
    }

    /**
     * Only the finished text matters, so the two other callbacks are left empty.
     */
    private fun watcher(onChange: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString() ?: "")
        }
    }

    private fun loadData() {
        // An empty "templateuuid" is treated like a missing one and starts a new workout.
        val uuid = arguments?.getString("templateuuid")?.takeIf { it.isNotEmpty() }
        viewModel.templateUuid = uuid
        if (uuid == null) {
            // A new workout is a day with no rest flag and an empty exercise list.
            viewModel.day = WorkoutDay(is_restday = 0, exercise_list = ExerciseList())
            setData()
            return
        }
        ApiClient.getSingleWorkoutDay(uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val data = response?.data?.takeIf { it.isJsonObject }?.asJsonObject
                // Accepts the day either wrapped under "workout_day" or as the data object itself.
                val dayJson = data?.get("workout_day")?.takeIf { it.isJsonObject }?.asJsonObject ?: data
                viewModel.day = try {
                    Gson().fromJson(dayJson, WorkoutDay::class.java)
                } catch (e: Exception) {
                    null
                } ?: WorkoutDay(is_restday = 0, exercise_list = ExerciseList())
                // Tags arrive as a JSON array, for example ["legs","core"], and become the text
                // "legs, core".
                val tags = dayJson?.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray?.joinToString(", ") { it.asString }
                // The response can arrive after the view is gone; the day is already stored, so
                // only the UI updates are skipped.
                if (view == null) return
                // Setting the text fires the tags watcher, which rebuilds the chips.
                binding.ctTagsAutoComplete.setText(tags ?: "")
                setData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.showFailureMessage(message)
            }
        })
    }

    private fun setData() {
        // Also called from async and result paths, so it is a no-op without a view or a day.
        if (view == null) return
        val day = viewModel.day ?: return
        binding.ctTitle.setText(day.title ?: "")
        binding.ctInstructionsEdittext.setText(day.additional_note ?: "")
        showSections()
    }

    private fun showSections() {
        val list = viewModel.day?.exercise_list
        // Warm-up and cool-down are flattened across their groups into one list. The workout
        // section keeps its groups so supersets and circuits stay together.
        showSection(list?.warmup?.flatMap { it?.list.orEmpty() }, null, KIOExerciseType.WARMUP.value, binding.warmupRecyclerView,
            EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_WARMUP)
        showSection(null, list?.workout, KIOExerciseType.WORKOUT.value, binding.workoutRecyclerView,
            EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_WORKOUT)
        showSection(list?.cooldown?.flatMap { it?.list.orEmpty() }, null, KIOExerciseType.COOLDOWN.value, binding.cooldownRecyclerView,
            EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_COOLDOWN)
    }

    private fun showSection(
        flat: List<WorkoutExercise>?, grouped: List<com.valterel.kahunas.supportingFiles.newModels.Workout?>?,
        type: Int, recyclerView: RecyclerView, section: String
    ) {
        // The flat list is copied, so the adapter's list is separate from the day's groups;
        // changes reach the day only through the callbacks below.
        val adapter = ExerciseAdapterNew(isEditMode = true, groupedList = grouped,
            flatList = flat?.let { ArrayList(it) }, kioExerciseType = type)
        // The day is changed first and then every section is rebuilt, because the positions in the
        // other adapters may no longer match.
        adapter.exerciseDeleteRequest = { mainType, mainPos, internalPos ->
            EditDetailedPlanHelper.deleteExercise(viewModel.day, mainType, mainPos, internalPos)
            showSections()
        }
        // The exercise travels as JSON together with its section key; a missing position is sent
        // as -1.
        adapter.exerciseEditRequest = { exercise, mainPos, internalPos ->
            context?.getActivity()?.topNavController()?.navigateTo(
                R.id.editExerciseInstructionsFragment,
                bundleOf("selectedExercise" to Gson().toJson(exercise?.convertToKIOExercise()), "exerciseSection" to section,
                    "directEditCall" to true, "mainPos" to (mainPos ?: -1), "internalPos" to (internalPos ?: -1))
            )
        }
        // A null or out-of-range position leaves the workout groups unchanged.
        adapter.circuitDeleteCallback = { position ->
            viewModel.day?.exercise_list?.workout?.let { groups -> position?.takeIf { it in groups.indices }?.let { groups.removeAt(it) } }
            showSections()
        }
        // The reorder screen gets a JSON copy of the whole day; its result is applied in
        // initHandlers.
        adapter.reorderExercisesCallback = {
            context?.getActivity()?.topNavController()?.navigateTo(
                R.id.reorderExerciseBottomSheetFragment,
                bundleOf("currentWorkoutDay" to Extensions.gsonWithNumberPolicy.toJson(viewModel.day))
            )
        }
        recyclerView.adapter = adapter
    }

    /**
     * The section key goes out as "listsection" and selects where the picked exercises are placed.
     */
    private fun openLibrary(section: String) {
        context?.getActivity()?.topNavController()?.navigateTo(
            R.id.exerciseBottomSheetFragment,
            bundleOf("addtolist" to true, "listsection" to section, "requestfromaddexercise" to true,
                "showdropdown" to true, "createTemplate" to true)
        )
    }

    /**
     * Maps a section key to an exercise type; null, the workout key and any unknown key all give
     * WORKOUT.
     */
    private fun sectionType(section: String?): Int = when (section) {
        EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_WARMUP -> KIOExerciseType.WARMUP.value
        EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_COOLDOWN -> KIOExerciseType.COOLDOWN.value
        else -> KIOExerciseType.WORKOUT.value
    }

    // ---- exercises from the exercise screens ----

    override fun addExercise(exercise: KIOExercise, section: String?) {
        // Uses -1 for both positions, where updateExercise passes the positions of the exercise
        // being edited.
        EditDetailedPlanHelper.replaceExerciseInstructions(viewModel.day, exercise, sectionType(section), -1, -1)
        // The day changes even without a view; onViewCreated redraws it later from the view model.
        if (view != null) showSections()
    }

    override fun addMultipleExercises(exercise: KIOExercise) {
        // Picking an exercise whose uuid is already pending removes it. An exercise with a null
        // uuid never matches, so it is always appended.
        val index = viewModel.pending.indexOfFirst { it.uuid != null && it.uuid == exercise.uuid }
        if (index >= 0) viewModel.pending.removeAt(index) else viewModel.pending.add(exercise)
    }

    override fun addMultipleExercisesToDay() {
        // All pending picks become one group in the workout section; with nothing pending, the
        // helper gets an empty list.
        EditDetailedPlanHelper.addGroup(viewModel.day, KIOExerciseType.WORKOUT.value, viewModel.pending.map { it.exerciseToWorkoutExercise() })
        // Cleared after use so the next group starts from an empty selection.
        viewModel.pending.clear()
        if (view != null) showSections()
    }

    /**
     * Writes the edited exercise back into the day at its main and inner positions.
     */
    override fun updateExercise(exercise: KIOExercise, section: String?, mainPos: Int, internalPos: Int) {
        EditDetailedPlanHelper.replaceExerciseInstructions(viewModel.day, exercise, sectionType(section), mainPos, internalPos)
        if (view != null) showSections()
    }

    override fun addGroup(exercises: ArrayList<WorkoutExercise>) {
        EditDetailedPlanHelper.addGroup(viewModel.day, KIOExerciseType.WORKOUT.value, exercises)
        if (view != null) showSections()
    }

    /**
     * A day still loading (null) makes the button do nothing.
     */
    private fun savePressed() {
        val day = viewModel.day ?: return
        val title = binding.ctTitle.text.toString().trim()
        // A blank title stops the save and marks the field.
        if (title.isEmpty()) {
            binding.ctTitle.error = getString(R.string.field_is_required)
            return
        }
        // The title is written into the day before it is serialized, so both copies match.
        day.title = title
        // Parsed like the chips but not deduplicated, so a repeated tag is sent twice.
        val tags = binding.ctTagsAutoComplete.text.toString().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // The tags go as a JSON array string, for example ["legs","core"], and the whole day goes
        // as one JSON string.
        val params = hashMapOf<String, RequestBody?>(
            "template_uuid" to ApiClient.toRequestBody(viewModel.templateUuid ?: ""),
            "title" to ApiClient.toRequestBody(title),
            "tags" to ApiClient.toRequestBody(Gson().toJson(tags)),
            "workout_day" to ApiClient.toRequestBody(Gson().toJson(day))
        )
        // Disabled until the request ends, so repeated taps cannot send duplicate saves.
        binding.saveButton.isEnabled = false
        ApiClient.saveWorkoutTemplate(params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showAlert("", "Workout saved", "Ok") { dialog, _ ->
                    dialog.dismiss()
                    // Leaves the screen only after the alert is dismissed, and only if the view
                    // still exists.
                    if (view != null) findNavController().popBackStack()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showFailureMessage(message)
            }
        })
    }
}
