/*
 * Shows a coach one client's nutrition log over a date range, which starts as the last seven days.
 * onViewCreated decodes the client from the "user" argument, sets both calendars and then calls
 * loadData, so loadData and the date pickers rely on that order. loadData turns the two calendar
 * dates into Unix timestamps and asks ApiClient for the log. Its callback passes the parsed days
 * to updateData, which rebuilds the list. openBottomSheet shows one day's meals and notes in a
 * full-height dialog, and a header button forwards the "plan" argument to the plan viewer.
 */
package com.valterel.kahunas.coach.diet

import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.CoachDietBottomsheetBinding
import com.valterel.kahunas.databinding.FragmentCoachDietPlanBinding
import com.valterel.kahunas.diet.dietPlan.DietPlanMealAdapter
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class CoachDietPlanFragment : BaseFragment<FragmentCoachDietPlanBinding>(FragmentCoachDietPlanBinding::inflate) {
    /**
     * Both calendars are lateinit and are only assigned in onViewCreated, so touching them earlier
     * throws.
     */
    private lateinit var calStart: Calendar
    private lateinit var calEnd: Calendar

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    var currentUser: KIOUser? = null
    /**
     * This pattern is for the on-screen labels only: day without padding, short month name, full
     * year. loadData uses its own yyyy-MM-dd formatter.
     */
    val sdf: SimpleDateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "user" argument, currentUser stays null and loadData sends an empty uuid.
        arguments?.getString("user")?.let {
            val gson = Gson()
            val planDecoded = gson.fromJson(it, KIOUser::class.java)
            currentUser = planDecoded
        }

        calEnd = Calendar.getInstance()
        calEnd.time = Date()
        calStart = Calendar.getInstance()
        calStart.time = Date()
        // The start goes back seven days from now, so the default range ends today.
        calStart.add(Calendar.DAY_OF_YEAR, -7)
        binding.tvfromdate.text = sdf.format(calStart.time)
        binding.tvtodate.text = sdf.format(calEnd.time)
        loadData()


        // The sheet built into the layout is only made hideable and hidden here. Day details use a
        // separate BottomSheetDialog instead.
        bottomSheetBehavior= BottomSheetBehavior.from(binding.coachDietBottomsheetLayout.bottomSheet)
        (bottomSheetBehavior).isHideable = true;
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        initUI()
        initTargets()
    }

    /**
     * A new adapter is built on every call rather than updating the old one. An empty list hides
     * the week titles and shows notFoundView. Both API paths call this, and failures pass an empty
     * list.
     */
    private fun updateData(data: ArrayList<KIONutritionLogDay>){
        try {
            with(binding) {
                dietMealsCoachrecycler?.adapter = CoachDietPlanMealAdapter(requireContext(), data,this@CoachDietPlanFragment)
                if(data.isEmpty()){
                    weekTitles?.visibility = View.GONE
                    notFoundView?.visibility = View.VISIBLE
                }
                else{
                    weekTitles?.visibility = View.VISIBLE
                    notFoundView?.visibility = View.GONE

                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun openBottomSheet(item: KIONutritionLogDay){
        // A dialog is only created while the fragment has a context. Once shown, it is stretched
        // to the full window height.
        val dialog = if (context != null) BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme) else null
        dialog?.setOnShowListener { dialog ->
            setupFullHeight(dialog as BottomSheetDialog)
        }

        val ui = CoachDietBottomsheetBinding.inflate(LayoutInflater.from(getContext()))
        dialog?.setContentView(ui.root)

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()

        // The close icon dismisses the dialog explicitly.
        ui.imgclose.setOnClickListener {
            dialog?.dismiss()
        }

        // If parsing fails, the raw date string is kept as the heading.
        var previewString = item.date
        try {
            val dateString = item.date
            val dtf: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            // Joda parses the pattern-only date at midnight in the default zone. Converting to the
            // same zone keeps the weekday that "EEEE, d MMM" prints in line with the stored date.
            val date = (DateTime.parse(dateString, dtf)).withZone(DateTimeZone.getDefault())
            previewString = date.toString("EEEE, d MMM")
        }catch (e: Exception){
            e.printStackTrace()
        }

        // The plan day label is appended after " - " only when it is present and non-empty.
        if(item.dietPlanDay != null && item.dietPlanDay?.isEmpty() == false) {
            previewString += " - ${item.dietPlanDay ?: ""}"
        }

        with(ui){
            tvdate?.text = previewString

            dietMealsRecycler?.adapter = DietPlanMealAdapter(requireContext(), null, item.meals ?: ArrayList(), true)
            // The notes view is hidden when notes are null or empty.
            if(item.notes == null || item.notes?.isEmpty() == true){
                notesTextView.visibility = View.GONE
            }
            else{
                notesTextView.visibility = View.VISIBLE
                notesTextView.text = item.notes ?: ""
            }

        }

    }

    private fun initTargets(){
        binding.headerView.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvfromdate.setOnClickListener {


            // Picking a date replaces only calStart's year, month and day, updates the label and
            // reloads at once.
            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calStart.set(year, monthOfYear, dayOfMonth)
                binding.tvfromdate.text = sdf.format(calStart.time)
                loadData()
            }

            val year = calStart.get(Calendar.YEAR)
            val month = calStart.get(Calendar.MONTH)
            val day = calStart.get(Calendar.DAY_OF_MONTH)

            // DatePickerDialog gets the Activity that Extensions.getActivity resolves from the
            // context. If none is found, no picker appears.
            getContext()?.let { it1 -> Extensions.getActivity(it1)?.let { it2 ->
                DatePickerDialog(it2, dateSetListener, year, month, day).show()
            } }
        }


        binding.tvtodate.setOnClickListener {


            val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calEnd.set(year, monthOfYear, dayOfMonth)
                binding.tvtodate.text = sdf.format(calEnd.time)
                loadData()
            }

            val year = calEnd.get(Calendar.YEAR)
            val month = calEnd.get(Calendar.MONTH)
            val day = calEnd.get(Calendar.DAY_OF_MONTH)


            context?.let { it1 -> getContext()?.let { it2 -> Extensions.getActivity(it2) }?.let { it2 ->
                DatePickerDialog(it2, dateSetListener, year, month, day).show()
            } }
        }

        binding.headerView.imgolddietplan?.setOnClickListener {
            // The plan JSON goes through KIODietPlan before being passed on. Gson keeps only the
            // fields that class declares, so the forwarded string holds just those.
            arguments?.getString("plan")?.let {
                val gson = Gson()
                val planDecoded = gson.fromJson(it, KIODietPlan::class.java)
                val encodedPlan = gson.toJson(planDecoded)
                openPlan(encodedPlan)
            }
        }
    }
    fun loadData() {

        // Formatting to yyyy-MM-dd first drops the time of day, so each bound is a whole local
        // date before DateTimeUtils turns it into a timestamp string.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val unixStartDate = DateTimeUtils.convertStrToUnixTimestampKeepLocalDate(
            sdf.format(calStart.time).toString(),
            "yyyy-MM-dd"
        ).toString()
        val unixEndDate = DateTimeUtils.convertStrToUnixTimestampKeepLocalDate(
            sdf.format(calEnd.time).toString(),
            "yyyy-MM-dd"
        ).toString()

        ApiClient.viewClientNutrition(unixStartDate, unixEndDate, currentUser?.uuid ?: "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val gson = Gson()


                    // A null response or null data makes fromJson return null, and toList then
                    // throws. Non-array data makes asJsonArray throw. Both cases land in the catch
                    // and show the empty state.
                    val array = gson.fromJson(
                        response?.let { it.data?.asJsonArray }, Array<KIONutritionLogDay>::class.java
                    ).toList()
                    updateData(ArrayList(array))
                    Log.d("API", "TADA")
                }catch (e: Exception){
                    e.printStackTrace()
                    updateData(ArrayList())
                }
            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?
            ) {
                // Failure also clears the list, so rows from the previous range don't stay on
                // screen.
                Log.e("API", message ?: "")
                updateData(ArrayList())
            }
        })
    }

    private fun initUI(){
        setTheme()
        binding.headerView.titleTextView?.text = "Nutrition Log"

        arguments?.let {
            // The old-plan header button is only made visible when a "plan" argument was supplied.
            // onDestroyView hides it again.
            if (it.containsKey("plan")) {
                binding.headerView.imgolddietplan?.visibility = View.VISIBLE
            }
        }
    }

    private fun openPlan(planString: String){
        // The destination gets the DietPlans section, the plan JSON and the re-encoded current
        // user, so it shows the same client.
        val bundle = Bundle()
        bundle.putSerializable("plansSection", Section.DietPlans)
        bundle.putString("plan", planString)
        bundle.putString("user", Gson().toJson(currentUser))
        // Navigation runs through the host Activity's top nav controller. If the context, Activity
        // or controller lookup yields null, nothing happens.
        context?.let { it1 -> getContext()?.let { it2 -> Extensions.getActivity(it2) }?.let { it2 ->
            Extensions.topNavController(it2)
                ?.let { it3 -> Extensions.navigateTo(it3, R.id.action_CoachDietPlanFragment_to_viewPlanContainerFragment, bundle) }
        } }
    }

    override fun onDestroyView() {
        binding.headerView.imgolddietplan?.visibility = View.GONE
        super.onDestroyView()
    }

    private fun setTheme(){
        // When the theme manager has no accent color, the header icons keep their default tint.
        KIOThemeManager.shared.accentColor()?.let{
            binding.headerView.backButton?.imageTintList = ColorStateList.valueOf(it)
            binding.headerView.imgolddietplan?.imageTintList = ColorStateList.valueOf(it)
            binding.headerView.imgolddietplan?.imageTintList = ColorStateList.valueOf(it)
        }

    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Finds the dialog's own sheet container by its Material id. Without it, the method
        // returns and the dialog keeps its default height.
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout? ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            // Sets the sheet height to the window height in pixels and then expands the sheet, so
            // it opens filling the screen instead of peeking.
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // When context is null, getMetrics is never called and the new DisplayMetrics still holds
        // 0, so 0 is returned.
        return displayMetrics.heightPixels
    }

}
