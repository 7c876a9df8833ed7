/*
 * Runs the detailed program editor for EditDetailedPlanNewFragment, working on the program held in
 * EditDetailedPlanNewViewModel. Construction registers this provider as instance and as
 * ExercisesBottomSheet.target, wires the views, then loads the program (from arguments, the server
 * or a new one-day program) unless the view model already has one. Text fields write into the plan
 * as they change. Day actions and exercise additions edit the day at viewModel.currentPage, then
 * refreshPages rebuilds every page with a new id generation. Saving uploads newAttachments in
 * order and sends the whole program with their stored names.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.coach.editPlan.newFrags.suggestTags
import com.valterel.kahunas.databinding.FragmentReorderDaysBinding
import com.valterel.kahunas.databinding.ReorderDaysSingleItemBinding
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanType
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import okhttp3.RequestBody
import java.util.Collections

/**
 * The detailed program editor's work. The program is loaded (or started with one day), its days are
 * the pager's pages, and every change is made on the view model's program; saving uploads the
 * documents picked and sends the whole program. While the editor exists this is [instance] and the
 * target of the exercise screens it opens (ExercisesBottomSheet.target), which add to the day in
 * view.
 */
class EditDetailedPlanNewProvider(var controller: EditDetailedPlanNewFragment, var viewModel: EditDetailedPlanNewViewModel) :
    ExercisesBottomSheet.AddExerciseCallback, EditWorkoutDayFragmentNew.DayActionsCallback {

    /** Told of documents a day page picks, which are sent with the program. */
    interface AttachmentChangedCallback {
        /**
         * A day page calls this with the files it has just picked.
         */
        fun onAttachmentChanges(files: ArrayList<KIOAttachment>)
    }

    /**
     * Shows the typed tags as chips below the tags field.
     */
    private val tagsAdapter = TagsAdapter(multiAdapterMode = true)
    private var pagesAdapter: DaysAdapter? = null
    /**
     * Collected files are uploaded on save and also given to day pages whose views are created
     * later.
     */
    private val attachmentsCallback = object : AttachmentChangedCallback {
        override fun onAttachmentChanges(files: ArrayList<KIOAttachment>) {
            viewModel.newAttachments.addAll(files)
        }
    }

    /** The number of days of the program. */
    val totalDays: Int
        get() = viewModel.plan?.workout_days?.size ?: 0

    /**
     * The day shown in the pager, or null when currentPage is outside the days.
     */
    private val currentDay: WorkoutDay?
        get() = viewModel.plan?.workout_days?.getOrNull(viewModel.currentPage)

    /**
     * Registration comes first so exercise screens reach this provider. A view model that already
     * holds a plan (a recreated editor) is only shown again, not reloaded.
     */
    init {
        instance = this
        ExercisesBottomSheet.target = this
        initUI()
        initTargets()
        initHandlers()
        if (viewModel.plan == null) loadPlan() else setData()
    }

    /** Called when the editor is gone: the exercise screens no longer add here. */
    fun release() {
        // The identity checks stop an older provider's release from clearing a newer editor's
        // registration.
        if (instance === this) instance = null
        if (ExercisesBottomSheet.target === this) ExercisesBottomSheet.target = null
    }

    private fun hasView() = controller.view != null

    private fun initUI() {
        val binding = controller.binding
        binding.attachmentsRecyclerView.visibility = View.GONE
        // The heading depends on the arguments alone: with neither "planuuid" nor "plan" it reads
        // "New Program".
        binding.headerView.headerMainTitle.text = if (arguments().getString("planuuid").isNullOrEmpty() &&
            arguments().getString("plan").isNullOrEmpty()) "New Program" else "Edit Program"
        binding.tagsRecyclerView.layoutManager = FlexboxLayoutManager(controller.context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.tagsRecyclerView.adapter = tagsAdapter
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.addDayBtn.setTextColor(color)
            binding.headerView.backBtn.imageTintList = ColorStateList.valueOf(color)
            binding.tabLayout.setSelectedTabIndicatorColor(color)
        }
        // Day pages get the program's documents once their views exist.
        controller.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                // Only day pages are handled; other child fragments are ignored.
                val page = f as? EditWorkoutDayFragmentNew ?: return
                val pageModel = page.viewModel ?: return
                // Each page gets a reference to the whole program being edited.
                pageModel.currentWorkoutPlan = viewModel.plan
                // A page's list is filled only while empty, so a recreated page view does not get
                // the documents twice; stored media come before picked files.
                if (pageModel.attachments.isEmpty()) {
                    viewModel.plan?.media?.forEach { media -> pageModel.attachments.add(media) }
                    pageModel.attachments.addAll(viewModel.newAttachments)
                }
                page.adapter?.updateArrayItems(pageModel.attachments)
            }
        }, false)
    }

    /**
     * With no arguments an empty Bundle is used, so every read gives null or false.
     */
    private fun arguments() = controller.arguments ?: android.os.Bundle()

    private fun initTargets() {
        val binding = controller.binding
        binding.headerView.backBtn.setOnClickListener { controller.activity?.onBackPressed() }
        binding.saveButton.setOnClickListener { savePressed() }
        binding.addDayBtn.setOnClickListener { addDayPressed() }
        // Every edit is written straight into the plan, so savePressed reads the plan and not the
        // fields; setData's setText calls fire these watchers too.
        binding.titleInputText.addTextChangedListener(watcher { viewModel.plan?.title = it })
        binding.workoutOverviewInputText.addTextChangedListener(watcher { viewModel.plan?.long_desc = it })
        // For example "a, b,a , " gives ["a", "b"]: blanks are dropped and repeats removed.
        binding.tagsAutoComplete.addTextChangedListener(watcher { text ->
            val tags = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
            viewModel.plan?.tags = ArrayList(tags)
            tagsAdapter.updateItems(tags)
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Day actions and exercise additions all work on the day at this index.
                viewModel.currentPage = position
            }
        })
        suggestTags(binding.tagsAutoComplete)
    }

    /** A reordered day comes back from the reorder screen as JSON under RESULT_FROM_REORDER_DAY. */
    private fun initHandlers() {
        // Without a back stack entry no reorder result can be received.
        val entry = controller.findNavController().currentBackStackEntry ?: return
        entry.savedStateHandle.getLiveData<String>(RESULT_FROM_REORDER_DAY).observe(controller.viewLifecycleOwner) { json ->
            if (json == null) return@observe
            // The result is removed once read, so it is not applied again when the observer is
            // attached again.
            entry.savedStateHandle.remove<String>(RESULT_FROM_REORDER_DAY)
            val day = try {
                Extensions.gsonWithNumberPolicy.fromJson(json, WorkoutDay::class.java)
            } catch (e: Exception) {
                null
            } ?: return@observe
            val days = viewModel.plan?.workout_days ?: return@observe
            // The day replaces the one at the current page; if that index no longer exists the
            // result is dropped.
            if (viewModel.currentPage in days.indices) {
                days[viewModel.currentPage] = day
                refreshPages()
            }
        }
    }

    private fun watcher(onChange: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString() ?: "")
        }
    }

    private fun loadPlan() {
        val args = arguments()
        // The user is read first because viewPlan below is called with it.
        viewModel.user = args.getString("user")?.let {
            try {
                Gson().fromJson(it, KIOUser::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val given = args.getString("plan")?.let {
            try {
                Gson().fromJson(it, KIOWorkoutPlanNew::class.java)?.workout_plan
            } catch (e: Exception) {
                null
            }
        }
        // A non-empty "planuuid" argument wins over the given plan's uuid; an empty one counts as
        // absent.
        val uuid = args.getString("planuuid")?.takeIf { it.isNotEmpty() } ?: given?.uuid
        viewModel.planUuid = uuid
        // A given plan is used as it is unless "getPlan" is true; in that case it is fetched by
        // uuid.
        if (given != null && !args.getBoolean("getPlan")) {
            viewModel.plan = given
            setData()
            return
        }
        // With no uuid at all, a new program starts with one workout day, "Day 1".
        if (uuid == null) {
            viewModel.plan = WorkoutPlan(
                type = WorkoutPlanType(id = 1, name = "Detailed"),
                workout_days = arrayListOf(WorkoutDay(title = "Day 1", is_restday = 0, exercise_list = ExerciseList()))
            )
            setData()
            return
        }
        ApiClient.viewPlan(uuid, Section.WorkoutPlans, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val plan = try {
                    Gson().fromJson(response?.data, KIOWorkoutPlanNew::class.java)?.workout_plan
                } catch (e: Exception) {
                    null
                }
                // If the data cannot be parsed, the uuid is kept, so saving still targets that
                // program.
                viewModel.plan = plan ?: WorkoutPlan(uuid = uuid, type = WorkoutPlanType(id = 1, name = "Detailed"))
                // At least one day is ensured, so the pager always has a page.
                if (viewModel.plan?.workout_days.isNullOrEmpty()) {
                    viewModel.plan?.workout_days = arrayListOf(WorkoutDay(title = "Day 1", is_restday = 0, exercise_list = ExerciseList()))
                }
                // The response may come after the view is gone. The plan stays in the view model,
                // and a new provider then shows it through setData.
                if (hasView()) setData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.showFailureMessage(message)
            }
        }, viewModel.user)
    }

    private fun setData() {
        val plan = viewModel.plan ?: return
        val binding = controller.binding
        // These setText calls fire the watchers, which write the same values back into the plan.
        binding.titleInputText.setText(plan.title ?: "")
        binding.workoutOverviewInputText.setText(plan.long_desc ?: "")
        binding.tagsAutoComplete.setText(plan.tags?.joinToString(", ") ?: "")
        tagsAdapter.updateItems(plan.tags)
        setupPages()
    }

    private fun setupPages() {
        val binding = controller.binding
        // A new adapter starts at generation 0, replacing any earlier one.
        val adapter = DaysAdapter()
        pagesAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
        // Tab titles come from the plan, falling back to "Day n" counted from 1.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = viewModel.plan?.getWorkoutDayTitle(position) ?: "Day ${position + 1}"
        }.attach()
        // Keeps the saved page within the days: currentPage 4 with 3 days becomes 2, and with no
        // days it becomes 0.
        binding.viewPager.setCurrentItem(viewModel.currentPage.coerceIn(0, (totalDays - 1).coerceAtLeast(0)), false)
    }

    /** Rebuilds the day pages from the program (pages are recreated, so they show its changes). */
    private fun refreshPages() {
        if (!hasView()) return
        // Raising the generation changes every item id, so containsItem rejects the old ones and
        // the pager creates fresh pages from the plan. Generation 2, page 1 is id 20001.
        pagesAdapter?.generation = (pagesAdapter?.generation ?: 0) + 1
        pagesAdapter?.notifyDataSetChanged()
    }

    private fun addDayPressed() {
        val context = controller.context ?: return
        android.app.AlertDialog.Builder(context)
            .setTitle("Add")
            .setItems(arrayOf("Workout day", "Rest day")) { dialog, which ->
                dialog.dismiss()
                // A plan without a days list gets a new one.
                val days = viewModel.plan?.workout_days ?: arrayListOf<WorkoutDay?>().also { viewModel.plan?.workout_days = it }
                // The number counts rest days too: with 3 days the new one is "Day 4".
                val number = days.size + 1
                days.add(
                    if (which == 0) WorkoutDay(title = "Day $number", is_restday = 0, exercise_list = ExerciseList())
                    else WorkoutDay(title = "Rest Day", is_restday = 1, exercise_list = ExerciseList())
                )
                // Points at the new last day so the pager moves to it after the rebuild.
                viewModel.currentPage = days.size - 1
                refreshPages()
                controller.binding.viewPager.setCurrentItem(viewModel.currentPage, true)
            }
            .show()
    }

    // ---- day actions ----

    override fun onRequestDeleteDay() {
        // The only day left cannot be deleted.
        if (totalDays <= 1) return
        controller.activity?.showAlert("Delete this day?", null, "Delete", { dialog, _ ->
            dialog.dismiss()
            val days = viewModel.plan?.workout_days ?: return@showAlert
            if (viewModel.currentPage in days.indices) days.removeAt(viewModel.currentPage)
            // Keeps the page within the remaining days: deleting page 2 of 3 leaves 2 days and
            // page 1.
            viewModel.currentPage = viewModel.currentPage.coerceAtMost(days.size - 1).coerceAtLeast(0)
            refreshPages()
        }, "Cancel", { dialog, _ -> dialog.dismiss() })
    }

    override fun onRequestCopyDay() {
        val day = currentDay ?: return
        val copy = copyWithoutUuids(day)
        copy.title = "${day.title ?: "Day"} (copy)"
        // The copy goes right after the original, and the pager moves to it.
        viewModel.plan?.workout_days?.add(viewModel.currentPage + 1, copy)
        viewModel.currentPage += 1
        refreshPages()
        if (hasView()) controller.binding.viewPager.setCurrentItem(viewModel.currentPage, true)
    }

    /** The day as a new one: the copy and its exercises get their own uuids when saved. */
    private fun copyWithoutUuids(day: WorkoutDay): WorkoutDay {
        // A JSON round trip gives a deep copy, so editing the copy leaves the original day
        // untouched.
        val copy = Gson().fromJson(Gson().toJson(day), WorkoutDay::class.java)
        copy.uuid = null
        // Exercise uuids are cleared in every group of all three sections.
        listOf(copy.exercise_list?.warmup, copy.exercise_list?.workout, copy.exercise_list?.cooldown).forEach { section ->
            section?.forEach { group -> group?.list?.forEach { it.uuid = null } }
        }
        return copy
    }

    /** Saves the day in view as a workout template of the library. */
    override fun onRequestSaveDay() {
        val day = currentDay ?: return
        // The template is sent without uuids, so it is stored as a new day.
        val template = copyWithoutUuids(day)
        val params = hashMapOf<String, RequestBody?>(
            "title" to ApiClient.toRequestBody(day.title ?: "Workout"),
            "workout_day" to ApiClient.toRequestBody(Gson().toJson(template))
        )
        ApiClient.saveWorkoutTemplate(params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                controller.activity?.showAlert("", "Saved as a template", "Ok") { dialog, _ -> dialog.dismiss() }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.activity?.showFailureMessage(message)
            }
        })
    }

    override fun onRequestReorderDays() {
        val context = controller.context ?: return
        val days = viewModel.plan?.workout_days ?: return
        // Dragging reorders this copy; the program changes only when Done is pressed, so closing
        // the sheet discards the new order.
        val order = ArrayList(days)
        val ui = FragmentReorderDaysBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(ui.root)
        ui.headerView.headerMainTitleBottom.text = "Reorder days"
        ui.headerView.closeBtnBottom.setOnClickListener { dialog.dismiss() }
        var touchHelper: ItemTouchHelper? = null
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ReorderDaysSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ReorderDaysSingleItemBinding.bind(holder.itemView)
                val day = order[position]
                // A blank title is shown as "Day n" by its current row.
                item.dayTitle.text = day?.title?.takeIf { it.isNotBlank() } ?: "Day ${position + 1}"
                // Counts exercises across every group of the three sections: a warmup group of 2
                // and workout groups of 3 and 1 give 6.
                val count = listOf(day?.exercise_list?.warmup, day?.exercise_list?.workout, day?.exercise_list?.cooldown)
                    .sumOf { section -> section?.sumOf { it?.list?.size ?: 0 } ?: 0 }
                item.dayNoOfExercises.text = if (day?.is_restday == 1) "Rest day" else "$count exercises"
                item.dragHandle.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper?.startDrag(holder)
                    false
                }
            }

            override fun getItemCount(): Int = order.size
        }
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                val a = from.bindingAdapterPosition
                val b = to.bindingAdapterPosition
                // A position of -1 (the holder is not bound to a row) cancels the move.
                if (a < 0 || b < 0) return false
                // onMove is called for each step of a drag, so swapping at every step keeps order
                // matching the rows shown.
                Collections.swap(order, a, b)
                adapter.notifyItemMoved(a, b)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            // A long press on a row also starts a drag.
            override fun isLongPressDragEnabled(): Boolean = true
        })
        ui.daysRecyclerView.layoutManager = LinearLayoutManager(context)
        ui.daysRecyclerView.adapter = adapter
        touchHelper.attachToRecyclerView(ui.daysRecyclerView)
        KIOThemeManager.shared.accentColor()?.let { ui.closeBtn.backgroundTintList = ColorStateList.valueOf(it) }
        ui.closeBtn.text = "Done"
        ui.closeBtn.setOnClickListener {
            // The days are replaced in the same list object, so the plan keeps its list.
            days.clear()
            days.addAll(order)
            // After a reorder the pager returns to the first page.
            viewModel.currentPage = 0
            refreshPages()
            if (hasView()) controller.binding.viewPager.setCurrentItem(viewModel.currentPage, false)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onRequestDeleteCircuit(position: Int) {
        // The position counts groups of the workout section only, and one out of range changes
        // nothing.
        currentDay?.exercise_list?.workout?.let { groups ->
            if (position in groups.indices) groups.removeAt(position)
        }
        refreshPages()
    }

    // ---- exercises picked on the exercise screens ----

    private fun sectionType(section: String?): Int = when (section) {
        EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_WARMUP -> KIOExerciseType.WARMUP.value
        EditWorkoutDayFragmentNew.RESULT_FROM_ADD_EXERCISE_COOLDOWN -> KIOExerciseType.COOLDOWN.value
        else -> KIOExerciseType.WORKOUT.value
    }

    override fun addExercise(exercise: KIOExercise, section: String?) {
        // Position -1, -1 is outside any section, so the helper appends the exercise as a group of
        // its own at the end.
        EditDetailedPlanHelper.replaceExerciseInstructions(currentDay, exercise, sectionType(section), -1, -1)
        refreshPages()
    }

    override fun addMultipleExercises(exercise: KIOExercise) {
        // Works as a toggle: picking an exercise with the same uuid again removes it, and one
        // without a uuid is always added.
        val index = viewModel.pendingSuperset.indexOfFirst { it.uuid != null && it.uuid == exercise.uuid }
        if (index >= 0) viewModel.pendingSuperset.removeAt(index) else viewModel.pendingSuperset.add(exercise)
    }

    override fun addMultipleExercisesToDay() {
        // The pending exercises become one group at the end of the workout section; an empty list
        // adds nothing. The list is then cleared for the next group.
        EditDetailedPlanHelper.addGroup(currentDay, KIOExerciseType.WORKOUT.value,
            viewModel.pendingSuperset.map { it.exerciseToWorkoutExercise() })
        viewModel.pendingSuperset.clear()
        refreshPages()
    }

    override fun updateExercise(exercise: KIOExercise, section: String?, mainPos: Int, internalPos: Int) {
        // mainPos and internalPos follow EditDetailedPlanHelper's rules, so -1, -1 appends instead
        // of replacing.
        EditDetailedPlanHelper.replaceExerciseInstructions(currentDay, exercise, sectionType(section), mainPos, internalPos)
        refreshPages()
    }

    override fun addGroup(exercises: ArrayList<WorkoutExercise>) {
        EditDetailedPlanHelper.addGroup(currentDay, KIOExerciseType.WORKOUT.value, exercises)
        refreshPages()
    }

    // ---- save ----

    private fun savePressed() {
        val plan = viewModel.plan ?: return
        // The flag lives in the view model, so repeated taps and recreated views cannot start a
        // second save.
        if (viewModel.saving) return
        // The title is checked in the plan, which the title watcher keeps equal to the field.
        if (plan.title.isNullOrBlank()) {
            controller.binding.titleInputText.error = controller.getString(R.string.field_is_required)
            return
        }
        viewModel.saving = true
        controller.binding.saveButton.isEnabled = false
        uploadAttachments(0, ArrayList()) { names, error ->
            if (error != null) {
                finishSaving()
                controller.activity?.showFailureMessage(error)
                return@uploadAttachments
            }
            // The type is always "1" here, and plan_uuid is empty for a new program.
            val params = hashMapOf<String, RequestBody?>(
                "plan_uuid" to ApiClient.toRequestBody(viewModel.planUuid ?: ""),
                "type" to ApiClient.toRequestBody("1"),
                "title" to ApiClient.toRequestBody(plan.title),
                "long_desc" to ApiClient.toRequestBody(plan.long_desc ?: ""),
                "tags" to ApiClient.toRequestBody(Gson().toJson(plan.tags ?: arrayListOf<String>())),
                "workout_days" to ApiClient.toRequestBody(Gson().toJson(plan.workout_days ?: arrayListOf<WorkoutDay?>())),
                "media" to ApiClient.toRequestBody(Gson().toJson(names))
            )
            viewModel.user?.uuid?.let { params["user_uuid"] = ApiClient.toRequestBody(it) }
            ApiClient.saveWorkoutProgram(params, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    finishSaving()
                    // Uploaded files are cleared only after success, so a failed save uploads them
                    // again next time.
                    viewModel.newAttachments.clear()
                    controller.activity?.showAlert("", "Program saved", "Ok") { dialog, _ ->
                        dialog.dismiss()
                        if (hasView()) controller.findNavController().popBackStack()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    finishSaving()
                    controller.activity?.showFailureMessage(message)
                }
            })
        }
    }

    private fun finishSaving() {
        viewModel.saving = false
        // The flag is reset even without a view; the button only exists while the view does.
        if (hasView()) controller.binding.saveButton.isEnabled = true
    }

    /** Uploads the picked documents one after another; completion gets their stored names. */
    private fun uploadAttachments(index: Int, names: ArrayList<String>, completion: (ArrayList<String>, String?) -> Unit) {
        // Files are uploaded one after another in list order. Each name is added before the next
        // upload starts, and the first failure ends the chain with its error.
        val attachment = viewModel.newAttachments.getOrNull(index) ?: return completion(names, null)
        val context = controller.context ?: return completion(names, "Unable to upload the documents")
        KIOBunnyUploadManager.shared.upload(context, attachment, BunnyLibrary.Plan) { name, error ->
            if (name == null) {
                completion(names, error ?: "Unable to upload ${attachment.document?.name ?: "a document"}")
            } else {
                names.add(name)
                uploadAttachments(index + 1, names, completion)
            }
        }
    }

    /** One page per day; a new generation of ids makes the pager recreate its pages. */
    private inner class DaysAdapter : FragmentStateAdapter(controller.childFragmentManager, controller.viewLifecycleOwner.lifecycle) {
        /**
         * Raised by refreshPages; it forms the high part of each page's id.
         */
        var generation = 0

        override fun getItemCount(): Int = totalDays

        /**
         * Generation 3, position 5 gives 30005; ids stay distinct while positions are below
         * 10,000.
         */
        override fun getItemId(position: Int): Long = generation.toLong() * 10_000 + position

        override fun containsItem(itemId: Long): Boolean =
            itemId / 10_000 == generation.toLong() && (itemId % 10_000) < totalDays

        override fun createFragment(position: Int): Fragment {
            // Each new page gets the plan's day at its position, or null when there is none.
            val page = EditWorkoutDayFragmentNew(viewModel.plan?.workout_days?.getOrNull(position))
            page.registerAttachmentsCallback(attachmentsCallback)
            page.actionsCallback = this@EditDetailedPlanNewProvider
            return page
        }
    }

    companion object {
        /** The provider of the detailed program editor open now, if any. */
        var instance: EditDetailedPlanNewProvider? = null

        /** Key of a reordered day (WorkoutDay JSON) handed back by the reorder screen. */
        const val RESULT_FROM_REORDER_DAY = "RESULT_FROM_REORDER_DAY"
    }
}
