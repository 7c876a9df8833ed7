/*
 * Lists one kind of workout-library item, chosen by the constructor flags and restored from saved
 * state, and pages through it with the search text. refreshData restarts from page 1, and
 * scrolling to the bottom calls loadMore. Both go through loadData, which keeps the page it asked
 * for, replaces or appends the rows in items, and rolls page back after a failure. The adapter
 * reads items directly, so every replacement is followed by notifyDataSetChanged. Taps either open
 * an editor through the top navigation controller or, in add mode, fetch the circuit and pass its
 * exercises to ExercisesBottomSheet.target.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.databinding.FragmentCircuitsListBinding
import com.valterel.kahunas.databinding.ListItemNewBinding
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * A tab of the coach's workout library: the programs (isProgram), saved workouts
 * (isSavedTemplates) or circuits (isCircuits), searchable and paged; a tap opens the item, its
 * menu copies or deletes it, and the create button makes a new one. Opened from a plan day with
 * "addcircuittoworkout", it lists the circuits and a tap adds the circuit to that day.
 */
class CircuitsListFragment(
    var isProgram: Boolean = false,
    var isSavedTemplates: Boolean = false,
    var isCircuits: Boolean = false
) : BaseFragment<FragmentCircuitsListBinding>(FragmentCircuitsListBinding::inflate) {

    /**
     * This is read from the arguments in onViewCreated. When it is true, a tap adds the circuit to
     * the day, and the row menus and the create button are hidden.
     */
    private var addCircuitToWorkout = false
    /**
     * The rows shown. This list is replaced rather than changed in place, and ItemsAdapter reads
     * it directly.
     */
    private var items: ArrayList<JsonObject> = ArrayList()
    /**
     * The last page requested. refreshData sets it back to 1, and a failed later page steps it
     * back by one.
     */
    private var page = 1
    /**
     * Set to false when a page comes back empty, when there is no next page, or when an error
     * message contains "found". Only refreshData turns it on again.
     */
    private var loadMoreEnabled = true
    /**
     * Only loadMore checks this, so repeated scroll events at the bottom do not ask for the same
     * page twice.
     */
    private var loading = false
    private val adapter = ItemsAdapter()

    /** The library kind listed, as the API names it. */
    private val kind: String
        get() = when {
            isProgram -> "programs"
            isSavedTemplates -> "templates"
            else -> "circuits"
        }

    /**
     * A fragment the system recreates is built with the default flags, all false, so the saved
     * flags are put back here. Each getBoolean falls back to the current value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            isProgram = it.getBoolean("isProgram", isProgram)
            isSavedTemplates = it.getBoolean("isSavedTemplates", isSavedTemplates)
            isCircuits = it.getBoolean("isCircuits", isCircuits)
        }
    }

    /**
     * These keys must match the ones read in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isProgram", isProgram)
        outState.putBoolean("isSavedTemplates", isSavedTemplates)
        outState.putBoolean("isCircuits", isCircuits)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCircuitToWorkout = arguments?.getBoolean("addcircuittoworkout") == true
        // When no program or template flag is set, the tab is the circuit list. Adding to a
        // workout also forces circuit mode.
        if (addCircuitToWorkout || (!isProgram && !isSavedTemplates)) isCircuits = true
        // The adapter and layout manager are set in initUI before refreshData, so the first answer
        // has a list to fill.
        initUI()
        initTargets()
        refreshData()
    }

    /**
     * On the first resume, items is still empty while the load started in onViewCreated is
     * pending, so no second request is made. A list that loaded empty is also not refreshed here.
     */
    override fun onResume() {
        super.onResume()
        // Back from an editor, the list shows what was saved there.
        if (items.isNotEmpty()) refreshData()
    }

    private fun initUI() {
        // Inside the library tabs the tabs' header is used; opened alone it has its own.
        binding.headerView.root.visibility = if (addCircuitToWorkout) View.VISIBLE else View.GONE
        // This title is seen only in add mode, because initUI hides the header otherwise.
        binding.headerView.headerMainTitle.text = "Add Circuit"
        // This screen has no dropdown or tag search. The clear button stays hidden until text is
        // typed (see the watcher below).
        binding.exerciseSearchDropdownContainer.visibility = View.GONE
        binding.tagsAutoComplete.visibility = View.GONE
        binding.clearSearchButton.visibility = View.GONE
        binding.createNewBtn.visibility = if (addCircuitToWorkout) View.GONE else View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        KIOThemeManager.shared.accentColor()?.let {
            binding.createNewBtn.backgroundTintList = android.content.res.ColorStateList.valueOf(it)
        }
    }

    private fun initTargets() {
        binding.headerView.backBtn.setOnClickListener { findNavController().navigateUp() }
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        // Loading fires when the scroll reaches the exact bottom, that is, when scrollY equals the
        // content height minus the viewport height. For example, 2400 − 1600 gives 800.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) loadMore()
        })
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.clearSearchButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        // Typing alone does not search; only the keyboard's search action reloads the list.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity?.closeSoftKeyboard(binding.searchEditText)
                refreshData()
                true
            } else false
        }
        // The list reloads from page 1 with no search text.
        binding.clearSearchButton.setOnClickListener {
            binding.searchEditText.setText("")
            activity?.closeSoftKeyboard(binding.searchEditText)
            refreshData()
        }
        // A null item opens the editor for a new item of this kind.
        binding.createNewBtn.setOnClickListener { openItem(null) }
    }

    /**
     * The load at page 1 replaces items rather than appending to them.
     */
    fun refreshData() {
        page = 1
        loadMoreEnabled = true
        loadData()
    }

    private fun loadMore() {
        if (!loadMoreEnabled || loading) return
        // page is raised before loadData reads it.
        page += 1
        loadData()
    }

    private fun loadData() {
        // The page asked for is kept so that the answer is applied to that page even if page
        // changes before the reply.
        val requested = page
        // Blank or whitespace-only text becomes null, which means no search filter is sent.
        val search = binding.searchEditText.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        loading = true
        binding.swipeRefreshLayout.isRefreshing = true
        ApiClient.workoutLibrary(kind, requested, search, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                loading = false
                // Once the view is gone, the binding is not touched. loading has already been
                // cleared, so the next screen can load again.
                if (view == null) return
                binding.swipeRefreshLayout.isRefreshing = false
                // Data that is not an array counts as an empty page, and elements that are not
                // objects are dropped.
                val loaded = response?.data?.takeIf { it.isJsonArray }?.asJsonArray
                    ?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()
                if (loaded.isEmpty() || response?.pagination?.nextpage == null) loadMoreEnabled = false
                // Page 1 replaces the rows and later pages append to them. For example, 20 rows
                // plus a second page of 20 gives 40.
                items = if (requested > 1) ArrayList(items + loaded) else ArrayList(loaded)
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                loading = false
                if (view == null) return
                binding.swipeRefreshLayout.isRefreshing = false
                // A message containing "found" (in any letter case) ends paging without showing an
                // error. On page 1 this clears the list; on later pages the rows already shown
                // stay.
                if ((message ?: "").contains("found", true)) {
                    loadMoreEnabled = false
                    if (requested == 1) {
                        items = ArrayList()
                        adapter.notifyDataSetChanged()
                    }
                    return
                }
                // This steps back so that the next scroll asks for the same page again, for
                // example from page 3 back to 2. It is skipped if a refresh has moved page in the
                // meantime.
                if (requested > 1 && page == requested) page = requested - 1
                activity?.showFailureMessage(message)
            }
        })
    }

    /**
     * Gives any JSON primitive as a string (numbers included), and null for a missing key, a JSON
     * null, an array or an object.
     */
    private fun JsonObject.text(key: String): String? =
        get(key)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString

    /** Opens the item to view or edit it; with no item, the editor for a new one. */
    private fun openItem(item: JsonObject?) {
        val uuid = item?.text("uuid")
        // Without an activity or navigation controller, the tap does nothing.
        val nav = context?.getActivity()?.topNavController() ?: return
        // For programs, an existing item opens its view screen and a new one opens the detailed
        // plan editor for a library plan ("forClient" false). Templates and circuits always open
        // their editor and pass the uuid, which is null for a new item.
        when {
            isProgram -> if (uuid == null) {
                nav.navigateTo(R.id.editDetailedPlanNewFragment, bundleOf("type" to Section.WorkoutPlans, "forClient" to false))
            } else {
                nav.navigateTo(R.id.viewWorkoutPlanFragment, bundleOf("planuuid" to uuid))
            }
            isSavedTemplates -> nav.navigateTo(R.id.create_workout_template, bundleOf("templateuuid" to uuid))
            else -> nav.navigateTo(R.id.create_new_circuit_fragmnet, bundleOf("circuituuid" to uuid))
        }
    }

    /** Adds the circuit's exercises to the day being edited and goes back to it. */
    private fun addCircuit(item: JsonObject) {
        // An item without a uuid is ignored.
        val uuid = item.text("uuid") ?: return
        ApiClient.getSingleWorkoutDay(uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val day = try {
                    val data = response?.data?.asJsonObject
                    // Both forms of answer are read: one wrapped under "workout_day" and the bare
                    // day object. A parse error gives no day, which then counts as no exercises.
                    Gson().fromJson(data?.get("workout_day") ?: data, WorkoutDay::class.java)
                } catch (e: Exception) {
                    null
                }
                val exercises = ArrayList<WorkoutExercise>()
                // Every group's exercises are flattened into one list. The copies have their uuid
                // set to null, so the added exercises do not carry the library circuit's ids.
                day?.exercise_list?.workout?.forEach { group -> group?.list?.forEach { exercises.add(it.copy(uuid = null)) } }
                if (exercises.isEmpty()) {
                    activity?.showFailureMessage("This circuit has no exercises")
                    return
                }
                // The exercises go to whichever editor is registered. If none is registered,
                // nothing is added, but the screen still closes.
                ExercisesBottomSheet.target?.addGroup(exercises)
                if (view != null) findNavController().navigateUp()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.showFailureMessage(message)
            }
        })
    }

    private fun showMenu(anchor: View, item: JsonObject) {
        val menu = PopupMenu(anchor.context, anchor)
        // Only programs offer Duplicate. The ids 1 and 2 are the ones matched in the listener
        // below.
        if (isProgram) menu.menu.add(0, 1, 1, "Duplicate")
        menu.menu.add(0, 2, 2, "Delete")
        menu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                1 -> duplicate(item)
                2 -> deletePressed(item)
            }
            true
        }
        menu.show()
    }

    /**
     * A single callback shared by duplicate and delete. On success, it reloads from page 1 while
     * the view exists.
     */
    private val refreshOnAnswer = object : ApiHelper.ApiRequestCallback {
        override fun onResponse(response: ApiResponse?) {
            if (view != null) refreshData()
        }

        override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
            activity?.showFailureMessage(message)
        }
    }

    private fun duplicate(item: JsonObject) {
        val uuid = item.text("uuid") ?: return
        ApiClient.replicateWorkoutProgram(hashMapOf("plan_uuid" to ApiClient.toRequestBody(uuid)), refreshOnAnswer)
    }

    private fun deletePressed(item: JsonObject) {
        val uuid = item.text("uuid") ?: return
        // Deletion waits for confirmation. A missing title shows as empty quotes.
        activity?.showAlert("Delete \"${item.text("title") ?: ""}\"?", null, "Delete", { dialog, _ ->
            dialog.dismiss()
            // Programs are deleted as workout plans; templates and circuits use the library delete
            // with this tab's kind.
            if (isProgram) ApiClient.deleteWorkoutPlan(uuid, refreshOnAnswer)
            else ApiClient.deleteWorkoutLibraryItem(kind, uuid, refreshOnAnswer)
        }, "Cancel", { dialog, _ -> dialog.dismiss() })
    }

    /**
     * The adapter reads items from the fragment, so its count and rows change only when items is
     * replaced and notifyDataSetChanged is called.
     */
    private inner class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {
        inner class ViewHolder(val item: ListItemNewBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entry = items[position]
            with(holder.item) {
                listItemTitle.text = entry.text("title") ?: ""
                // created_on is read as a number and formatted as a date. A missing or non-numeric
                // value hides both the label and the value.
                val created = entry.text("created_on")?.toLongOrNull()?.let {
                    DateTimeUtils.formatDateTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(it), "d MMM yyyy")
                }
                listItemCreatedOnTitle.visibility = if (created == null) View.GONE else View.VISIBLE
                listItemCreatedOnValue.visibility = if (created == null) View.GONE else View.VISIBLE
                listItemCreatedOnValue.text = created ?: ""
                val count = entry.text("exercises_count")
                // The exercise count is never shown for programs, and is hidden whenever the key
                // is missing.
                listItemExercisesTitle.visibility = if (count == null || isProgram) View.GONE else View.VISIBLE
                listItemExercisesValue.visibility = if (count == null || isProgram) View.GONE else View.VISIBLE
                listItemExercisesValue.text = count ?: ""
                circuitActionButton.visibility = if (addCircuitToWorkout) View.GONE else View.VISIBLE
                circuitActionButton.setOnClickListener { showMenu(it, entry) }
                // The listeners are set again on every bind, so a reused row always acts on the
                // entry it currently shows.
                root.setOnClickListener { if (addCircuitToWorkout) addCircuit(entry) else openItem(entry) }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
