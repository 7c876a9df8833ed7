/*
 * Edits a circuit's exercise list held in CircuitViewModel, so the list survives trips to the
 * exercise library and the instruction editor. The fragment makes itself
 * ExercisesBottomSheet.target, and the library's picks come back through the AddExerciseCallback
 * methods. Each of those methods changes viewModel.exercises and then rebuilds the list's adapter.
 * In day mode, saving replaces a group in the plan editor's current day; in library mode, saving
 * sends the circuit's fields to the server. onDestroy hands the target back to the plan editor.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanNewProvider
import com.valterel.kahunas.coach.editPlan.newFrags.suggestTags
import com.valterel.kahunas.databinding.FragmentCreateCircuitBinding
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
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody

/**
 * A circuit's exercises, added from the exercise library and edited or removed here. Opened from a
 * plan day ("circuit", its exercises as JSON, and "circuitPos", the group's position) saving puts
 * them back in that day; opened from the library ("circuituuid", none for a new one) it edits the
 * library circuit with its title, instructions, rounds, rest and tags, and saves it.
 */
class CreateCircuitFragment : BaseFragment<FragmentCreateCircuitBinding>(FragmentCreateCircuitBinding::inflate),
    ExercisesBottomSheet.AddExerciseCallback {

    /** The circuit being edited, kept while the exercise screens are open. */
    class CircuitViewModel : ViewModel() {
        /**
         * The circuit's exercises as one flat list. They are saved as a single group.
         */
        var exercises: ArrayList<WorkoutExercise> = ArrayList()
        /**
         * Exercises picked in multi-select, held until addMultipleExercisesToDay moves them into
         * exercises.
         */
        val pending: ArrayList<KIOExercise> = ArrayList()
        /**
         * Null for a new circuit, in which case it is sent as an empty "circuit_uuid".
         */
        var circuitUuid: String? = null
        /**
         * Stays -1 in library mode; in day mode it holds the group's "circuitPos".
         */
        var dayGroupPosition: Int = -1
        /**
         * Makes the arguments and the network load run only once, so coming back from the exercise
         * screens does not wipe the edits.
         */
        var loaded = false
    }

    private lateinit var viewModel: CircuitViewModel
    private var adapter: ExerciseAdapterNew? = null

    /** Editing a group of a plan day rather than a library circuit. */
    private val forDay: Boolean get() = viewModel.dayGroupPosition >= 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CircuitViewModel::class.java]
        // This is set again each time the view is created, so exercises picked in the library come
        // back to this screen.
        ExercisesBottomSheet.target = this
        initUI()
        initTargets()
        if (!viewModel.loaded) loadData() else showExercises()
    }

    /**
     * The target is restored only if it still points here, so an editor that has taken it since
     * then keeps it.
     */
    override fun onDestroy() {
        // The plan editor underneath takes the picked exercises again.
        if (ExercisesBottomSheet.target === this) ExercisesBottomSheet.target = EditDetailedPlanNewProvider.instance
        super.onDestroy()
    }

    private fun initUI() {
        // The mode is chosen by whether the key is present, whatever its value. Rounds, minutes
        // and seconds stay visible in both modes.
        val dayMode = arguments?.containsKey("circuitPos") == true
        binding.headerView.headerMainTitle.text = if (dayMode) "Edit Circuit" else "Circuit"
        val libraryViews = listOf(binding.ccCircuitTitle, binding.ccInstructionsEdittext, binding.ccTagsTitle,
            binding.ccTagsAutoComplete, binding.circuitTagsRecyclerView)
        libraryViews.forEach { it.visibility = if (dayMode) View.GONE else View.VISIBLE }
        binding.ccExerciseRecyclerview.layoutManager = LinearLayoutManager(context)
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.ccSaveButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.ccAddExerciseButton.setTextColor(color)
            binding.ccAddExerciseButton.iconTint = ColorStateList.valueOf(color)
            binding.headerView.backBtn.imageTintList = ColorStateList.valueOf(color)
        }
    }

    private fun initTargets() {
        binding.headerView.backBtn.setOnClickListener { activity?.onBackPressed() }
        // Opens the library in multi-select add mode. Its picks return through
        // addMultipleExercises and addMultipleExercisesToDay.
        binding.ccAddExerciseButton.setOnClickListener {
            context?.getActivity()?.topNavController()?.navigateTo(
                R.id.exerciseBottomSheetFragment,
                bundleOf("addtolist" to true, "listsection" to ADD_SECTION, "multiselect" to true,
                    "disabelitemclick" to true, "requestfromaddexercise" to true, "showdropdown" to true,
                    "createCircuit" to true)
            )
        }
        binding.ccSaveButton.setOnClickListener { savePressed() }
        suggestTags(binding.ccTagsAutoComplete)
    }

    private fun loadData() {
        // This is set before any load starts, so a load that is still pending is not started
        // again.
        viewModel.loaded = true
        // A day's circuit comes as JSON. Unreadable JSON gives an empty list, and a missing
        // "circuitPos" gives -1.
        arguments?.getString("circuit")?.let { json ->
            viewModel.exercises = try {
                Gson().fromJson<ArrayList<WorkoutExercise>>(json, object : TypeToken<ArrayList<WorkoutExercise>>() {}.type)
            } catch (e: Exception) {
                null
            } ?: ArrayList()
            viewModel.dayGroupPosition = arguments?.getInt("circuitPos", -1) ?: -1
            showExercises()
            return
        }
        // An empty uuid means a new circuit, the same as having none.
        val uuid = arguments?.getString("circuituuid")?.takeIf { it.isNotEmpty() }
        viewModel.circuitUuid = uuid
        if (uuid == null) {
            showExercises()
            return
        }
        ApiClient.getSingleWorkoutDay(uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val data = response?.data?.takeIf { it.isJsonObject }?.asJsonObject
                // The day is taken from "workout_day" when that is an object; otherwise the data
                // itself is the day.
                val dayJson = data?.get("workout_day")?.takeIf { it.isJsonObject }?.asJsonObject ?: data
                val day = try {
                    Gson().fromJson(dayJson, WorkoutDay::class.java)
                } catch (e: Exception) {
                    null
                }
                // The groups are flattened into one list, and groups without a list are skipped.
                // This is stored before the view check, so the list is kept even if the view is
                // gone.
                viewModel.exercises = ArrayList(day?.exercise_list?.workout?.flatMap { it?.list.orEmpty() }.orEmpty())
                if (view == null) return
                binding.ccCircuitTitle.setText(day?.title ?: "")
                binding.ccInstructionsEdittext.setText(day?.additional_note ?: "")
                // Rounds, minutes and seconds are read from the top level of the day JSON, and
                // numbers come back as text.
                binding.ccNumberOfRounds.setText(dayJson.text("rounds") ?: "")
                binding.ccMinEdittext.setText(dayJson.text("mins") ?: "")
                binding.ccSecsEdittext.setText(dayJson.text("secs") ?: "")
                // The tags are joined with ", ", which matches the comma split done on save.
                binding.ccTagsAutoComplete.setText(dayJson?.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray
                    ?.joinToString(", ") { it.asString } ?: "")
                showExercises()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.showFailureMessage(message)
            }
        })
    }

    /**
     * Accepts a null object and returns null for it.
     */
    private fun JsonObject?.text(key: String): String? =
        this?.get(key)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString

    /**
     * Each change builds a new adapter from viewModel.exercises. With no view, the redraw is
     * skipped, and it happens later through onViewCreated.
     */
    private fun showExercises() {
        if (view == null) return
        val exerciseAdapter = ExerciseAdapterNew(isEditMode = true, flatList = viewModel.exercises, kioExerciseType = KIOExerciseType.WORKOUT.value)
        // A delete without a position does nothing.
        exerciseAdapter.exerciseDeleteRequest = { _, _, internalPos ->
            internalPos?.let { exerciseAdapter.removeExerciseSimple(it) }
        }
        // The instruction editor receives mainPos -1 and the row's position, and its answer comes
        // back through updateExercise.
        exerciseAdapter.exerciseEditRequest = { exercise, _, internalPos ->
            context?.getActivity()?.topNavController()?.navigateTo(
                R.id.editExerciseInstructionsFragment,
                bundleOf("selectedExercise" to Gson().toJson(exercise?.convertToKIOExercise()), "exerciseSection" to ADD_SECTION,
                    "directEditCall" to true, "mainPos" to -1, "internalPos" to (internalPos ?: -1))
            )
        }
        adapter = exerciseAdapter
        binding.ccExerciseRecyclerview.adapter = exerciseAdapter
    }

    // ---- exercises from the exercise screens ----

    override fun addExercise(exercise: KIOExercise, section: String?) {
        // A single pick is converted and appended at the end of the list.
        viewModel.exercises.add(exercise.exerciseToWorkoutExercise())
        showExercises()
    }

    override fun addMultipleExercises(exercise: KIOExercise) {
        // Picks toggle by uuid. An exercise without a uuid never matches, so each tap on it adds
        // another entry.
        val index = viewModel.pending.indexOfFirst { it.uuid != null && it.uuid == exercise.uuid }
        if (index >= 0) viewModel.pending.removeAt(index) else viewModel.pending.add(exercise)
    }

    override fun addMultipleExercisesToDay() {
        // The pending picks are appended in the order they were picked, and the selection is then
        // emptied for the next superset.
        viewModel.exercises.addAll(viewModel.pending.map { it.exerciseToWorkoutExercise() })
        viewModel.pending.clear()
        showExercises()
    }

    override fun updateExercise(exercise: KIOExercise, section: String?, mainPos: Int, internalPos: Int) {
        // A position outside the list, such as -1, changes nothing, but the list is still redrawn.
        // The new instructions keep the old uuid when they carry none.
        if (internalPos in viewModel.exercises.indices) {
            val updated = exercise.exerciseToWorkoutExercise()
            updated.uuid = updated.uuid ?: viewModel.exercises[internalPos].uuid
            viewModel.exercises[internalPos] = updated
        }
        showExercises()
    }

    /**
     * A circuit's exercises are appended flat, just like single picks.
     */
    override fun addGroup(exercises: ArrayList<WorkoutExercise>) {
        viewModel.exercises.addAll(exercises)
        showExercises()
    }

    // ---- save ----

    private fun savePressed() {
        if (viewModel.exercises.isEmpty()) {
            activity?.showAlert("", "Add the circuit's exercises", "Ok") { dialog, _ -> dialog.dismiss() }
            return
        }
        // Day mode saves nothing to the server. It replaces the group at dayGroupPosition in the
        // day the plan editor is showing, and then goes back.
        if (forDay) {
            val provider = EditDetailedPlanNewProvider.instance
            val day = provider?.viewModel?.plan?.workout_days?.getOrNull(provider.viewModel.currentPage)
            EditDetailedPlanHelper.replaceGroup(day, KIOExerciseType.WORKOUT.value, viewModel.dayGroupPosition, viewModel.exercises)
            findNavController().navigateUp()
            return
        }
        // A title is required only for library circuits.
        val title = binding.ccCircuitTitle.text.toString().trim()
        if (title.isEmpty()) {
            binding.ccCircuitTitle.error = getString(R.string.field_is_required)
            return
        }
        // Tags are split on commas, trimmed, and blanks dropped. For example, "legs, , core "
        // gives ["legs", "core"].
        val tags = binding.ccTagsAutoComplete.text.toString().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // The circuit is also sent as a full workout day with one group, in the "workout_day"
        // field.
        val circuit = WorkoutDay(
            uuid = viewModel.circuitUuid,
            title = title,
            is_restday = 0,
            additional_note = binding.ccInstructionsEdittext.text.toString().trim(),
            exercise_list = ExerciseList(workout = arrayListOf(Workout(list = viewModel.exercises)))
        )
        val params = hashMapOf<String, RequestBody?>(
            "circuit_uuid" to ApiClient.toRequestBody(viewModel.circuitUuid ?: ""),
            "title" to ApiClient.toRequestBody(title),
            "instructions" to ApiClient.toRequestBody(circuit.additional_note),
            "rounds" to ApiClient.toRequestBody(binding.ccNumberOfRounds.text.toString().trim()),
            "mins" to ApiClient.toRequestBody(binding.ccMinEdittext.text.toString().trim()),
            "secs" to ApiClient.toRequestBody(binding.ccSecsEdittext.text.toString().trim()),
            "tags" to ApiClient.toRequestBody(Gson().toJson(tags)),
            "workout_day" to ApiClient.toRequestBody(Gson().toJson(circuit))
        )
        // Disabled until the server answers, so a second tap cannot send the circuit twice. Both
        // answers enable it again.
        binding.ccSaveButton.isEnabled = false
        ApiClient.saveCircuit(params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                if (view != null) binding.ccSaveButton.isEnabled = true
                activity?.showAlert("", "Circuit saved", "Ok") { dialog, _ ->
                    dialog.dismiss()
                    // The screen closes only after the alert is dismissed, and only if the view
                    // still exists.
                    if (view != null) findNavController().popBackStack()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view != null) binding.ccSaveButton.isEnabled = true
                activity?.showFailureMessage(message)
            }
        })
    }

    companion object {
        /**
         * The same section is used when opening the library and when editing instructions, so both
         * answers name it.
         */
        private const val ADD_SECTION = "addExerciseWorkout"
    }
}
