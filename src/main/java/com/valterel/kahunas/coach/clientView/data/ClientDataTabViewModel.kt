package com.valterel.kahunas.coach.clientView.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOGraphItem
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The client of the data tab and the metrics (with a graph) the API lists for them.
 */
class ClientDataTabViewModel : ViewModel() {
    val currentUser = MutableLiveData<KIOUser?>()
    /**
     * Null until the API lists the client's metrics.
     */
    val graphItems = MutableLiveData<ArrayList<KIOGraphItem>?>()
}
