/*
 * Keeps the loaded forms as LiveData, the last pagination received, and whether another page may
 * still be requested.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOPagination

class CheckInsFormsViewModel : ViewModel() {
    var array = MutableLiveData<ArrayList<KIOCheckInForm>>()
    var pagination: KIOPagination? = null
    var loadMoreEnabled = true
}
