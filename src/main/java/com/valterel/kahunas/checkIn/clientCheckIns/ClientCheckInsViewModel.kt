/*
 * State for a client's check-ins: the client and the loaded check-ins as LiveData, the last
 * pagination received, and whether another page may still be requested.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ClientCheckInsViewModel : ViewModel() {
    var currentUser = MutableLiveData<KIOUser?>()
    var array = MutableLiveData<ArrayList<KIOCheckIn>>()
    var pagination: KIOPagination? = null
    var loadMoreEnabled = true
}
