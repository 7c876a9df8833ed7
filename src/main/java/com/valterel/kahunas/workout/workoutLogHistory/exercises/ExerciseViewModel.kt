/*
 * Holds the state of an exercise list screen in a ViewModel, so it outlives the view that reads
 * it. Displayed items live in a LiveData list of mixed types, and tags live in a second LiveData.
 * Page state is kept in two separate cursors, one for normal browsing and one for search. The
 * remaining fields are plain flags, the user and swap positions, which callers set before the list
 * is built. Several properties pair with an explicit setX function.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.uiUtils.Section

class ExerciseViewModel : ViewModel() {
    /**
     * Items are typed as Any, so one observed list can hold several row kinds, such as headers and
     * exercises.
     */
    var array = MutableLiveData<ArrayList<Any>>()
    var pagination: KIOPaginationNew? = null
    /**
     * Kept apart from pagination, so a search can page on its own without losing the position of
     * the normal list.
     */
    var searchPagination: KIOPaginationNew? = null
    var loadMoreEnabled = true
    /**
     * JvmName renames the generated property setter on the JVM. Without it, that setter would have
     * the same signature as setAddExerciseSection below and the class would not compile. The same
     * pattern is used for every property that has a set function.
     */
    @set:JvmName("assignAddExerciseSection") var addExerciseSection: String = ""
    fun setAddExerciseSection(value: String) { addExerciseSection = value }
    @set:JvmName("assignShowHeader") var showHeader: Boolean? = false
    fun setShowHeader(value: Boolean?) { showHeader = value }
    @set:JvmName("assignDisableItemClick") var disableItemClick: Boolean? = false
    fun setDisableItemClick(value: Boolean?) { disableItemClick = value }
    @set:JvmName("assignRequestFromAddExercise") var requestFromAddExercise: Boolean? = false
    fun setRequestFromAddExercise(value: Boolean?) { requestFromAddExercise = value }
    var requestFromCreateCircuit: Boolean? = false
    var requestFromTemplate: Boolean? = false

    var tagsCouch = MutableLiveData<TagsCouch>()
    /**
     * Nullable with a null default, so "not set" stays distinct from false. The Boolean? fields
     * above default to false instead.
     */
    @set:JvmName("assignSearchByTags") var searchByTags: Boolean? = null
    fun setSearchByTags(value: Boolean?) { searchByTags = value }
    @set:JvmName("assignAddExerciseToList") var addExerciseToList = false
    fun setAddExerciseToList(value: Boolean) { addExerciseToList = value }
    var assignToUser: KIOUser? = null
    @set:JvmName("assignCurrentUser") var currentUser: KIOUser? = null
    fun setCurrentUser(value: KIOUser?) { currentUser = value }
    @set:JvmName("assignSwapExercise") var swapExercise: Boolean? = null
    fun setSwapExercise(value: Boolean?) { swapExercise = value }
    /**
     * The swap fields are independent nullable values. Nothing here checks that they are set
     * together.
     */
    @set:JvmName("assignSwapMainPosition") var swapMainPosition: Int? = null
    fun setSwapMainPosition(value: Int?) { swapMainPosition = value }
    @set:JvmName("assignSwapMainType") var swapMainType: Int? = null
    fun setSwapMainType(value: Int?) { swapMainType = value }
    @set:JvmName("assignSwapInternalPosition") var swapInternalPosition: Int? = null
    fun setSwapInternalPosition(value: Int?) { swapInternalPosition = value }
    @set:JvmName("assignEnableMultiSelect") var enableMultiSelect: Boolean = false
    fun setEnableMultiSelect(value: Boolean) { enableMultiSelect = value }
    @set:JvmName("assignShowDropdown") var showDropdown: Boolean? = false
    fun setShowDropdown(value: Boolean?) { showDropdown = value }
    var type: Section? = null
    @set:JvmName("assignTagsList") var tagsList: List<String>? = null
    fun setTagsList(value: List<String>?) { tagsList = value }

    /**
     * Defaults to 0, not null, unlike the other Int? fields.
     */
    var coachPreferredSearchType: Int? = 0
}
