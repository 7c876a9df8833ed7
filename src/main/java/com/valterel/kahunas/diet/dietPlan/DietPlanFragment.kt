/*
 * Drives the nutrition-log screen for one selected day: date navigation, a plan-day picker, the
 * meal list, macro pie charts, note dialogs and copying meals between dates. It reads its state
 * from KIONutritionLogManager.shared: the selected date, the current log day, the diet plan and
 * the plan day. It writes user edits back there and calls saveData after note edits. onViewCreated
 * wires the views and listeners, then loadData fetches the plan, and refreshNutritionLog redraws
 * the charts, labels and a fresh DietPlanMealAdapter from the current log day. The adapter is
 * handed this fragment, and the public methods addNote, addFood, updateFood and the two copy
 * pop-ups act on meal and food positions by index.
 */
package com.valterel.kahunas.diet.dietPlan

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragmentNullable
import com.valterel.kahunas.databinding.FragmentDietPlanBinding
import com.valterel.kahunas.pieChart.PieChartWithWorkaround
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showInfoMessage
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOMacros
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.confetti.Confetti
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DietPlanFragment : BaseFragmentNullable<FragmentDietPlanBinding>(FragmentDietPlanBinding::inflate) {
    companion object {
        /**
         * Holds the fragment whose view was created last, assigned in onViewCreated, so code
         * outside the fragment can reach it statically.
         */
        var instance: DietPlanFragment? = null
    }

    /**
     * Rebuilt by setMealAdapter on every refreshNutritionLog; addMealData relies on it having been
     * created at least once.
     */
    lateinit var adapter: DietPlanMealAdapter
    /**
     * Captured in onAttach and passed to the adapter, so setMealAdapter must only run after
     * attach.
     */
    private lateinit var mContext: Context
    /**
     * The four chart views are looked up from the binding in initUI; which data lands in each
     * depends on the chart mode and, for clients, on the slot logic in updatePieChartVisibility.
     */
    private var caloriesChart: PieChartWithWorkaround? = null
    private var proteinChart: PieChartWithWorkaround? = null
    private var carbsChart: PieChartWithWorkaround? = null
    private var fatChart: PieChartWithWorkaround? = null
    /**
     * df gives the short weekday label shown for dates other than today; sdf is only used to
     * compare calendar days, since its pattern drops the time of day.
     */
    private val df = SimpleDateFormat("EEE, MMM d")
    private val sdf = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Backs the prev/next buttons and the date picker; it is seeded from the manager only in
     * initCalendar and afterwards moved by this fragment's own clicks.
     */
    private lateinit var cal: Calendar
    /**
     * Stays null when the parent container is missing or Confetti creation throws.
     */
    var confetti: Confetti? = null
    /**
     * Slot flags for updatePieChartVisibility: a slot is free only while its flag is true, so null
     * counts as taken; initChartFlags(true) reopens all four.
     */
    private var canUseChart1: Boolean ?=null
    private var canUseChart2: Boolean ?=null
    private var canUseChart3: Boolean ?=null
    private var canUseChart4: Boolean ?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this
        // Order matters: slots are opened before any chart drawing, initUI binds the chart views
        // before anything is drawn, and cal is set before the user can tap a date control.
        // loadData runs last so its callback finds everything in place.
        initChartFlags(true)
        initUI()
        initTargets()
        initCalendar()
        initConfetti()
        updateDateUI()
        loadData()
    }

    private fun updateDateUI() {
        val date = df.format(KIONutritionLogManager.shared.selectedDate)
        // Days are compared as strings rather than Date values, so any time on the same calendar
        // day counts as today; otherwise the df label is shown.
        val selectedLocalDate = sdf.format(KIONutritionLogManager.shared.selectedDate)
        val today = sdf.format(Date())
        if(today!= selectedLocalDate) {
            binding?.dateTextView?.text = date
        } else {
            binding?.dateTextView?.text = resources.getString(R.string.today)
        }
    }

    private fun initCalendar() {
        // Starts from the current moment, then takes the manager's selected date, so the picker
        // and step buttons begin there.
        cal = Calendar.getInstance()
        cal.time = KIONutritionLogManager.shared.selectedDate
    }

    private fun initConfetti() {
        try {
            // Any exception from creating or initialising the particles is printed and swallowed,
            // which can leave confetti null or partly set up.
            confetti = binding?.dietPlanParentContainer?.let { Confetti(requireContext(), it) }
            confetti?.initParticles()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initTargets() {

        binding?.headerView?.backButton?.setOnClickListener{
            activity?.onBackPressed()
        }
        binding?.headerView?.imgolddietplan?.setOnClickListener {
            // Only a plan with a planId can be opened. A minimal KIODietPlan carrying just the id
            // and title is serialised to JSON for the plan viewer; otherwise a 'No Plan added'
            // alert is shown.
            KIONutritionLogManager.shared.currentDietPlan?.planId?.let { it1 ->
                val plan = KIODietPlan(planId = it1, title = KIONutritionLogManager.shared.currentDietPlan?.title)
                var planJson = Gson().toJson(plan)
                openPlan(planJson, Section.DietPlans)
            } ?: run {
                showNoPlanMessage()
            }
        }

        binding?.prevDateButton?.setOnClickListener {
            // Moves the shared calendar one day back and hands the new time to the manager; this
            // listener does not redraw anything itself.
            cal.add(Calendar.DATE, -1)
            KIONutritionLogManager.shared.setDate(cal.time)
        }

        binding?.dateTextView?.setOnClickListener {
            // The picker opens on cal's current day. The chosen year, month and day are written
            // into cal through Calendar.set, which keeps its time of day, before the manager is
            // told.
            context?.getActivity()?.let { DatePickerDialog(it, { view, year, month, dayOfMonth ->
                cal[year, month] = dayOfMonth
                KIONutritionLogManager.shared.setDate(cal.time)
            }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE]).show() }
        }

        binding?.nextDateButton?.setOnClickListener {
            // Same as the previous-day button, one day forward.
            cal.add(Calendar.DATE, 1)
            KIONutritionLogManager.shared.setDate(cal.time)

        }

        binding?.daysTextView?.setOnClickListener {
            // Menu item ids and orders are the indices into diet_days, so a pick passes that index
            // to currentDayChanged. Days without a name show as blank items, and with no plan the
            // menu is empty.
            val menu = PopupMenu(context, it)
            KIONutritionLogManager.shared.currentDietPlan?.let { currentDietPlan ->
                for (i in currentDietPlan.diet_days.orEmpty().indices)
                    menu.menu.add(0, i, i, currentDietPlan.diet_days?.get(i)?.diet_plan_day ?: "")
            }
            menu.setOnMenuItemClickListener { item ->
                KIONutritionLogManager.shared.currentDayChanged(item.itemId)
                // The label is read back from the manager's currentDay after the change, not taken
                // from the menu item.
                binding?.daysTextView?.text = KIONutritionLogManager.shared.currentDay?.diet_plan_day
                true
            }
            menu.show()
        }

        binding?.tvAddMeal?.setOnClickListener {
            addMealData()
        }

        binding?.dayNotesButton?.setOnClickListener {
            editDayNotes()
        }
    }

    /**
     * Redraws everything for the current log day. When the day has a calorie target
     * (totals.calories > 0), four progress rings show consumed against target. Otherwise one pie
     * splits consumed protein, carbs and fat, and the other three charts are hidden. It then
     * updates the plan-day label, rebuilds the meal adapter and shows the complete-day controls
     * only while isDayCompleted is not "1".
     */
    fun refreshNutritionLog() {
        updateDateUI()
        (KIONutritionLogManager.shared.currentLogDay?.totals?.calories ?: 0f)
            .also {
                if (it > 0) {
                    initProgressChart()
                    val consumed = KIONutritionLogManager.shared.currentLogDay?.calculateConsumed() ?: KIOMacros.zero()
                    val total = KIONutritionLogManager.shared.currentLogDay?.totals ?: KIOMacros.zero()
                    setProgressChartData(consumed, total)
                } else {
                    initSimpleChart()
                    val consumed = KIONutritionLogManager.shared.currentLogDay?.calculateConsumed() ?: KIOMacros.zero()
                    setSimpleChartData(consumed)
                }
            }

        binding?.daysTextView?.text = KIONutritionLogManager.shared.currentDay?.diet_plan_day

        setMealAdapter()

        if(KIONutritionLogManager.shared.currentLogDay?.isDayCompleted == "1") {
            binding?.dayOptionsView?.visibility = View.GONE
            binding?.completeDayButton?.visibility = View.GONE
        } else {
            binding?.dayOptionsView?.visibility = View.VISIBLE
            binding?.completeDayButton?.visibility = View.VISIBLE
            // The listener is registered again on every refresh. It calls completeDay and
            // schedules another refresh on the main dispatcher, which hides these controls if the
            // day then reports "1".
            binding?.completeDayButton?.setOnClickListener{
                KIONutritionLogManager.shared.currentLogDay?.completeDay()
                try {
                    CoroutineScope(Dispatchers.Main).launch {
                            refreshNutritionLog()
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    fun loadData() {
        // The callback reloads the log data before setDays, so the day label is built from the
        // freshly loaded plan.
        KIONutritionLogManager.shared.loadDietPlan({
            KIONutritionLogManager.shared.reloadData()
            setDays()
        })
    }

    /**
     * The dialog can't be cancelled by back or outside taps, so only the close button dismisses
     * it. On dismiss the text is copied into the current log day's notes and saved, even when
     * unchanged; with no current log day the text is dropped but saveData still runs.
     */
    private fun editDayNotes(){
        val dialog = Dialog(this.requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.note_popup)
        val closeBtn = dialog.findViewById(R.id.imgclose) as ImageView
        val editText = dialog.findViewById(R.id.edit_note) as EditText
        editText.setText(KIONutritionLogManager.shared.currentLogDay?.notes ?: "")
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            val notes = editText.text.toString()
            KIONutritionLogManager.shared.currentLogDay?.notes = notes
            KIONutritionLogManager.shared.saveData()
        }

        dialog.show()
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun showNoPlanMessage() {
        activity?.let {
            // The alert's only button just closes it.
            showAlert(it, null, "No Plan added", "Ok", { _, _ -> })
        }
    }

    /**
     * Passes the section as a Serializable under 'plansSection' and the plan JSON under 'plan'.
     * Navigation silently does nothing if no activity or nav controller can be reached.
     */
    private fun openPlan(planString: String, type: Section) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", type)
        bundle.putString("plan", planString)
        context?.getActivity()?.topNavController()?.navigateTo(R.id.viewPlanContainerFragment, bundle = bundle)

    }

    /**
     * Same dialog as editDayNotes, but for one meal: note pre-fills the field, and on dismiss the
     * text is stored on meals[position] of the current log day before saving. When the day or its
     * meals are null, only saveData runs.
     */
    fun addNote(context: Context, note: String?, position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.note_popup)
        val closeBtn = dialog.findViewById(R.id.imgclose) as ImageView
        val editText = dialog.findViewById(R.id.edit_note) as EditText
        editText.setText(note)
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            val notes = editText.text.toString()
            KIONutritionLogManager.shared.currentLogDay?.meals?.let {
                it[position]
            }?.notes = notes
            KIONutritionLogManager.shared.saveData()
        }

        dialog.show()
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // Reverses the VISIBLE state set in initUI.
        binding?.headerView?.imgolddietplan?.visibility = View.GONE
        super.onDestroyView()
    }

    private fun initUI() {
        binding?.headerView?.imgolddietplan?.visibility = View.VISIBLE
        caloriesChart = binding?.viewDietMacros?.caloriesPieChartView
        proteinChart = binding?.viewDietMacros?.proteinPieChartView
        carbsChart = binding?.viewDietMacros?.carbsPieChartView
        fatChart = binding?.viewDietMacros?.fatPieChartView
        setTheme()
        binding?.headerView?.titleTextView?.text = "Nutrition Log"
    }

    /**
     * Appends a meal to the current log day and reports the new last row. With three meals after
     * adding, position 2 is inserted; if meals is null, the position falls back to 0. Needs
     * adapter to exist, and only refreshNutritionLog creates it.
     */
    private fun addMealData() {
        KIONutritionLogManager.shared.currentLogDay?.addMeal()
        adapter.notifyItemInserted(KIONutritionLogManager.shared.currentLogDay?.meals?.size?.minus(1) ?: 0)
    }

    /**
     * Hides the day label when there is no plan or the plan has no days; otherwise it shows the
     * manager's current day name.
     */
    private fun setDays() {
        val dietDays = KIONutritionLogManager.shared.currentDietPlan?.diet_days
        if (dietDays.isNullOrEmpty()) {
            binding?.daysTextView?.visibility = View.GONE
        } else {
            binding?.daysTextView?.visibility = View.VISIBLE
            binding?.daysTextView?.text = KIONutritionLogManager.shared.currentDay?.diet_plan_day
        }
    }

    /**
     * Creates a new adapter on every call, fed with the current log day's meals or an empty list
     * when there are none.
     */
    private fun setMealAdapter(){
        adapter = DietPlanMealAdapter(
            mContext,
            this,
            KIONutritionLogManager.shared.currentLogDay?.meals ?: arrayListOf()
        )
        binding?.dietMealsRecycler?.adapter = adapter
    }

    /**
     * Opens food search with the meal index under 'selectedMealPosition'.
     */
    fun addFood(position: Int) {
        val bundle = Bundle()
        bundle.putInt("selectedMealPosition", position)
        context?.getActivity()?.topNavController()?.navigateTo(R.id.searchFoodFragment, bundle = bundle)

    }

    /**
     * Sends the food as JSON, with its meal and food indices, to the update screen.
     */
    fun updateFood(food: KIODietFood, mealPosition: Int, foodPosition: Int) {
        val bundle = Bundle()
        bundle.putInt("mealPosition", mealPosition)
        bundle.putInt("foodPosition", foodPosition)
        bundle.putString("food", Gson().toJson(food))
        context?.getActivity()?.topNavController()?.navigateTo(R.id.updateFoodFragment, bundle = bundle)
    }

    /**
     * Lets the user pick another date to copy with, starting from cal's day. The date is formatted
     * yyyy-MM-dd, that day's log is loaded through the manager, and only in its callback does the
     * meal pop-up open. A null positionFood means the whole meal; copyStatus is passed on
     * unchanged.
     */
    fun openCopyDatePopUp(positionMeal: Int, positionFood: Int?, copyStatus: String){
        context?.getActivity()?.let { DatePickerDialog(it, { view, year, month, dayOfMonth ->
            val selectedCal = Calendar.getInstance()
            selectedCal[year, month] = dayOfMonth
            val date = SimpleDateFormat("yyyy-MM-dd").format(selectedCal.time)
            KIONutritionLogManager.shared.loadLoggedData(date) {
                openCopyMealPopUp(positionMeal, positionFood, date, copyStatus)
            }
        }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE]).show() }
    }

    /**
     * Lists meals on the other date and copies on selection. A day that isn't saved becomes an
     * empty KIONutritionLogDay for that date. So in 'to' mode the list always holds at least the
     * '+ Add Meal' entry, and the 'Selected day is empty' message can only appear in 'from' mode.
     */
    fun openCopyMealPopUp(positionMeal: Int, positionFood: Int?, date: String?, copyStatus: String){
        val meals: ArrayList<KIONutritionLogMeal> = arrayListOf()
        val dayLog = KIONutritionLogManager.shared.currentLogDay
        val dayData = KIONutritionLogManager.shared.getSavedDay(date) ?: KIONutritionLogDay(myDate = date)

        // In 'to' mode the other day's meals that aren't marked completed are offered as targets,
        // plus an append entry. Any other copyStatus offers only meals that already have food, as
        // sources.
        if (copyStatus == "to") {
            dayData.meals?.forEach {
                if (it.completed != "1") {
                    meals.add(it)
                }
            }
            // This placeholder is only a list entry; nothing is copied into it, because selecting
            // it produces an append index instead.
            meals.add(KIONutritionLogMeal(title = "+ Add Meal"))
        } else {
            dayData.meals?.forEach {
                if (!it.foodMeal.isNullOrEmpty()){
                    meals.add(it)
                }
            }
        }


        if (meals.isNotEmpty()) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            // The title reads 'Copy to meal' or 'Copy from meal' depending on copyStatus.
            builder.setTitle("Copy $copyStatus meal")
            val items = meals.map { it.title ?: "" }.toTypedArray()
            builder.setItems(items) { dialog, which ->
                if (copyStatus == "from") {
                    // Copy from: the source is the picked meal's foods, or just the food at
                    // positionFood, falling back to all foods if that slot is null. The target is
                    // this day's meal at positionMeal.
                    val selectedMeal = meals[which].foodMeal?.let { food ->
                        if (positionFood != null) {
                            food[positionFood]?.let { arrayListOf(it) } ?: food
                        } else {
                            food
                        }
                    }

                    KIONutritionLogManager.shared.copyMeal(selectedMeal, dayLog, positionMeal)

                }else {
                    var index = 0
                    // Selection is matched by title, so any item titled exactly '+ Add Meal'
                    // appends after the other day's meals; with two meals there the index is 2.
                    // For a real meal its index in that day's list is used, and a not-found -1 is
                    // clamped to 0.
                    if(items[which] == "+ Add Meal"){
                        index = dayData.meals?.size ?: 0
                    } else {
                        index = max(0, dayData.meals?.indexOf(meals[which]) ?: 0)
                    }

                    // Copy to: the source is this day's meal at positionMeal, narrowed to
                    // positionFood the same way as above.
                    val selectedMeal = dayLog?.meals?.get(positionMeal)?.foodMeal?.let { food ->
                        if (positionFood != null) {
                            food[positionFood]?.let { arrayListOf(it) } ?: food
                        } else {
                            food
                        }
                    }

                    KIONutritionLogManager.shared.copyMeal(selectedMeal, dayData, index)

                }
                dialog.dismiss()
            }

            val dialog: AlertDialog = builder.create()
            dialog.show()

        }else {
             activity?.let { showInfoMessage(it, null, "Selected day is empty") }
        }
    }

    /**
     * Fills the four progress rings. Each ring has two slices: consumed/target capped at 1, and
     * the remainder. For example, 30g of a 60g fat target gives 0.5 and 0.5, while 90g of 60g
     * gives 1 and 0. Labels show consumed through toShortString and the target rounded, so a 59.6g
     * target reads 60g.
     */
    private fun setProgressChartData(consumed: KIOMacros, total: KIOMacros) {
        proteinChart?.visibility = View.VISIBLE
        carbsChart?.visibility = View.VISIBLE
        fatChart?.visibility = View.VISIBLE

        binding?.viewDietMacros?.fatValueText?.text = "${(consumed.fat ?: 0f).toShortString()} / ${(total.fat ?: 0f).roundToInt()}g"
        val fatPercent = min(1f, (consumed.fat ?: 0f)  / (total.fat ?:0f))
        val fatEntries = arrayListOf(
            PieEntry(fatPercent),
            PieEntry(1 - fatPercent)
        )
        val fatDataSet = PieDataSet(fatEntries, "")
        try {
            // Colours pair a fill and a background in entry order, resolved through the activity.
            // Exceptions here and when assigning data to a chart are printed and ignored, so one
            // failing chart does not stop the rest.
            fatDataSet.colors =
                arrayListOf(
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.FatColor) },
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.FatColorBack) }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fatDataSet2 = PieData(fatDataSet)
        // A zero text size keeps slice values from being drawn on the rings.
        fatDataSet2.setValueTextSize(0f)

        try {
            fatChart?.data = fatDataSet2
            fatChart?.highlightValues(null)
            fatChart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.viewDietMacros?.caloriesValueText?.text = "${(consumed.calories ?: 0f).toShortString()} / ${(total.calories ?: 0f).roundToInt()}kcal"
        val caloriesPercent = min(1f, (consumed.calories ?: 0f)  / (total.calories ?:0f))
        val caloriesEntries = arrayListOf(
            PieEntry(caloriesPercent),
            PieEntry(1 - caloriesPercent)
        )
        var caloriesDataSet = PieDataSet(caloriesEntries, "")
        try {
            caloriesDataSet.colors =
                arrayListOf(
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.CaloriesColor) },
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.CaloriesColorBack) }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val caloriesDataSet1 = PieData(caloriesDataSet)
        caloriesDataSet1.setValueTextSize(0f)

        try {
            caloriesChart?.data = caloriesDataSet1
            caloriesChart?.highlightValues(null)
            caloriesChart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.viewDietMacros?.carbsValueText?.text = "${(consumed.carbs ?: 0f).toShortString()} / ${(total.carbs ?: 0f).roundToInt()}g"
        val carbsPercent = min(1f, (consumed.carbs ?: 0f)  / (total.carbs ?:0f))
        val carbsEntries = arrayListOf(
            PieEntry(carbsPercent),
            PieEntry(1 - carbsPercent)
        )
        var carbsDataSet = PieDataSet(carbsEntries, "")
        try {
            carbsDataSet.colors =
                arrayListOf(
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.CarbsColor) },
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.CarbsColorBack) }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var carbsDataSet2 = PieData(carbsDataSet)
        carbsDataSet2.setValueTextSize(0f)

        try {
            carbsChart?.data = carbsDataSet2
            carbsChart?.highlightValues(null)
            carbsChart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.viewDietMacros?.proteinValueText?.text = "${(consumed.protein ?: 0f).toShortString()} / ${(total.protein ?: 0f).roundToInt()}g"
        val proteinPercent = min(1f, (consumed.protein ?: 0f)  / (total.protein ?:0f))
        val proteinEntries = arrayListOf(
            PieEntry(proteinPercent),
            PieEntry(1 - proteinPercent)
        )
        var proteinDataSet = PieDataSet(proteinEntries, "")
        try {
            proteinDataSet.colors =
                arrayListOf(
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.ProteinColor) },
                    context?.getActivity()?.let { ContextCompat.getColor(it, R.color.ProteinColorBack) }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var proteinDataSet2 = PieData(proteinDataSet)
        proteinDataSet2.setValueTextSize(0f)

        try {
            proteinChart?.data = proteinDataSet2
            proteinChart?.highlightValues(null)
            proteinChart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For clients whose plan has settings, every chart and container is hidden first. Then
        // only the containers named in settings are shown, and each enabled data set goes into the
        // next free chart view in the order calories, protein, carbs, fat. Slots are reopened at
        // the end so the next refresh starts with all four free. Non-clients keep the layout set
        // above.
        val currentUser = DataManager.shared.currentUser
        if(currentUser?.isClient == true){
                val currentDietPlan = KIONutritionLogManager.shared.currentDietPlan
                val settings = currentDietPlan?.settings
                if(settings != null) {
                    caloriesChart?.visibility = View.GONE
                    proteinChart?.visibility = View.GONE
                    carbsChart?.visibility = View.GONE
                    fatChart?.visibility = View.GONE

                    binding?.viewDietMacros?.chartCaloriesContainer?.visibility = View.GONE
                    binding?.viewDietMacros?.chartProteinContainer?.visibility = View.GONE
                    binding?.viewDietMacros?.chartCarbsContainer?.visibility = View.GONE
                    binding?.viewDietMacros?.chartFatContainer?.visibility = View.GONE

                    settings.contains("summary")
                    val displayCalories = settings.contains("calories")
                    val displayProtein = settings.contains("protein")
                    val displayCarbs = settings.contains("carbs")
                    val displayFats = settings.contains("fats")
                    // For example, with only protein and fats enabled, protein data goes into
                    // caloriesChart and fat data into proteinChart, while carbsChart and fatChart
                    // stay hidden.
                    if(displayCalories) {
                        binding?.viewDietMacros?.chartCaloriesContainer?.visibility = View.VISIBLE
                        updatePieChartVisibility(caloriesDataSet1)
                    }
                    if(displayProtein){
                        binding?.viewDietMacros?.chartProteinContainer?.visibility = View.VISIBLE
                        updatePieChartVisibility(proteinDataSet2)
                    }
                    if(displayCarbs){
                        binding?.viewDietMacros?.chartCarbsContainer?.visibility = View.VISIBLE
                        updatePieChartVisibility(carbsDataSet2)
                    }
                    if(displayFats) {
                        binding?.viewDietMacros?.chartFatContainer?.visibility = View.VISIBLE
                        updatePieChartVisibility(fatDataSet2)
                    }
                }else {
                    caloriesChart?.visibility = View.VISIBLE
                    proteinChart?.visibility = View.VISIBLE
                    carbsChart?.visibility = View.VISIBLE
                    fatChart?.visibility = View.VISIBLE

                    binding?.viewDietMacros?.chartCaloriesContainer?.visibility = View.VISIBLE
                    binding?.viewDietMacros?.chartProteinContainer?.visibility = View.VISIBLE
                    binding?.viewDietMacros?.chartCarbsContainer?.visibility = View.VISIBLE
                    binding?.viewDietMacros?.chartFatContainer?.visibility = View.VISIBLE
                }
                initChartFlags(true)
        }

    }

    // Shows the data in the first chart slot that is still free
    private fun updatePieChartVisibility(dataSet: PieData) {
        // Slots are taken in a fixed order and stay taken until initChartFlags(true); once all
        // four are taken, a further call changes nothing.
        if (canUseChart1 == true) {
            canUseChart1 = false
            caloriesChart?.visibility = View.VISIBLE
            try {
                caloriesChart?.data = dataSet
                caloriesChart?.highlightValues(null)
                caloriesChart?.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (canUseChart2 == true) {
            canUseChart2 = false
            proteinChart?.visibility = View.VISIBLE
            try {
                proteinChart?.data = dataSet
                proteinChart?.highlightValue(null)
                proteinChart?.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (canUseChart3 == true) {
            canUseChart3 = false
            carbsChart?.visibility = View.VISIBLE
            try {
                carbsChart?.data = dataSet
                carbsChart?.highlightValue(null)
                carbsChart?.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (canUseChart4 == true) {
            canUseChart4 = false
            fatChart?.visibility = View.VISIBLE
            try {
                fatChart?.data = dataSet
                fatChart?.highlightValue(null)
                fatChart?.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Makes the four charts non-interactive rings with no description or legend, a transparent
     * hole and no translucent circle. Each chart gets its own hole radius.
     */
    private fun initProgressChart(){
        caloriesChart?.description?.isEnabled = false
        caloriesChart?.isHighlightPerTapEnabled = false
        caloriesChart?.legend?.isEnabled = false
        caloriesChart?.isTouchEnabled = false
        caloriesChart?.holeRadius = 83.3f

        context?.getActivity()?.let {
            caloriesChart?.setHoleColor(
                ContextCompat.getColor(
                it,
                R.color.transparent))
        }
        caloriesChart?.setTransparentCircleRadius(0f)


        proteinChart?.description?.isEnabled = false
        proteinChart?.isHighlightPerTapEnabled = false
        proteinChart?.legend?.isEnabled = false
        proteinChart?.isTouchEnabled = false
        proteinChart?.holeRadius = 80.7f

        context?.getActivity()?.let {
            proteinChart?.setHoleColor(
                ContextCompat.getColor(
                it,
                R.color.transparent))
        }
        proteinChart?.setTransparentCircleRadius(0f)



        carbsChart?.description?.isEnabled = false
        carbsChart?.isHighlightPerTapEnabled = false
        carbsChart?.legend?.isEnabled = false
        carbsChart?.isTouchEnabled = false
        carbsChart?.holeRadius = 73.0f


        context?.getActivity()?.let {
            carbsChart?.setHoleColor(
                ContextCompat.getColor(
                it,
                R.color.transparent))
        }

        carbsChart?.setTransparentCircleRadius(0f)


        fatChart?.description?.isEnabled = false
        fatChart?.isHighlightPerTapEnabled = false
        fatChart?.legend?.isEnabled = false
        fatChart?.isTouchEnabled = false
        fatChart?.holeRadius = 61.0f


        context?.getActivity()?.let {
            fatChart?.setHoleColor(ContextCompat.getColor(it, R.color.transparent))
        }

        fatChart?.setTransparentCircleRadius(0f)
    }

    /**
     * Simple mode, used when there is no calorie target: labels show consumed amounts only, and
     * one pie in caloriesChart splits protein, carbs and fat by their share of the sum. For
     * example, 50g, 30g and 20g give 0.5, 0.3 and 0.2. With a zero sum the entry list is empty.
     * The other three charts are hidden.
     */
    private fun setSimpleChartData(consumed: KIOMacros) {
        binding?.viewDietMacros?.caloriesValueText?.text = "${(consumed.calories ?: 0f).toShortString()}kcal"
        binding?.viewDietMacros?.proteinValueText?.text = "${(consumed.protein ?: 0f).toShortString()}g"
        binding?.viewDietMacros?.carbsValueText?.text = "${(consumed.carbs ?: 0f).toShortString()}g"
        binding?.viewDietMacros?.fatValueText?.text = "${(consumed.fat ?: 0f).toShortString()}g"

        val totalMacros = (consumed.fat ?: 0f) + (consumed.carbs ?: 0f) + (consumed.protein ?: 0f)
        var entries = arrayListOf<PieEntry>()
        if (totalMacros > 0) {
        val proteinPercent = min(1f, (consumed.protein ?: 0f)  / totalMacros)
        val carbsPercent = min(1f, (consumed.carbs ?: 0f)  / totalMacros)
        val fatPercent = min(1f, (consumed.fat ?: 0f)  / totalMacros)

            entries = arrayListOf(
                PieEntry(proteinPercent),
                PieEntry(carbsPercent),
                PieEntry(fatPercent)
            )
        }
        var dataSet = PieDataSet(entries, "")
        try {
            dataSet.colors =
                arrayListOf(
                context?.getActivity()?.let { ContextCompat.getColor(it, R.color.ProteinColor) },
                context?.getActivity()?.let { ContextCompat.getColor(it, R.color.CarbsColor) },
                context?.getActivity()?.let { ContextCompat.getColor(it, R.color.FatColor) },
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var dataSet2 = PieData(dataSet)
        dataSet2.setValueTextSize(0f)

        try {
            caloriesChart?.data = dataSet2
            caloriesChart?.highlightValues(null)
            caloriesChart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        proteinChart?.visibility = View.GONE
        carbsChart?.visibility = View.GONE
        fatChart?.visibility = View.GONE
    }

    /**
     * Prepares only caloriesChart, with a smaller hole than in progress mode, since the simple pie
     * is drawn there alone.
     */
    private fun initSimpleChart(){
        caloriesChart?.description?.isEnabled = false
        caloriesChart?.isHighlightPerTapEnabled = false
        caloriesChart?.legend?.isEnabled = false
        caloriesChart?.isTouchEnabled = false
        caloriesChart?.holeRadius = 60f

        context?.getActivity()?.let {
            caloriesChart?.setHoleColor(
                ContextCompat.getColor(
                it,
                R.color.transparent))
        }
        caloriesChart?.setTransparentCircleRadius(0f)
    }

    /**
     * Applies the accent colour to buttons, icons and texts; when the theme manager returns null,
     * the layout's own colours stay.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let{
            val color = it
            binding?.completeDayButton?.setBackgroundColor(color)
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(color)
            binding?.dayNotesButton?.imageTintList = ColorStateList.valueOf(color)
            binding?.headerView?.imgolddietplan?.imageTintList = ColorStateList.valueOf(color)
            binding?.nextMonthImage?.imageTintList = ColorStateList.valueOf(color)
            binding?.prevMonthImage?.imageTintList = ColorStateList.valueOf(color)
            binding?.daysTextView?.setTextColor(ColorStateList.valueOf(color))
            binding?.tvAddMeal?.setTextColor(ColorStateList.valueOf(color))
        }
    }

    /**
     * Opens or closes all four chart slots at once; every call in this file passes true.
     */
    private fun initChartFlags(flag : Boolean){
        canUseChart1 = flag
        canUseChart2 = flag
        canUseChart3 = flag
        canUseChart4 = flag
    }

}
