/*
 * Drives an exercise list screen: it wires search controls, a tag autocomplete and a paged list,
 * fetches exercises from the server page by page, and hands chosen exercises back to the previous
 * screen. ExerciseProvider attaches listeners to views exposed by ExercisePresenter in its init
 * block, then fires the first load. Every search path runs through search, then loadData, which
 * picks a query type ("", "name" or "tag") from view-model flags and the text, then
 * sendApiRequest, which asks for the page after the stored cursor. Results reach the list only
 * through the view model's array LiveData, which the presenter observes. The two pagination
 * cursors and loadMoreEnabled are shared state that refresh, clear and scroll handlers reset or
 * read.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView.OnEditorActionListener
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
import com.google.gson.Gson

class ExerciseProvider(
    var controller: ExerciseFragment, var viewModel: ExerciseViewModel?
) {

    /**
     * Holds the view references; every UI call below goes through it with null-safe calls, so an
     * absent view silently skips that step.
     */
    private val presenter: ExercisePresenter? = ExercisePresenter(controller)
    /**
     * Exercises ticked for a multi-add, in tap order; it is serialized to JSON only when the add
     * button is pressed.
     */
    private val multiSelectList: ArrayList<KIOExercise> = arrayListOf()

    /**
     * The array observer and recycler callbacks are registered in initTargets before loadData
     * sends the first request, so the first response already has a listener to display it.
     */
    init {
        initTargets()
        initExerciseSearchSpinner()
        initTags()
        loadData()
    }

    //Init header, search fields and button listeners
    private fun initTargets() {
        // Default title; the checks below may overwrite it, and the later one wins, so with both
        // showHeader and requestFromAddExercise set the title ends as add_exercise_camel.
        presenter?.headerMainTitle?.text = "Add Exercise"

        if (controller.viewModel?.showHeader == true) {
            presenter?.headerView?.visibility = View.VISIBLE
            presenter?.headerMainTitle?.text =
                controller.context?.resources?.getString(R.string.exercises_lib)
        }


        if (viewModel?.requestFromAddExercise == true) {
            presenter?.headerMainTitle?.text =
                controller.context?.resources?.getString(R.string.add_exercise_camel)
        }

        if (viewModel?.addExerciseToList == true) {
            presenter?.headerView?.visibility = View.VISIBLE
        }


        // Each new array value replaces the presenter's list. The observer is bound to the view
        // lifecycle, so it stops once the view is destroyed.
        viewModel?.array?.observe(controller.viewLifecycleOwner) { it ->
            presenter?.updateList(it as ArrayList<KIOExercise>)
        }


        // resetPages clears only the search cursor, so a name search restarts at page 1 while the
        // plain-list cursor is kept.
        presenter?.searchButton?.setOnClickListener {
            resetPages()
            search(presenter?.searchTextField?.text.toString())
        }

        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.navigateUp()
        }

        // Returning true consumes the keyboard's search action; other actions fall through to the
        // default handling.
        presenter?.searchTextField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetPages()
                search(presenter?.searchTextField?.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        // With nothing selected it only navigates up and writes no result. Otherwise the flag true
        // tells the previous screen that the JSON holds a list rather than one exercise.
        presenter?.addExercisesButton?.setOnClickListener {
            if (multiSelectList.size > 0) {
                controller.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "addMultipleExercises", true
                )
                controller.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "RESULT_FROM_ADD_EXERCISE", Gson().toJson(multiSelectList)
                )
            }
            controller.findNavController().navigateUp()
        }
        // Search type 0 reads the plain text field and type 1 reads the tag field. A trimmed
        // "chest, legs," from the comma tokenizer is sent as "chest, legs".
        presenter?.autoCompleteTextview?.setOnEditorActionListener(OnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel?.loadMoreEnabled = true
                viewModel?.searchPagination = null
                if (viewModel?.coachPreferredSearchType == 0) {
                    search(presenter?.searchTextField?.text.toString())
                } else if (viewModel?.coachPreferredSearchType == 1) {
                    var text = presenter?.autoCompleteTextview?.text?.toString()?.trim()
                    //remove last comma
                    if (text?.endsWith(",", true) == true) {
                        text = text.dropLast(1)
                    }
                    search(text ?: "")
                }
                return@OnEditorActionListener true
            }
            false
        })


        // Resets both cursors and reloads the unfiltered list. Emptying the fields also fires the
        // text watchers, which hide this button.
        presenter?.clearButton?.setOnClickListener {
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null
            presenter?.searchTextField?.setText("")
            presenter?.autoCompleteTextview?.setText("")
            loadData()
        }

        // Both watchers only toggle the clear button's visibility from the current text.
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                showClearButton(p0.toString())
            }
        })

        presenter?.autoCompleteTextview?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                showClearButton(p0.toString())
            }
        })

        //SETUP RECYCLER
        setupRecycler()
    }

    //Clear the search pages
    private fun resetPages() {
        // The plain-list cursor (pagination) is left untouched here; only refreshes and the clear
        // button null it.
        viewModel?.loadMoreEnabled = true
        viewModel?.searchPagination = null
    }

    //Adapter of the exercises list
    private val recyclerAdapter: ExerciseAdapterNew
        get() = presenter?.itemsRecycler?.adapter as ExerciseAdapterNew

    //Initiate recyclerView
    fun setupRecycler() {

        // recyclerAdapter re-reads and casts the presenter's adapter on each access, so the
        // presenter must already hold an ExerciseAdapterNew when setupRecycler runs.
        recyclerAdapter.setOnItemAddToList { exercise, index ->
            multiSelectList.add(exercise)
            recyclerAdapter.notifyItemChanged(index)
            // The add button appears as soon as one exercise is selected.
            if (multiSelectList.size > 0) {
                presenter?.addExercisesButton?.visibility = View.VISIBLE
            }
        }

        // remove drops the first equal element, and the button hides once the list is empty.
        recyclerAdapter.setOnItemRemoveList { exercise, index ->
            multiSelectList.remove(exercise)
            recyclerAdapter.notifyItemChanged(index)
            if (multiSelectList.size <= 0) {
                presenter?.addExercisesButton?.visibility = View.GONE
            }

        }

        // Taps have three outcomes: a single add returns the exercise JSON with
        // addMultipleExercises false plus the section; a swap returns a bundle of positions, each
        // -1 when unset; otherwise the details screen opens. When disableItemClick is null, the ==
        // false test fails and taps do nothing.
        recyclerAdapter.setOnItemClick { exercise, pos ->
            if (viewModel?.disableItemClick == false) {
                if (viewModel?.addExerciseToList == true) {
                    controller.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "RESULT_FROM_ADD_EXERCISE", Gson().toJson(exercise)
                    )
                    controller.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "addMultipleExercises", false
                    )
                    controller.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "addExerciseSection", viewModel?.addExerciseSection
                    )
                    controller.findNavController().navigateUp()
                } else {
                    if (viewModel?.swapExercise == true) {
                        controller.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "swapbundle", Bundle().apply {
                                putString(
                                    "RESULT_FROM_SWAP_EXERCISE", Gson().toJson(exercise)
                                )
                                putInt("maintype", viewModel?.swapMainType ?: -1)
                                putInt("mainposition", viewModel?.swapMainPosition ?: -1)
                                putInt("internalposition", viewModel?.swapInternalPosition ?: -1)
                            }
                        )
                        controller.findNavController().navigateUp()
                    } else {
                        println("PRESSED_POSITION $pos || $exercise")
                        // Both values are JSON strings, stored with putSerializable because String
                        // is Serializable.
                        val b = Bundle().apply {
                            putSerializable("exercise", Gson().toJson(exercise))
                            putSerializable("user", Gson().toJson(viewModel?.currentUser))
                        }
                        controller.context?.getActivity()?.topNavController()?.navigateTo(
                            R.id.action_workoutCalendarFragment_to_exerciseDetailsNewFragment,
                            b
                        )
                    }
                }
            }
        }

        // Pull-to-refresh clears both cursors and re-enables paging before searching again. Empty
        // text makes loadData take the unfiltered branch.
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel?.loadMoreEnabled = true
            viewModel?.pagination = null
            viewModel?.searchPagination = null

            if (viewModel?.requestFromAddExercise == true) {
                if (viewModel?.coachPreferredSearchType == 0) {
                    search(presenter?.searchTextField?.text.toString())
                } else if (viewModel?.coachPreferredSearchType == 1) {
                    search(presenter?.autoCompleteTextview?.text.toString())
                }
            } else {
                search(presenter?.searchTextField?.text.toString())
            }
        }

        // Fires only when scrollY exactly equals the content height minus the viewport. With
        // content 2400 px and a viewport of 1600 px, it fires at scrollY 800 and requests the next
        // page from the stored cursor.
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (viewModel?.loadMoreEnabled == true) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    if (viewModel?.requestFromAddExercise == true) {
                        if (viewModel?.coachPreferredSearchType == 1) {
                            search(presenter?.autoCompleteTextview?.text.toString())
                        } else if (viewModel?.coachPreferredSearchType == 0) {
                            search(presenter?.searchTextField?.text.toString())
                        }
                    } else {
                        search(presenter?.searchTextField?.text.toString())
                    }
                }
            }
        })

    }

    /**
     * Routes by mode. Outside add-exercise and tag mode, "" loads the plain list and clears the
     * search cursor, "squat,lunge" becomes a tag query because it has a comma, and "squat" becomes
     * a name query. In add-exercise mode, the spinner's type decides between name and tag.
     */
    fun loadData(search: String? = null) {
        println("START_SERCH")
        presenter?.swipeRefreshLayout?.isRefreshing = true

        if (viewModel?.requestFromAddExercise == true) {
            if (viewModel?.coachPreferredSearchType == 0) {
                if (search.isNullOrEmpty()) {
                    viewModel?.searchPagination = null
                    sendApiRequest("", null, viewModel?.pagination)
                } else {
                    sendApiRequest("name", search, viewModel?.searchPagination)
                }
            } else if (viewModel?.coachPreferredSearchType == 1) {
                // Tag search continues from the stored search cursor; new searches and refreshes
                // clear it first.
                sendApiRequest("tag", search, viewModel?.searchPagination)
            }
        } else {
            if (viewModel?.searchByTags == true) {
                val text = StringBuilder("")
                // One tag gives "chest", and two give "chest,back," with the trailing comma kept.
                // Any non-null search then replaces them; search("") yields empty text and hides
                // the fragment.
                if (viewModel?.tagsList?.size == 1) {
                    text.append(viewModel?.tagsList?.get(0))
                } else if ((viewModel?.tagsList?.size ?: 0) > 1) {
                    viewModel?.tagsList?.forEach {
                        text.append(it).append(",")
                    }
                }

                if (search != null) {
                    text.clear()
                    text.append(search)
                }
                if (text.isNotEmpty()) {
                    sendApiRequest("tag", text.toString(), viewModel?.searchPagination)
                } else {
                    // Hidden when there are neither stored tags nor search text, so no request is
                    // made.
                    controller.visibilityCallback?.hideFragment()
                }
            } else {
                if (search.isNullOrEmpty()) {
                    viewModel?.searchPagination = null
                    sendApiRequest("", null, viewModel?.pagination)
                } else if (search.contains(",")) {
                    sendApiRequest("tag", search, viewModel?.searchPagination)
                } else {
                    sendApiRequest("name", search, viewModel?.searchPagination)
                }
            }
        }
    }

    /**
     * Asks for the cursor's next_page, or page 1 when the cursor or its next_page is null. The
     * callback stores the new cursor under the same rule loadData used to pick it: empty search
     * means pagination, otherwise searchPagination.
     */
    private fun sendApiRequest(type: String, search: String?, pagination: KIOPaginationNew?) {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                if (viewModel?.searchByTags == true) {
                    controller.visibilityCallback?.showFragment()
                }
                println("EXERCISE_LISR ${response.toString()}")
                var exercises: KIOExercisesNew? = null
                try {
                    // When parsing fails, exercises stays null: the cursor becomes null, loading
                    // more stops, and the shown list is left unchanged because the let below is
                    // skipped.
                    exercises = Gson().fromJson(response?.data, KIOExercisesNew::class.java)
                } catch (e: Exception) {
                    println("FORMAT_CAPUT $e")
                }

                val auxArray = arrayListOf<Any>()

                // A page above 1 appends to the items already shown; page 1 or a missing page
                // replaces them. For example, current_page 3 returns old items plus the new ones.
                if (search.isNullOrEmpty()) {
                    viewModel?.pagination = exercises?.pagination

                    if ((viewModel?.pagination?.current_page ?: 1) > 1) {
                        auxArray.addAll(viewModel?.array?.value ?: listOf())
                    }
                } else {
                    viewModel?.searchPagination = exercises?.pagination

                    if ((viewModel?.searchPagination?.current_page ?: 1) > 1) {
                        auxArray.addAll(viewModel?.array?.value ?: listOf())
                    }
                }

                // A missing next_page marks the last page, so later scroll-to-bottom events send
                // no request until something re-enables paging.
                if (exercises?.pagination?.next_page == null) {
                    viewModel?.loadMoreEnabled = false
                }

                presenter?.swipeRefreshLayout?.isRefreshing = false
                exercises?.exercises?.let {
                    auxArray.addAll(it)
                    viewModel?.array?.value = auxArray
                    println("FORMATER_ARRAY_OF_EXERCISES ${viewModel?.array?.value}")
                }
            }

            // The spinner is stopped first on every failure. In tag mode, an empty search hides
            // the fragment, while any other search, including null, shows "Nothing found".
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                if (viewModel?.searchByTags == true) {
                    if (search?.isEmpty() != true) {
                        controller.activity?.showFailureMessage("Nothing found")
                    } else {
                        controller.visibilityCallback?.hideFragment()
                    }
                } else {
                    // A message containing "found" in any case counts as an empty result. Paging
                    // stops, and the list is emptied only on a first page (current_page at most 1
                    // or no cursor), so earlier pages stay visible.
                    if (message.orEmpty().contains("found", true)) {
                        viewModel?.loadMoreEnabled = false
                        if (((if (search.isNullOrEmpty()) viewModel?.pagination else viewModel?.searchPagination)?.current_page ?: 1) <= 1) {
                            viewModel?.array?.value = arrayListOf()
                        }
                    } else {
                        controller.activity?.showFailureMessage(message)
                    }
                }
            }
        }

        ApiClient.searchExercise(
            pagination?.next_page ?: 1, type, search, callback
        )
    }


    /**
     * Always passes a non-null string, so loadData's stored-tag branch is used only when loadData
     * is called without an argument.
     */
    fun search(text: String) {
        loadData(text)
    }

    /**
     * Public reset that re-runs the search with the plain field's text, whichever search type the
     * spinner shows.
     */
    fun refreshData() {
        viewModel?.loadMoreEnabled = true
        viewModel?.pagination = null
        viewModel?.searchPagination = null
        search(presenter?.searchTextField?.text.toString())
    }


    /**
     * Spinner position 0 ("Name") and 1 ("Tags") are stored as coachPreferredSearchType, which the
     * other handlers compare against 0 and 1.
     */
    private fun initExerciseSearchSpinner() {
        val list = arrayListOf("Name", "Tags")
        val adapter: ArrayAdapter<*> =
            ArrayAdapter(
                controller.requireContext(), R.layout.item_spinner_exercise_coach, list
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        presenter?.exerciseSearchSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
                ) {
                    // Swaps which input is visible so only the field matching the chosen type can
                    // be typed into.
                    viewModel?.coachPreferredSearchType = p2
                    if (viewModel?.coachPreferredSearchType == 1) {
                        presenter?.autoCompleteTextview?.visibility = View.VISIBLE
                        presenter?.searchTextField?.visibility = View.GONE
                    } else if (viewModel?.coachPreferredSearchType == 0) {
                        presenter?.autoCompleteTextview?.visibility = View.GONE
                        presenter?.searchTextField?.visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }

        presenter?.exerciseSearchSpinner?.adapter = adapter
        presenter?.showSpinner()

    }

    /**
     * Page and page size come from the last TagsCouch's pagination, defaulting to 1 and 12. A body
     * that prints as "[]" is stored as an empty TagsCouch, and the callback gets null on success
     * or the failure message.
     */
    fun getTags(search: String? = null, callback: (error: String?) -> Unit) {
        ApiClient.getTags(
            viewModel?.tagsCouch?.value?.pagination?.current_page ?: 1,
            viewModel?.tagsCouch?.value?.pagination?.per_page ?: 12,
            search,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    println("TAGS ${response?.data.toString()}")
                    if (response?.data?.toString() != "[]") {
                        viewModel?.tagsCouch?.value =
                            Gson().fromJson(response?.data, TagsCouch::class.java)
                    } else {
                        viewModel?.tagsCouch?.value = TagsCouch()
                    }
                    callback.invoke(null)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    callback.invoke(message)
                }
            }
        )
    }

    private fun initTags() {

        // Each new tag set rebuilds the autocomplete adapter; a value without tags is skipped.
        viewModel?.tagsCouch?.observe(controller.viewLifecycleOwner) {
            it?.tags?.let { it1 -> setUpTags(it1) }
        }

        // The error passed to the callback is ignored here; a failed tag load just leaves the
        // autocomplete without suggestions.
        getTags { }
    }


    private fun setUpTags(tags: List<String>?) {
        // The lazy adapter is built once, at setAdapter below. A null tags list yields a null
        // adapter, which leaves no suggestions.
        val adapter by lazy {
            if (tags != null) {
                ArrayAdapter(
                    controller.requireContext(), android.R.layout.simple_dropdown_item_1line, tags
                )
            } else null
        }
        presenter?.autoCompleteTextview?.setAdapter(adapter)
        // CommaTokenizer lets several tags be picked into one field, separated by commas, which is
        // the form the tag queries send.
        presenter?.autoCompleteTextview?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    /**
     * Shows the clear button whenever the field has text and hides it when the text is empty.
     */
    private fun showClearButton(currentText: String?) {
        if (!currentText.isNullOrEmpty()) {
            presenter?.clearButton?.visibility = View.VISIBLE
        } else {
            presenter?.clearButton?.visibility = View.GONE
        }
    }
}
