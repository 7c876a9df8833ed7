/*
 * Runs the coach's add-exercise sheet. It wires the presenter's views to searching, paging, tag
 * suggestions and a multi-select list, and pushes server results into the view model's observed
 * list. Every trigger (search button, keyboard search, pull-to-refresh, scroll to bottom, clear)
 * ends in loadData, which picks a search type and a pagination object. loadData then calls
 * sendApiRequest, whose callback merges later pages with the current list and sets
 * viewModel.array; the observer set in initTargets forwards that list to the presenter. Paging
 * state lives in the view model, so clearing pagination or searchPagination before a load makes it
 * fetch page 1.
 */
package com.valterel.kahunas.coach.editPlan.exercises

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExercisesNew
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseAdapterNew
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseViewModel
import com.google.gson.Gson

/**
 * Construction does all the setup. When viewModel is null, every step that reads or writes it is
 * skipped without error.
 */
class ExercisesBottomSheetProvider(var controller: ExercisesBottomSheet, var viewModel: ExerciseViewModel?) {

    /**
     * Holds the exercises picked through the adapter's add action. Its size decides whether the
     * add button shows. remove drops the first equal element.
     */
    private val multiSelectList = arrayListOf<KIOExercise>()

    internal var presenter: ExercisesBottomSheetPresenter? = null

    init {
        // Must be created before the calls below, because each of them reaches the views only
        // through presenter?; with a null presenter they would do nothing.
        presenter = ExercisesBottomSheetPresenter(controller)
        initTargets()
        initExerciseSearchSpinner()
        initTags()
        // Initial load with no search text. The request this becomes depends on the view model
        // flags checked in loadData.
        loadData()
    }

    private fun initTargets() {

        presenter?.headerMainTitle?.text = "Add Exercise"

        if (viewModel?.requestFromAddExercise == true) {
            // Replaces the literal title with the string resource only in the add-exercise flow.
            presenter?.headerMainTitle?.text = controller.context?.resources?.getString(R.string.add_exercise_camel)
        }


        // Bound to the view lifecycle. Both the success and the empty-result paths of
        // sendApiRequest set this value, so every page merge or reset reaches the presenter here.
        viewModel?.array?.observe(controller.viewLifecycleOwner) { exercises ->
            presenter?.updateList(exercises as ArrayList<KIOExercise>)
        }



        presenter?.searchButton?.setOnClickListener {
            // Only searchPagination is cleared, so the search starts at page 1. loadMoreEnabled
            // and pagination keep their values.
            resetPages()
            search(presenter?.searchTextField?.text.toString())
        }

        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.navigateUp()
        }

