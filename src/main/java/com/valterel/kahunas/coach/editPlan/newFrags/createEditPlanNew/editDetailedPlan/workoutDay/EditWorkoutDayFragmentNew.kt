/*
 * Shows one day of a workout plan for editing: its title, note, warm-up, workout and cool-down
 * exercises, per-body-part volume and attached documents. Text edits and deletions are written
 * straight into the ViewModel's current day. That day is seeded from the constructor argument only
 * when the ViewModel holds neither a day nor a plan, so a retained ViewModel keeps its edits when
 * the view is rebuilt. onViewCreated styles the view, applies rest-day mode, wires listeners, sets
 * up the volume list and then fills in data. Add, edit, reorder and circuit actions navigate away
 * with bundles, and public methods such as addNewInstructions and gotReorderedDay apply the
 * results back to the model and adapters.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanNewProvider
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayNewBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.customPopupMenu.CustomPopupMenu
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter
import com.valterel.kahunas.supportingFiles.dialogListAdapter.CustomArrayAdapter
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.viewPlanContainer.DocumentAttachmentsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson

/**
 * The optional workoutDay is read only as the initial seed for the ViewModel and as a fallback in
 * checkIsRestday. Everything else works on viewModel.currentWorkoutDay.
 */
class  EditWorkoutDayFragmentNew(var workoutDay: WorkoutDay? = null) : BaseFragment<FragmentEditWorkoutDayNewBinding>(FragmentEditWorkoutDayNewBinding::inflate){
    /**
     * Captured in onAttach and used as the context for the three section layout managers.
     */
    private var mContext: Context? = null
    /**
     * Holds currentWorkoutDay, currentWorkoutPlan and the attachments list shown by adapter. It is
     * created in onViewCreated, so any call that reads it before then sees null.
     */
    var viewModel : EditWorkoutDayViewModelNew ?=null
    var adapter : DocumentAttachmentsAdapter? = null
    var attachmentsHelper : AttachmentsHelper ?=null


    /**
     * Each section adapter is built only when its list in the day is non-empty. For an empty
     * section the field stays null and later calls on it do nothing.
     */
    var warmupAdapter: ExerciseAdapterNew?=null
    var workoutAdapter: ExerciseAdapterNew?=null
    var cooldownAdapter: ExerciseAdapterNew?=null
    /**
     * Created with the fragment rather than in onViewCreated, so initVolumeAdapter and
     * calculateTotalVolume can use it without a null check.
     */
    private val volumeAdapter = TagsAdapter(multiAdapterMode = true,includeBodyPartsVolume = true)

    /**
     * Told about each batch of newly attached files before those files are appended to the local
     * attachments list.
     */
    var attachmentsCallback: EditDetailedPlanNewProvider.AttachmentChangedCallback? = null
    /**
     * Receives the day-level actions chosen in the popup menu. If it is never set, those menu
     * choices do nothing.
     */
    var actionsCallback: DayActionsCallback? = null

    override fun onAttach(context: Context){
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same ViewModel instance comes back when only the view is
        // recreated. That is why seeding is guarded by the null check below.
        viewModel = ViewModelProvider(this).get(EditWorkoutDayViewModelNew::class.java)
        // The day is seeded only when both fields are still null, so a day already being edited is
        // never replaced by the constructor's copy.
        if (viewModel?.currentWorkoutDay ==null && viewModel?.currentWorkoutPlan ==null){
            workoutDay?.let {
                viewModel?.currentWorkoutDay = it
            }
        }


        // The delete lambda routes through a confirmation dialog before anything is removed.
        adapter = DocumentAttachmentsAdapter(Section.WorkoutPlans) { position -> deleteDocPressed(position) }
        binding.recyclerView.adapter = adapter
        attachmentsHelper = AttachmentsHelper(this)


        // checkIsRestday runs before initTargets, so the setText in enableRestday fires before the
        // title watcher exists. setData runs last, after the watchers are in place, so its setText
        // calls write the same values back into the day.
        setTheme()
        checkIsRestday()
        initTargets()
        initVolumeAdapter()
        setData()
    }

