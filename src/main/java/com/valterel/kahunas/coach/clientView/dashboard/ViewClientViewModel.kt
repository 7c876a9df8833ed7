package com.valterel.kahunas.coach.clientView.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The client of the dashboard: first the one passed in, then the one the API answers.
 */
class ViewClientViewModel : ViewModel() {
    /**
     * Starts null; LoadDataCallback replaces it with the API's client.
     */
    val currentUser = MutableLiveData<KIOUser?>()
}