        // search action listner for text field
        presenter?.searchTextField?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetPages()
                search(presenter?.searchTextField?.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        presenter?.addExercisesButton?.setOnClickListener {
            // The callback runs before the sheet is popped, while controller still holds its
            // state.
            controller.addExerciseCallback?.addMultipleExercisesToDay()
            controller.findNavController().popBackStack()
        }

        presenter?.autoCompleteTextview?.setOnEditorActionListener { v, actionId, event ->

            // search action listener for the auto complete field
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing searchPagination makes the request ask for page 1.
                viewModel?.searchPagination = null

                // handle tags and names
                if (viewModel?.coachPreferredSearchType == 0) {
                    // In name mode this searches the plain field's text, not the text of the
                    // autocomplete field.
                    search(presenter?.searchTextField?.text.toString())
                } else if (viewModel?.coachPreferredSearchType == 1) {
                    // The comma tokenizer leaves a separator after each picked tag. For example,
                    // "legs, core, " trims to "legs, core," and then becomes "legs, core".
                    var finalString = presenter?.autoCompleteTextview?.text?.toString()?.trim()
                    if (finalString?.endsWith(",", true) == true) {
                        finalString = finalString.dropLast(1)
                    }
                    search(finalString ?: "")
                }


                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Resets all paging and re-enables load-more before reloading with no search. Clearing the
        // texts also fires the watchers below, which hide this button.
        presenter?.clearButton?.setOnClickListener {
            // reset search data
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            presenter?.searchTextField?.setText("")
            presenter?.autoCompleteTextview?.setText("")
            loadData(null)
        }


        // Each watcher shows or hides the clear button from the text of the field that just
        // changed.
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                showClearButton(s.toString())
            }
        })

        presenter?.autoCompleteTextview?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                showClearButton(s.toString())
            }
        })

        presenter?.createNewExercise?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_exerciseBottomSheetFragment_to_createNewExerciseFragment, null, true)
        }

        // Needs the presenter to have set an ExerciseAdapterNew on itemsRecycler already, since
        // the casts below throw otherwise.
        setupRecycler()
    }

    private fun resetPages() {
        viewModel?.searchPagination = null
    }

    fun setupRecycler() {

        // on click add to multi select list

        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).setOnItemAddToList { exercise, position ->
            multiSelectList.add(exercise)
            (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).notifyItemChanged(position)
            if (multiSelectList.size > 0) {
                // The add button appears once at least one exercise is selected.
                presenter?.addExercisesButton?.visibility = View.VISIBLE
            }
            // Adding an exercise also opens the instructions screen in multi-exercise mode.
            navigateToEditExerciseInstructions(false, exercise)
        }

        // on click remove, remove item from list
        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).setOnItemRemoveList { exercise, position ->
            multiSelectList.remove(exercise)
            (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).notifyItemChanged(position)

            if (multiSelectList.size <= 0) {
                // The add button is hidden again when the last selection is removed.
                presenter?.addExercisesButton?.visibility = View.GONE
            }

            controller.addExerciseCallback?.addMultipleExercises(exercise)
        }


        // on click exercise
        (presenter?.itemsRecycler?.adapter as ExerciseAdapterNew).setOnItemClick { exercise, position ->

            if (viewModel?.disableItemClick == false) {
                // A null disableItemClick fails the check above, so no navigation happens. The
                // instructions screen opens in single mode only when addExerciseToList is true.
                if (viewModel?.addExerciseToList == true) {
                    navigateToEditExerciseInstructions(true, exercise)
                }
            }


        }

        // swipe to refresh listner
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh resets all paging. Inside the add flow it reloads with the text of
            // the field that matches the search type; outside it, it always uses the plain field.
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            if (viewModel?.requestFromAddExercise == true) {
                if (viewModel?.coachPreferredSearchType == 0) {
                    loadData(presenter?.searchTextField?.text.toString())
                } else if (viewModel?.coachPreferredSearchType == 1)
                    loadData(presenter?.autoCompleteTextview?.text.toString())
            } else {
                loadData(presenter?.searchTextField?.text.toString())
            }
        }

        // scroll listner for recycler
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            v.apply {
                // Fires only at exact bottom: with a 2400px child and a 1600px viewport, that is
                // scrollY 800. Pagination is not reset here, so loadData requests the next page.
                if (viewModel?.loadMoreEnabled == true && this.scrollY == (this.getChildAt(0).measuredHeight - this.measuredHeight)) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true

                    if (viewModel?.requestFromAddExercise == true) {
                        if (viewModel?.coachPreferredSearchType == 1)
                            loadData(presenter?.autoCompleteTextview?.text.toString())
                        else if (viewModel?.coachPreferredSearchType == 0) {
                            loadData(presenter?.searchTextField?.text.toString())
                        }
                    } else {
                        loadData(presenter?.searchTextField?.text.toString())
                    }

                }
            }
        })

    }


    private fun navigateToEditExerciseInstructions(
        singleExercise: Boolean,
        exercise: KIOExercise
    ) {
        val bundle = Bundle()
        // These keys are what the instructions screen receives. The exercise is passed as Gson
        // JSON.
        bundle.putBoolean("sigleExercise", singleExercise)
        bundle.putBoolean("createTemplate", viewModel?.requestFromTemplate ?: false)
        bundle.putString("exerciseSection", viewModel?.addExerciseSection)
        bundle.putString("selectedExercise", Gson().toJson(exercise))
        controller.context?.getActivity()?.topNavController()
            ?.navigateTo(R.id.editExerciseInstructionsFragment, bundle, true)
    }


    /**
     * Picks the request type and pagination from the flags. In the add flow, name mode with empty
     * text browses by pagination, name mode with text searches by "name", and tag mode searches by
     * "tag". Other search-type values send no request.
     */
    fun loadData(search: String? = null) {

        println("START_SERCH")

        // init refresh
        presenter?.swipeRefreshLayout?.isRefreshing = true

        // load for when adding exericis to day
        if (viewModel?.requestFromAddExercise == true) {
            if (viewModel?.coachPreferredSearchType == 0) {
                if (search.isNullOrEmpty()) {
                    viewModel?.searchPagination = null
                    sendApiRequest("", null, viewModel?.pagination)
                } else {
                    sendApiRequest("name", search, viewModel?.searchPagination)
                }
            } else if (viewModel?.coachPreferredSearchType == 1) {
                // Tag mode sends "tag" even when search is null or empty.
                sendApiRequest("tag", search, viewModel?.searchPagination)
            }
        } else {

            // load by tags selected
            if (viewModel?.searchByTags == true) {
                // One tag gives "legs"; ["legs","core"] gives "legs,core," with the trailing comma
                // kept. An empty or null list leaves the builder empty.
                val joinedTags = StringBuilder()

                if (viewModel?.tagsList?.size == 1) {
                    viewModel?.tagsList?.let {
                        joinedTags.append(it[0])
                    }
                } else if ((viewModel?.tagsList?.size ?: 0) > 1) {
                    viewModel?.tagsList?.forEach {
                        joinedTags.append(it)
                        joinedTags.append(",")
                    }
                }
                // A non-empty search replaces the joined tag list. The request sends the built
                // string, which also decides whether a request is made at all.
                search?.takeIf { it.isNotEmpty() }?.let {
                    joinedTags.clear()
                    joinedTags.append(search)
                }

                // With no tags and no search text, no request is sent.
                if (joinedTags.isNotEmpty()) {
                    sendApiRequest("tag", joinedTags.toString(), viewModel?.searchPagination)
                }
            } else {

                // load by seach patter
                if (search.isNullOrEmpty()) {
                    viewModel?.searchPagination = null
                    sendApiRequest("", null, viewModel?.pagination)
                } else {
                    // Any comma selects a tag search: "legs,core" is sent as "tag" and "squat" as
                    // "name".
                    sendApiRequest(
                        if (search.contains(",")) "tag" else "name",
                        search,
                        viewModel?.searchPagination
                    )
                }
            }
        }
    }

    /**
     * Requests page next_page of the given pagination, or page 1 when there is none. The callback
     * captures this call's search and pagination.
     */
    private fun sendApiRequest(type: String, search: String?, pagination: KIOPaginationNew?) {
        val newOnResponse = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                println("EXERCISE_LISR $response")

                var exercisesList: KIOExercisesNew? = null


                try {
                    // If parsing fails, exercisesList stays null. The stored pagination then
                    // becomes null, load-more is disabled, and the list is not emitted.
                    exercisesList =
                        Gson().fromJson(response?.data, KIOExercisesNew::class.java)
                } catch (e: Exception) {
                    println("FORMAT_CAPUT $e")
                }


                val listToEmit = arrayListOf<Any>()

                // Whether search text is present decides which pagination gets updated. On page 2
                // or later the current items come first: 10 old items plus 10 new gives 20. Page
                // 1, or a missing page, replaces the list.
                if (!search.isNullOrEmpty()) {
                    viewModel?.searchPagination = exercisesList?.pagination
                    if ((viewModel?.searchPagination?.current_page ?: 1) > 1) {
                        listToEmit.addAll(viewModel?.array?.value ?: arrayListOf())
                    }
                } else {
                    viewModel?.pagination = exercisesList?.pagination
                    if ((viewModel?.pagination?.current_page ?: 1) > 1) {
                        listToEmit.addAll(viewModel?.array?.value ?: arrayListOf())
                    }
                }

                // no more data, disable load more
                if (exercisesList?.pagination?.next_page == null) {
                    viewModel?.loadMoreEnabled = false
                }

                presenter?.swipeRefreshLayout?.isRefreshing = false
                // Any non-null exercise list is emitted, even an empty one. On a later page that
                // leaves just the earlier items.
                exercisesList?.exercises?.let {
                    listToEmit.addAll(it)
                    viewModel?.array?.value = listToEmit
                    println("FORMATER_ARRAY_OF_EXERCISES ${viewModel?.array?.value}")
                }
            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?
            ) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // In tag mode every failure shows the same text, whatever the server message is.
                if (viewModel?.searchByTags == true) {
                    controller.activity?.showFailureMessage("Nothing found")
                } else {
                    // A failure message containing "found" is not shown as an error: a new search
                    // that found nothing shows no exercises, a further page that found nothing stops paging.
                    if (message?.contains("found", true) == true) {
                        if (pagination == null) viewModel?.array?.value = arrayListOf() else viewModel?.loadMoreEnabled = false
                    } else {
                        controller.activity?.showFailureMessage(message)
                    }
                }
            }

        }

        // The circuit flag picks the endpoint. Both endpoints get the same page, type and search.
        if (viewModel?.requestFromCreateCircuit == true) {
            ApiClient.searchExerciseCircuit(
                pagination?.next_page ?: 1,
                type,
                search,
                newOnResponse
            )
        } else {
            ApiClient.searchExercise(
                pagination?.next_page ?: 1,
                type,
                search,
                newOnResponse
            )
        }
    }

    /**
     * Delegates to loadData. Callers that want page 1 must clear the pagination first.
     */
    fun search(text: String) {
        loadData(text)
    }

    /**
     * Resets all paging, then searches with the plain field's text even when tag mode is selected.
     */
    fun refreshData() {
        viewModel?.loadMoreEnabled = true
        viewModel?.pagination = null
        viewModel?.searchPagination = null
        search(presenter?.searchTextField?.text.toString())
    }

    private fun initExerciseSearchSpinner() {
        val spinnerData = mutableListOf<String>()
        // List order is the mapping: position 0 ("Name") sets search type 0 and position 1
        // ("Tags") sets search type 1.
        spinnerData.add("Name")
        spinnerData.add("Tags")
        val spinnerAdapter =
            ArrayAdapter(controller.requireContext(), R.layout.item_spinner_exercise_coach, spinnerData)

        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_exercise_coach)

        presenter?.exerciseSearchSpinner?.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position is stored as the search type, which loadData,
                // pull-to-refresh and the scroll handler all read.
                viewModel?.coachPreferredSearchType = position
                if (viewModel?.coachPreferredSearchType == 1) {
                    presenter?.autoCompleteTextview?.visibility = View.VISIBLE
                    presenter?.searchTextField?.visibility = View.GONE
                } else if (viewModel?.coachPreferredSearchType == 0) {
                    presenter?.autoCompleteTextview?.visibility = View.GONE
                    presenter?.searchTextField?.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        presenter?.exerciseSearchSpinner?.adapter = spinnerAdapter

        // show spinner
        presenter?.showSpinner()
    }

    fun getTags(search: String? = null, callback: ((error: String?) -> Unit?)) {

        // The page and page size come from the last loaded tags, defaulting to 1 and 12. The
        // callback gets null on success or the failure message.
        val currentPage = viewModel?.tagsCouch?.value?.pagination?.current_page ?: 1
        val perPage = viewModel?.tagsCouch?.value?.pagination?.per_page ?: 12

        ApiClient.getTags(currentPage, perPage, search, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                println("TAGS ${response?.data}")

                // An empty JSON array is not parsed as TagsCouch; an empty TagsCouch is stored
                // instead.
                if (response?.data?.toString() != "[]")
                    viewModel?.tagsCouch?.value = Gson().fromJson(response?.data, TagsCouch::class.java)
                else
                    viewModel?.tagsCouch?.value = TagsCouch()

                callback(null)


            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?
            ) {
                callback(message)
            }

        })
    }

    private fun initTags() {

        // Each new tag result rebuilds the suggestions. A result with null tags leaves the old
        // adapter in place.
        viewModel?.tagsCouch?.observe(controller.viewLifecycleOwner) {
            it?.tags?.let {
                setUpTags(it)
            }
        }

        // Loads the first tag page. The result reaches the field only through the observer above.
        getTags(callback = {})
    }

    private fun setUpTags(tags: List<String>?) {

        // With null tags a null adapter is set, which removes the suggestions.
        val adapter = tags?.let {
            ArrayAdapter(controller.requireContext(), R.layout.item_spinner_exercise_coach, it)
        }
        adapter?.setDropDownViewResource(R.layout.item_spinner_exercise_coach)
        presenter?.autoCompleteTextview?.setAdapter(adapter)
        // The comma tokenizer lets several tags be picked in one field, each followed by a
        // separator.
        presenter?.autoCompleteTextview?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer());
    }

    private fun showClearButton(currentText: String?) {
        if (currentText.isNullOrEmpty()) {
            presenter?.clearButton?.visibility = View.GONE
        } else {
            presenter?.clearButton?.visibility = View.VISIBLE
        }
    }

}
