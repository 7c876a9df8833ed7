package com.valterel.kahunas.workout.workoutLogHistory.exercises

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.uiUtils.Section

class ExerciseViewModel : ViewModel() {
    /**
     * Holds mixed row types, so observers must check each element's type before use.
     */
    var array = MutableLiveData<ArrayList<Any>>()
    var pagination: KIOPaginationNew? = null
    var searchPagination: KIOPaginationNew? = null
    /**
     * Stays true until paging reports no more results, which stops further page requests.
     */
    var loadMoreEnabled = true
    var addExerciseSection: String = ""
    var showHeader: Boolean? = false
    var disbaleItemClick: Boolean? = false
    var requestFromAddExercise: Boolean? = false
    var requestFromCreateCircuit: Boolean? = false
    var requestFromTemplate: Boolean? = false

    var tagsCouch = MutableLiveData<TagsCouch>()
    /**
     * Null means no search mode is chosen yet, which differs from an explicit false.
     */
    var searchByTags: Boolean? = null
    var addExerciseToList = false
    var assignToUser: KIOUser? = null
    var currentUser: KIOUser? = null
    var swapExercise: Boolean? = null
    /**
     * The swap fields describe where a replaced exercise sits and are read together when
     * swapExercise is true.
     */
    var swapMainPosition: Int? = null
    var swapMainType: Int? = null
    var swapInternalPosition: Int? = null
    var enableMultiSelect: Boolean = false
    var showDropdown: Boolean? = false
    var type: Section? = null
    var tagsList: List<String>? = null

    var coachPreferredSearchType: Int? = 0
}
