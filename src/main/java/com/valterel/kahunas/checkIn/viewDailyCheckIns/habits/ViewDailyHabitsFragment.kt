/*
 * Shows a user's daily habits one week at a time, with buttons to step back or forward a week.
 * After the view is created, the fragment gets a ViewModel. Each change to that ViewModel's
 * selectedDate triggers a network fetch. The JSON reply is parsed into habits and published to
 * weekInfo. The fragment observes weekInfo to refresh the adapter and to switch between the week
 * header and an empty-state view. A user can be supplied before or after the view exists: it is
 * kept in currentUser and also pushed into the ViewModel once there is one.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ViewDailyHabitsFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODailyHabit
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class ViewDailyHabitsFragment: BaseFragment<ViewDailyHabitsFragmentBinding>(ViewDailyHabitsFragmentBinding::inflate) {
    //**************************************************
    // region MARK: - Variables
    //**************************************************

    private var viewModel: ViewDailyHabitsViewModel? = null
    /**
     * Created once per fragment instance and attached to the RecyclerView in initUI.
     */
    private val habitsRecyclerAdapter = ViewDailyHabitsAdapter()

    //**************************************************
    // region MARK: - Outlets
    //**************************************************

    var currentUser: KIOUser? = null
    var user: KIOUser?
        get() = currentUser
        /**
         * The JvmName is needed because this setter would otherwise compile to setUser(KIOUser?),
         * which clashes on the JVM with the setUser method below.
         */
        @JvmName("setUserProperty") set(value) = setUser(value)
    var dateTextView: TextView? = null
    var habitsRecyclerView: RecyclerView? = null

    //**************************************************
    // endregion MARK: - Outlets
    //**************************************************

    //**************************************************
    // endregion MARK: - Variables
    //**************************************************

    //**************************************************
    // region MARK: - Lifecycle
    //**************************************************

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()

        viewModel = ViewModelProvider(this)[ViewDailyHabitsViewModel::class.java]
        // A user the ViewModel already holds wins, since a ViewModel from ViewModelProvider
        // outlives configuration changes. The fragment's currentUser is only a fallback.
        viewModel?.currentUser?.value = viewModel?.currentUser?.value ?: currentUser
        // Every new selectedDate value reloads the week. LiveData also delivers any value already
        // set when observation starts.
        viewModel?.selectedDate?.observe(viewLifecycleOwner) { loadData() }
        viewModel?.weekInfo?.observe(viewLifecycleOwner) {
            habitsRecyclerAdapter.updateItems(it)
            // A null or empty list hides the week header and shows the no-data view instead.
            if (!it.isNullOrEmpty()) {
                binding.weekTitles.visibility = View.VISIBLE
                binding.noHabitsDataView.visibility = View.GONE
            }
            else {
                binding.weekTitles.visibility = View.GONE
                binding.noHabitsDataView.visibility = View.VISIBLE
            }
        }
    }

    //**************************************************
    // endregion MARK: - Lifecycle
    //**************************************************

    //**************************************************
    // region MARK: - UI Setup
    //**************************************************

    fun initUI() {
        dateTextView = binding.dateTextView
        habitsRecyclerView = binding.recyclerView
        habitsRecyclerView?.adapter = habitsRecyclerAdapter

        setTheme()
        initTargets()
    }

    fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // With no accent color, the arrow icons keep their default tint.
        accentColor?.let {
            binding.prevDateImageView.imageTintList = ColorStateList.valueOf(accentColor)
            binding.nextDateImageView.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

    fun initTargets() {
        binding.prevDateButton.setOnClickListener {
            val viewModel = viewModel ?: return@setOnClickListener
            // Each tap moves the date back seven days, for example one Wednesday to the Wednesday
            // before. The selectedDate observer then calls loadData.
            viewModel.selectedDate?.value = viewModel.selectedDate?.value?.minusWeeks(1)
        }

        binding.nextDateButton.setOnClickListener {
            val viewModel = viewModel ?: return@setOnClickListener
            viewModel.selectedDate?.value = viewModel.selectedDate?.value?.plusWeeks(1)
        }
    }

    //**************************************************
    // endregion MARK: - UI Setup
    //**************************************************

    //**************************************************
    // region MARK: - Public Functions
    //**************************************************

    fun setUser(user: KIOUser?) {
        currentUser = user
        viewModel?.currentUser?.value = user
    }

    //**************************************************
    // endregion MARK: - Public Functions
    //**************************************************

    //**************************************************
    // region MARK: - Data Loading
    //**************************************************

    fun loadData() {
        // If the ViewModel, date, user or uuid is missing, nothing is fetched and the displayed
        // list is left unchanged.
        val viewModel = viewModel ?: return
        val selectedDate = viewModel.selectedDate?.value ?: return
        val currentUser = viewModel.currentUser?.value ?: return
        val uuid = currentUser.uuid ?: return
        ApiClient.viewDailyHabits(selectedDate, uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                Log.d("API", response?.data.toString())
                // The date label comes from the server reply, not from selectedDate, and is blank
                // when the reply has none.
                dateTextView?.text = response?.date ?: ""
                try {
                    val gson = Gson()
                    val habitsArray = response?.data?.asJsonArray
                    // Gson maps the JSON array onto KIODailyHabit objects. If data is not a JSON
                    // array, asJsonArray throws, and the catch below publishes an empty list so
                    // the empty-state view appears.
                    val kioDailyHabits = gson.fromJson(habitsArray, Array<KIODailyHabit>::class.java)
                    val habitsList = ArrayList(kioDailyHabits.toList())
                    this@ViewDailyHabitsFragment.viewModel?.weekInfo?.value = habitsList
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    this@ViewDailyHabitsFragment.viewModel?.weekInfo?.value = ArrayList()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // The failure message needs an activity, so it is skipped when the fragment is
                // detached. The list is cleared either way.
                activity?.let {
                    Extensions.showFailureMessage(it, message)
                }
                this@ViewDailyHabitsFragment.viewModel?.weekInfo?.value = ArrayList()
            }
        })
    }

    //**************************************************
    // endregion MARK: - Data Loading
    //**************************************************

}