    /**
     * A null callback is ignored, so an earlier registration is kept rather than cleared.
     */
    fun registerAttachmentsCallback(callback: EditDetailedPlanNewProvider.AttachmentChangedCallback?){
        callback?.let {
            attachmentsCallback = it
        }
    }

    /**
     * The rest-day check reads the ViewModel's day, falling back to the constructor's. A rest day
     * hides the whole exercise area and locks the title.
     */
    private fun checkIsRestday() {
        (viewModel?.currentWorkoutDay ?: workoutDay)?.let { day ->
            day.is_restday?.let { restDay ->
                if (restDay == 1){
                    enableRestday()
                }
            }
        }
    }

    /**
     * Hides the exercise container and disables the title field, then shows the ViewModel day's
     * title, or an empty title if there is none.
     */
    private fun enableRestday() {
        binding.mainDayContainer?.visibility = View.GONE
        binding.dayTitleInputText?.isEnabled = false
        binding.dayTitleInputText?.isFocusable = false
        val dayTitle = viewModel?.currentWorkoutDay?.title?:""
        binding.dayTitleInputText.setText(dayTitle)
    }

    private fun initTargets() {

        // Both watchers write every change directly into the ViewModel's day. There is no separate
        // save step, and the edits are lost only if currentWorkoutDay is null.
        binding.dayTitleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel?.currentWorkoutDay?.title = s.toString()

            }

        })
        binding.instructionsInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel?.currentWorkoutDay?.additional_note = s.toString()

            }

        })

        binding.newMenuBtn.setOnClickListener { showPopUpMenu(it) }

        binding.addItemButton.setOnClickListener { addFile() }
        binding.addWarmUpExerciseBtn.setOnClickListener { navigateToAddExercise("addExerciseWarmup") }
        // Warm-up and cool-down go straight to the exercise picker. The workout section first asks
        // whether to add an exercise, a superset or a circuit.
        binding.addWorkoutExerciseBtn.setOnClickListener { showAddExerciseDialog() }
        binding.addCooldownExerciseBtn.setOnClickListener { navigateToAddExercise("addExerciseCooldown") }

    }

    /**
     * Builds the day menu from four actions and drops entries depending on rest-day status and how
     * many days the plan has. The chosen action is only forwarded to actionsCallback.
     */
    private fun showPopUpMenu(view: View?){
        view?.let {
            // The removals below are by index. If the generated items keep this order, they are
            // COPY_DAY 0, SAVE_AS_TEMPLATE 1, REORDER_DAYS 2 and REMOVE 3.
            val actionsArray = listOf(KIOActionType.COPY_DAY,KIOActionType.SAVE_AS_TEMPLATE,KIOActionType.REORDER_DAYS,KIOActionType.REMOVE)
            val menuItemsList = Extensions.generateCustomListItemsList(actionsArray)
            // For a rest day, index 1 (SAVE_AS_TEMPLATE) is removed, leaving COPY_DAY,
            // REORDER_DAYS and REMOVE.
            if (viewModel?.currentWorkoutDay?.is_restday == 1){
                menuItemsList.removeAt(1)
            }
            // With a single day, the last entry is removed. For a rest day the list now has three
            // items, so that is index 2; otherwise it is index 3. Either way REMOVE is dropped,
            // for example leaving COPY_DAY, SAVE_AS_TEMPLATE and REORDER_DAYS for a normal day.
            if (EditDetailedPlanNewProvider.instance?.totalDays == 1){
                if (viewModel?.currentWorkoutDay?.is_restday==1){
                    menuItemsList.removeAt(2)
                }else{
                    menuItemsList.removeAt(3)
                }

            }

            CustomPopupMenu(requireContext(),view,menuItemsList, object: CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
                override fun onItemSelected(itemPosition: Int, actionType: KIOActionType) {
                    when (actionType) {
                        KIOActionType.REMOVE -> {

                            println("action delete")
                            actionsCallback?.onRequestDeleteDay()
                        }

                        KIOActionType.COPY_DAY -> {

                            println("action copy")
                            actionsCallback?.onRequestCopyDay()

                        }

                        KIOActionType.SAVE_AS_TEMPLATE -> {

                            println("action save")
                            actionsCallback?.onRequestSaveDay()
                        }

                        KIOActionType.REORDER_DAYS -> {

                            println("reorder days")
                            actionsCallback?.onRequestReorderDays()

                        }

                        else -> {}
                    }
                }

            })
        }
    }

    /**
     * Applied only when the theme manager returns an accent color; otherwise the layout's own
     * colors stay.
     */
    private fun setTheme(){
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding.addItemButton.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding.addWarmUpExerciseBtn?.setTextColor(accentColor)
            binding.addWorkoutExerciseBtn?.setTextColor(accentColor)
            binding.addCooldownExerciseBtn?.setTextColor(accentColor)
        }
    }

    /**
     * A row-direction flexbox with wrapping lets the body-part volume tags flow onto several
     * lines.
     */
    private fun initVolumeAdapter(){
        binding.volumeRecyclerView?.let { recyclerView ->
            //Set up Layout Manager
            val flexMgr = FlexboxLayoutManager(recyclerView.context, FlexDirection.ROW,FlexWrap.WRAP)

            //Set up RecyclerView
            recyclerView.layoutManager = flexMgr
            recyclerView.adapter = volumeAdapter
        }
    }

    /**
     * Each picked batch is reported to attachmentsCallback, appended to the ViewModel list, and
     * then the whole list is pushed to the adapter again.
     */
    private fun addFile() {
        attachmentsHelper?.attachFile(KIOFileType.Document) { files ->
            attachmentsCallback?.onAttachmentChanges(files)
            viewModel?.attachments?.addAll(files)
            adapter?.updateArrayItems(viewModel?.attachments ?: ArrayList())
        }
    }

    /**
     * Fills the title and instruction fields, computes body-part volume from the workout section
     * only, builds the section lists and loads the attachments.
     */
    private fun setData() {
        val dayTitle = viewModel?.currentWorkoutDay?.title?:""
        binding.dayTitleInputText.setText(dayTitle)
        // Only the workout section feeds the volume; warm-up and cool-down exercises are not
        // counted.
        calculateTotalVolume(viewModel?.currentWorkoutDay?.exercise_list?.workout) // to calculate plan totalVolume
        val instructions = viewModel?.currentWorkoutDay?.additional_note?:""
        binding.instructionsInputText.setText(instructions)

        setupRecyclersView()

        // Plan media is copied in only when the attachments list is empty or null. A retained
        // ViewModel that already holds attachments does not get them added a second time.
        if (viewModel?.attachments.isNullOrEmpty()){
            viewModel?.currentWorkoutPlan?.media?.forEach {document ->
                document?.let {
                    viewModel?.attachments?.add(it)
                }

            }
        }
        adapter?.updateArrayItems(viewModel?.attachments ?:ArrayList())
    }

    /**
     * Warm-up and cool-down are flattened into one list of exercises. For example, groups [[a, b],
     * [c]] become [a, b, c]. The workout section keeps its groups, so circuits and supersets stay
     * together. Every adapter is built in edit mode and shares the same delete, edit and reorder
     * routing.
     */
    fun setupRecyclersView() {
        val warmupList = viewModel?.currentWorkoutDay?.exercise_list?.warmup
        val workoutList = viewModel?.currentWorkoutDay?.exercise_list?.workout
        val cooldownList = viewModel?.currentWorkoutDay?.exercise_list?.cooldown


        // Null groups and null inner lists are skipped while flattening.
        if (!warmupList.isNullOrEmpty()){
            val warmupValues = arrayListOf<WorkoutExercise>()
            warmupList.forEach { item->
                item?.list?.let { list->
                    warmupValues.addAll(list)
                }

            }
            // The warm-up adapter receives only the flat list, unlike cool-down, which also
            // receives its grouped list.
            warmupAdapter = ExerciseAdapterNew(flatList = warmupValues, kioExerciseType = KIOExerciseType.WARMUP.value, isEditMode = true)
            warmupAdapter?.let { exerciseAdapter ->
                exerciseAdapter.exerciseDeleteRequest = { mainType, mainPos, internalPos ->
                    deleteExercise(mainType, mainPos, internalPos, exerciseAdapter)
                }
            }
            warmupAdapter?.exerciseEditRequest = { wkExercise, mainPos, internalPos ->
                navigateToEditExercise(wkExercise, "addExerciseWarmup",mainPos,internalPos)
            }
            // Every section's reorder request opens the same screen, which works on the whole day.
            warmupAdapter?.reorderExercisesCallback = {navigateToReorderExercises()}
            binding.warmupRecyclerView?.let { recyclerView->
                recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL,false)
                recyclerView.layoutManager?.isItemPrefetchEnabled = true
                recyclerView.adapter = warmupAdapter
            }
        }

        // The workout adapter is given the day's grouped list itself, and its deletes ask for a
        // full refresh because a removal can change group boundaries.
        if (!workoutList.isNullOrEmpty()){
            workoutAdapter = ExerciseAdapterNew(groupedList = workoutList, kioExerciseType = KIOExerciseType.WORKOUT.value, isEditMode = true)
            workoutAdapter?.let { exerciseAdapter ->
                exerciseAdapter.exerciseDeleteRequest = { mainType, mainPos, internalPos ->
                    deleteExercise(mainType, mainPos, internalPos, exerciseAdapter, true)
                }
            }
            workoutAdapter?.exerciseEditRequest = { wkExercise, mainPos, internalPos ->
                navigateToEditExercise(wkExercise, "addExerciseWorkout",mainPos,internalPos)
            }

            // The position indexes groups in the workout section. The selected group's exercises
            // are sent with it to the circuit instruction screen; a null position does nothing.
            workoutAdapter?.circuitEditCallback = {
                position->
                var circuit: ArrayList<WorkoutExercise>? = null
                if (position != null){
                    circuit = viewModel?.currentWorkoutDay?.exercise_list?.workout?.get(position)?.list
                }
                Log.w("editcircuit","original circuit: $circuit")
                if (position != null){
                    navigateToEditCircuitInstructions(circuit,position)
                }
            }

            // Removes the whole group at position from the day, then notifies the adapter. For
            // example, with four groups, deleting position 1 leaves a size of 3 and rebinds items
            // 1 through 3 so their positions are correct again.
            workoutAdapter?.circuitDeleteCallback = {
                position->
                if (position != null){
                    Log.w("deletecircuit","Delete Request: $position")
                    viewModel?.currentWorkoutDay?.exercise_list?.workout?.removeAt(position)
                    viewModel?.currentWorkoutDay?.exercise_list?.workout?.size?.let { size->
                        workoutAdapter?.notifyItemRemoved(position)
                        workoutAdapter?.notifyItemRangeChanged(position,size)
                    }
                }
            }

            workoutAdapter?.reorderExercisesCallback = {navigateToReorderExercises()}

            binding.workoutRecyclerView?.let { recyclerView->
                recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL,false)
                recyclerView.layoutManager?.isItemPrefetchEnabled = true
                recyclerView.adapter = workoutAdapter
            }
        }

        // Cool-down is flattened the same way as warm-up, but the adapter receives both the
        // grouped and the flat list.
        if (!cooldownList.isNullOrEmpty()){
            val cooldownValues = arrayListOf<WorkoutExercise>()
            cooldownList.forEach { item->
                item?.list?.let { list->
                    cooldownValues.addAll(list)
                }

            }
            cooldownAdapter= ExerciseAdapterNew(groupedList = cooldownList, flatList = cooldownValues, kioExerciseType = KIOExerciseType.COOLDOWN.value, isEditMode = true)
            cooldownAdapter?.let { exerciseAdapter ->
                exerciseAdapter.exerciseDeleteRequest = { mainType, mainPos, internalPos ->
                    deleteExercise(mainType, mainPos, internalPos, exerciseAdapter)
                }
            }
            cooldownAdapter?.exerciseEditRequest = { wkExercise, mainPos, internalPos ->
                navigateToEditExercise(wkExercise, "addExerciseCooldown",mainPos,internalPos)
            }

            cooldownAdapter?.reorderExercisesCallback = {navigateToReorderExercises()}

            binding.cooldownRecyclerView?.let { recyclerView->
                recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL,false)
                recyclerView.layoutManager?.isItemPrefetchEnabled = true
                recyclerView.adapter = cooldownAdapter
            }
        }
    }

    /**
     * EditDetailedPlanHelper first updates the day model. The workout section then redraws
     * everything; the other sections remove only the row at internalPos from the adapter, and do
     * nothing when internalPos is null.
     */
    fun deleteExercise(mainType: Int?, mainPos: Int?, internalPos: Int?, adapterNew: ExerciseAdapterNew,isWorkoutSection:Boolean = false){
        EditDetailedPlanHelper.deleteExercise(viewModel?.currentWorkoutDay,mainType,mainPos,internalPos)
        if (isWorkoutSection){
            adapterNew.notifyDataSetChanged()
        }else{
            internalPos?.let {
                adapterNew.removeExerciseSimple(it)
            }
        }

    }

    /**
     * section is one of the same keys passed to navigateToAddExercise and navigateToEditExercise,
     * and it picks which part of the day and which adapter are updated. An unknown or null section
     * changes nothing.
     */
    fun addNewInstructions(exercise: KIOExercise?, mainPos: Int?, internalPos: Int?, section: String?) {
        when(section){
            "addExerciseWarmup"->{
                EditDetailedPlanHelper.replaceExerciseInstructions(viewModel?.currentWorkoutDay, exercise, KIOExerciseType.WARMUP.value, mainPos, internalPos)
                warmupAdapter?.updateExerciseSimple(exercise?.exerciseToWorkoutExercise(), internalPos)
            }

            "addExerciseWorkout"->{
                EditDetailedPlanHelper.replaceExerciseInstructions(viewModel?.currentWorkoutDay, exercise, KIOExerciseType.WORKOUT.value, mainPos, internalPos)
                // The grouped workout list is refreshed through addWorkoutExercise instead of the
                // single-row update the flat sections use.
                workoutAdapter?.addWorkoutExercise()
            }

            "addExerciseCooldown"->{
                EditDetailedPlanHelper.replaceExerciseInstructions(viewModel?.currentWorkoutDay, exercise, KIOExerciseType.COOLDOWN.value, mainPos, internalPos)
                cooldownAdapter?.updateExerciseSimple(exercise?.exerciseToWorkoutExercise(), internalPos)
            }
        }

    }

    /**
     * For each body part, adds body_volume multiplied by the exercise's sets across all workout
     * groups. For example, Chest at 0.5 with sets "3", plus Chest at 2 with no sets (counted as
     * 1), gives 1.5 + 2 = 3.5.
     */
    private fun calculateTotalVolume(lists: MutableList<Workout?>?) {
        val volumns = HashMap<String?,Float?>()
        lists?.forEach { list ->
            list?.list?.forEach { exercise ->
                val setsCount = (exercise?.sets ?: "1").toInt()
                exercise?.bodypart?.forEach {bodypart->
                    val volumeString = bodypart?.body_volume ?: "0.00"
                    val volume = volumeString.toFloat()
                    val tempVolume = volumns[bodypart?.body_part_name] ?: 0.0F
                    volumns[bodypart?.body_part_name?:""] = tempVolume + (volume * setsCount)
                }


            }

        }

        // The volume title and list are made visible only when there is at least one entry and the
        // current user is a coach. Otherwise they keep their layout visibility.
        if (!volumns.isNullOrEmpty()){
            println("VOLUME_BODYPART $volumns")
            if (DataManager.shared.currentUser?.isCoach() == true){
                binding.volumeTitle.visibility = View.VISIBLE
                binding.volumeRecyclerView.visibility = View.VISIBLE
                val ourVolume = arrayListOf<String>()
                volumns.entries.forEach { entry ->
                    val bodyPart = entry.key
                    // Whole numbers lose their trailing .0, so 3.0 shows as "Chest 3" while 3.5
                    // shows as "Chest 3.5".
                    val value = entry.value.toString().removeSuffix(".0")
                    val text = "$bodyPart $value"
                    ourVolume.add(text)
                }
                println("OUR_VOLUMSE $ourVolume")
                volumeAdapter.updateItems(ourVolume)
            }
        }


    }


    /**
     * The document is deleted only from the dialog's Delete button. Cancel just closes the dialog.
     */
    fun deleteDocPressed(position: Int) {
        activity?.let { Extensions.showAlert(activity = it,title = "Delete this document",yesBtnText = "Delete",yesBtnPressed = {dialog, _ ->
            dialog.dismiss()
            deleteDoc(position)
        }
            ,cancelBtnText = "Cancel" , cancelBtnPressed = { dialog, _ -> dialog.dismiss() }
        )
        }
    }

    /**
     * Asks the ViewModel to delete the media on the plan, showing a message if the callback
     * reports a failure. The local list is trimmed and the adapter refreshed right away, without
     * waiting for that callback.
     */
    fun deleteDoc(position: Int){
        val attachment = viewModel?.attachments?.get(position)
        viewModel?.let { vm ->
            val uuid = vm.currentWorkoutPlan?.uuid ?: ""
            // The entry at position must be a KIOAttachment, or this cast throws.
            vm.deleteMedia(uuid, attachment as KIOAttachment) { message ->
                message?.let { failureMessage ->
                    activity?.let {
                        Extensions.showFailureMessage(it, failureMessage)
                    }
                }
            }
        }

        viewModel?.attachments?.removeAt(position)
        adapter?.updateArrayItems(viewModel?.attachments ?:ArrayList())
    }

    /**
     * Dialog positions map to the three choices: 0 adds single exercises, 1 adds a superset
     * through multi-select, and 2 opens the circuit list.
     */
    private fun showAddExerciseDialog(){
        val items = listOf("Exercise","Superset","Circuit")
        val adapter = CustomArrayAdapter(requireContext(),items)
        val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle("Please select the action you want to do")
                .setAdapter(adapter){ dialog, which ->
                    when(which){
                        0->{
                            navigateToAddExercise("addExerciseWorkout")
                            dialog.dismiss()
                        }
                        1->{
                            navigateToAddExercise("addExerciseWorkout",true)
                            dialog.dismiss()
                        }
                        2->{
                            navigateToAddCircuit()
                        }
                    }
                }
                .setPositiveButton("Cancel"){dialog, _ ->
                    dialog.dismiss()
                }.show()
        // getButton is called after show(), since the dialog's buttons can be looked up only once
        // it is shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setAllCaps(false)
        KIOThemeManager.shared.accentColor()?.let {accentColor->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(accentColor)
        }

    }

    /**
     * The addcircuittoworkout flag is passed to the circuits list screen.
     */
    private fun navigateToAddCircuit(){
        val bundle = Bundle()
        bundle.putBoolean("addcircuittoworkout",true)
        context?.let {
            val activity = getActivity(it)
            activity?.let {
                val nav = activity.topNavController()
                nav?.navigateTo(R.id.action_editDetailedPlanNewFragment_to_circuitsListFragment,bundle,true)
            }

        }
    }

    /**
     * Opens the exercise picker for the given section key. Multi-select mode also sets multiselect
     * and disabelitemclick.
     */
    private fun navigateToAddExercise(workoutSection:String, multiSelect: Boolean = false){
        val bundle = if (multiSelect){
            bundleOf("addtolist" to true,
                "listsection" to workoutSection,
                "multiselect" to true,
                "disabelitemclick" to true,
                "requestfromaddexercise" to true,
                "showdropdown" to true,
                "createTemplate" to false)
        }else{
            bundleOf("addtolist" to true,"listsection" to workoutSection, "requestfromaddexercise" to true,"showdropdown" to true,"createTemplate" to false)
        }


        context?.let { context->
            val activity = getActivity(context)
            activity?.let {
                val nav = activity.topNavController()
                nav?.navigateTo(R.id.action_editDetailedPlanNewFragment_to_exerciseBottomSheetFragment, bundle,true)
            }

        }
    }

    /**
     * The circuit's exercises are passed as JSON along with their group index in the workout
     * section.
     */
    private fun navigateToEditCircuitInstructions(circuit: ArrayList<WorkoutExercise>?, mainPos: Int){
        val bundle = Bundle().apply {
            putString("circuit",Gson().toJson(circuit))
            putInt("circuitPos",mainPos)
        }

        context?.let { contexts ->
            val activity = getActivity(contexts)
            activity?.let {
                val nav = activity.topNavController()
                nav?.navigateTo(R.id.action_editDetailedPlanNewFragment_to_createCircuitFragment,bundle,true)
            }

        }
    }
    /**
     * Builds an edit-instructions bundle for a circuit's details, using -1 when position is null.
     */
    private fun navigateToEditCircuit(position:Int?,circuitDetail: CircuitDetail?){

        val bundle = Bundle().apply {
            putInt("mainPos",position?:-1)
            putBoolean("editcircuitinstructions",true)
            putString("circuitdetails",Gson().toJson(circuitDetail))
        }


        context?.let { context->
            val activity = getActivity(context)
            activity?.let {
                val nav = activity.topNavController()
                nav?.navigateTo(R.id.action_editDetailedPlanNewFragment_to_editExerciseInstructionsFragment, bundle,true)
            }

        }
    }

    /**
     * The exercise is converted to KIOExercise and sent as JSON. A null position is sent as -1, so
     * the receiving screen can tell the difference.
     */
    private fun navigateToEditExercise(exercise: WorkoutExercise?, section: String?, mainPos: Int?, internalPos: Int?){
        val bundle = Bundle()
        bundle.putString("selectedExercise", Gson().toJson(exercise?.convertToKIOExercise()))
        bundle.putString("exerciseSection",section)
        bundle.putBoolean("directEditCall",true)
        bundle.putInt("mainPos",mainPos?:-1)
        bundle.putInt("internalPos",internalPos?:-1)

        context?.let { context->
            val activity = getActivity(context)
            activity?.let {
                val nav = activity.topNavController()
                nav?.navigateTo(R.id.action_editDetailedPlanNewFragment_to_editExerciseInstructionsFragment, bundle,true)
            }

        }
    }

    /**
     * The whole current day is serialized with gsonWithNumberPolicy. The reordered result comes
     * back as a complete day through gotReorderedDay.
     */
    private fun navigateToReorderExercises(){
        val bundle = Bundle()
        bundle.putString("currentWorkoutDay",Extensions.gsonWithNumberPolicy.toJson(viewModel?.currentWorkoutDay))

        context?.let { context->
            val activity = getActivity(context)
            activity?.let {
                val nav = activity.topNavController()
                nav?.navigateTo(R.id.action_editDetailedPlanNewFragment_to_reorderExerciseBottomSheetFragment, bundle,true)
            }

        }
    }


    /**
     * Refreshes the workout list with the same addWorkoutExercise call that addNewInstructions
     * uses for the workout section.
     */
    fun updateCircuitInstructions(mainPos: Int?, exerciseList: ArrayList<WorkoutExercise>?) {
        workoutAdapter?.addWorkoutExercise()
    }

    /**
     * Replaces the ViewModel's day as a whole; the text watchers write into the new object from
     * then on.
     */
    fun gotReorderedDay(newDay: WorkoutDay){
        viewModel?.currentWorkoutDay = newDay
    }

    /**
     * Implemented by whoever owns this fragment and assigned to actionsCallback. The menu calls
     * only the first four methods.
     */
    interface DayActionsCallback{
        fun onRequestDeleteDay()
        fun onRequestCopyDay()
        fun onRequestSaveDay()
        fun onRequestReorderDays()
        fun onRequestDeleteCircuit(position: Int)
    }

    /**
     * The first three values match the section keys used in the navigation bundles and in
     * addNewInstructions.
     */
    companion object{
        const val RESULT_FROM_ADD_EXERCISE_WARMUP = "addExerciseWarmup"
        const val RESULT_FROM_ADD_EXERCISE_WORKOUT = "addExerciseWorkout"
        const val RESULT_FROM_ADD_EXERCISE_COOLDOWN = "addExerciseCooldown"
        const val RESULT_FROM_ADD_EXERCISE_SECTION = "addExerciseSection"
        const val RESULT_FROM_ADD_MULTIPLE_EXERCISES = "addMultipleExercises"

    }




}
