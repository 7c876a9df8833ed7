/*
 * Gathers the distinct exercises found in a client's logged workouts by fetching the logs page
 * after page, then shows them sorted by name and narrowed by the search text. loadData empties the
 * shared exercises list and starts at page 1. Each loadPage response merges that page's exercises
 * into the list, and asks for the next page while the server's nextpage is above the current one.
 * When the chain ends, on the last page or on a failure, the refresh spinner stops and showList
 * hands the presenter a filtered, sorted copy. Typing in the search field only re-filters the list
 * already loaded, with no new request.
 */
package com.valterel.kahunas.workout.logbook.exercises

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ExercisesHistoryFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * The exercises a client has logged (first plans), each once, taken from the client's logged
 * workouts page by page; the search field narrows them by name.
 */
class ExercisesHistoryFragment : BaseFragment<ExercisesHistoryFragmentBinding>(ExercisesHistoryFragmentBinding::inflate) {

    /**
     * Null means each load uses the signed-in user from DataManager.shared.currentUser instead.
     */
    private var user: KIOUser? = null
    private var presenter: ExercisesHistoryPresenter? = null
    /**
     * Collects exercises across all pages of one load and is emptied at the start of every
     * loadData; showList reads it but never changes it.
     */
    private val exercises = ArrayList<KIOExercise>()

    /** The client whose exercises are listed; the signed-in user when none is set. */
    fun setUser(user: KIOUser?) {
        this.user = user
        // Before the view exists, onViewCreated will load anyway, so a reload is started here only
        // once the view is up.
        if (view != null) loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        presenter = ExercisesHistoryPresenter(this)

        // The clear button starts hidden and appears only while the search field holds text.
        presenter?.clearButton?.visibility = View.GONE
        presenter?.clearButton?.setOnClickListener { presenter?.clearViews() }
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter?.clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                showList()
            }
        })
        presenter?.swipeRefreshLayout?.setOnRefreshListener { loadData() }
        loadData()
    }

    private fun loadData() {
        // With neither a chosen client nor a signed-in user that has a uuid, nothing is loaded and
        // the list and spinner are left as they are.
        val userId = user?.uuid ?: DataManager.shared.currentUser?.uuid ?: return
        exercises.clear()
        presenter?.swipeRefreshLayout?.isRefreshing = true
        loadPage(userId, 1)
    }

    private fun loadPage(userId: String, page: Int) {
        ApiClient.oldWorkoutLogs(userId, page, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The answer can arrive after the view is destroyed; touching the presenter's
                // views then would fail, so late answers are dropped.
                if (view == null) return
                // A missing or malformed data payload counts as an empty page, so paging still
                // goes on or finishes normally.
                val logs = try {
                    Gson().fromJson(response?.data, Array<KIOLoggedWorkout>::class.java)?.toList()
                } catch (e: Exception) {
                    null
                } ?: listOf()
                logs.flatMap { it.exercises_list.orEmpty() }.map { it.exercise }.forEach { exercise ->
                    val key = exercise.uuid ?: exercise.id ?: exercise.exercises ?: exercise.name
                    // Duplicates are found by the first non-null of uuid, id, exercises and name,
                    // so an exercise logged in two workouts with the same uuid is added once; one
                    // with no uuid or id is matched by its exercises text, then by name.
                    if (exercises.none { (it.uuid ?: it.id ?: it.exercises ?: it.name) == key }) exercises.add(exercise)
                }
                // Paging goes on only while nextpage is above the current page; no pagination, a
                // nextpage of 0, or the same page number again ends the chain, so it cannot
                // request one page forever.
                val next = response?.pagination?.nextpage ?: 0
                if (next > page) {
                    loadPage(userId, next)
                } else {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    showList()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view == null) return
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // "Nothing found" answers just mean an empty list.
                if (!(message ?: "").contains("found", true)) {
                    activity?.let { Extensions.showFailureMessage(it, message) }
                }
                // Exercises from the pages that arrived before the failure are still shown.
                showList()
            }
        })
    }

    private fun showList() {
        // The filter matches the search text anywhere in exercises (or name when that is null),
        // ignoring case, and the sort uses the same text lowercased, so unnamed exercises sort
        // first. A new ArrayList is passed, so the presenter never holds the exercises list
        // itself.
        val text = presenter?.searchTextField?.text?.toString()?.trim().orEmpty()
        val shown = if (text.isEmpty()) exercises
        else exercises.filter { (it.exercises ?: it.name ?: "").contains(text, ignoreCase = true) }
        presenter?.updateList(ArrayList(shown.sortedBy { (it.exercises ?: it.name ?: "").lowercase() }))
    }
}
