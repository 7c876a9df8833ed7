package com.valterel.kahunas.videoLib

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOPagination

/**
 * The exercise videos listed so far, the page they reached and whether scrolling to the end loads
 * another page (not while searching, nor past the last page).
 */
class VideoLibViewModel : ViewModel() {
    var array: MutableLiveData<ArrayList<KIOExercise>> = MutableLiveData()
    /**
     * Starts at page 1, not null.
     */
    var pagination: KIOPagination? = KIOPagination(page = 1)
    /**
     * True until a search starts or the last page is in.
     */
    var loadMoreEnabled: Boolean = true
}
