/*
 * Fetches all of a client's logged workouts page by page and lists them newest first. Tapping a
 * row opens the logged-workout screen with the workout and the client passed as JSON. Each
 * loadData makes a fresh collecting list and stores it in currentLoad. Every page callback checks
 * that its list is still the current one, so answers from an older load, such as one for the
 * previous client after setUser, are dropped instead of being mixed in. Pages build up in that
 * list until nextpage stops rising, and then the whole sorted list goes to the inner adapter at
 * once.
 */
package com.valterel.kahunas.workout.logbook.workouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ItemWorkoutHistoryBinding
import com.valterel.kahunas.databinding.WorkoutsHistoryFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * The workouts a client has logged (first plans), newest first; tapping one opens it.
 */
class WorkoutsHistoryFragment : BaseFragment<WorkoutsHistoryFragmentBinding>(WorkoutsHistoryFragmentBinding::inflate) {

    /**
     * Null means the signed-in user is used, both for loading and for the user sent to the opened
     * workout.
     */
    private var user: KIOUser? = null
    private val adapter = WorkoutsAdapter()
    /**
     * Identifies the load in progress; compared by reference in the callbacks, and replaced by
     * every loadData.
     */
    private var currentLoad: ArrayList<KIOLoggedWorkout>? = null

    /** The client whose workouts are listed; the signed-in user when none is set. */
    fun setUser(user: KIOUser?) {
        this.user = user
        // Before the view exists, onViewCreated loads anyway, so a reload starts here only once
        // the view is up.
        if (view != null) loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's calendar is not used on this list.
        binding.calendarView.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        loadData()
    }

    private fun loadData() {
        // Returns before clearing anything when no user uuid is available.
        val userId = user?.uuid ?: DataManager.shared.currentUser?.uuid ?: return
        // Old rows are cleared at once so the previous client's workouts do not show while the new
        // pages load.
        adapter.updateItems(listOf())
        val collected = arrayListOf<KIOLoggedWorkout>()
        currentLoad = collected
        loadPage(userId, 1, collected)
    }

    private fun loadPage(userId: String, page: Int, collected: ArrayList<KIOLoggedWorkout>) {
        ApiClient.oldWorkoutLogs(userId, page, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // If a newer loadData has replaced currentLoad, this old chain stops here and
                // never requests further pages.
                if (view == null || collected !== currentLoad) return
                try {
                    // A page that fails to parse is logged and skipped; paging still follows that
                    // response's pagination.
                    Gson().fromJson(response?.data, Array<KIOLoggedWorkout>::class.java)?.let { collected.addAll(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val next = response?.pagination?.nextpage ?: 0
                // Paging goes on only while nextpage is above the current page. At the end the
                // list is sorted by date in millis, descending, and workouts without a date count
                // as 0 so they go last.
                if (next > page) loadPage(userId, next, collected)
                else adapter.updateItems(collected.sortedByDescending { it.date?.millis ?: 0L })
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view == null || collected !== currentLoad) return
                // On failure the workouts gathered so far are shown unsorted, in the order their
                // pages arrived.
                adapter.updateItems(collected)
                // A message containing "found" (any case) means nothing was found and is not
                // shown; any other failure message is shown to the user.
                if (!(message ?: "").contains("found", true)) {
                    activity?.let { Extensions.showFailureMessage(it, message) }
                }
            }
        })
    }

    private fun openWorkout(workout: KIOLoggedWorkout) {
        val bundle = Bundle()
        bundle.putString("workout", Gson().toJson(workout))
        // The client goes along so the workout screen knows whose workout it shows; with no chosen
        // client it is the signed-in user.
        bundle.putString("user", Gson().toJson(user ?: DataManager.shared.currentUser))
        activity?.topNavController()?.navigateTo(R.id.loggedWorkoutFragment, bundle)
    }

    /**
     * An inner class so that rows can call the fragment's openWorkout.
     */
    private inner class WorkoutsAdapter : RecyclerView.Adapter<WorkoutsAdapter.ViewHolder>() {
        private var items: List<KIOLoggedWorkout> = listOf()

        fun updateItems(newItems: List<KIOLoggedWorkout>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemWorkoutHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val workout = items[position]
            // The title prefers day_title over workout_title. The date is formatted from date,
            // else the raw created_on text is shown, else nothing.
            holder.binding.titleTextView.text = workout.day_title ?: workout.workout_title ?: ""
            holder.binding.dateTextView.text = workout.date?.toString("d MMM yyyy, HH:mm") ?: workout.created_on ?: ""
            holder.binding.menstrualCycleTextView.visibility = View.GONE
            // The listener is set again on every bind so a recycled row opens the workout it now
            // shows.
            holder.binding.root.setOnClickListener { openWorkout(workout) }
        }

        inner class ViewHolder(val binding: ItemWorkoutHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
