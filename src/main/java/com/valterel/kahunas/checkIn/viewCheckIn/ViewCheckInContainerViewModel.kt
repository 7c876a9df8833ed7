package com.valterel.kahunas.checkIn.viewCheckIn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The check-in opened (currentCheckIn), the client's check-ins paged through beside it, and the
 * client, loaded when a coach views it. isQnA shows the opened questionnaire alone.
 */
class ViewCheckInContainerViewModel : ViewModel() {
    var currentCheckIn = MutableLiveData<KIOCheckIn?>()
    var clientsCheckIns = MutableLiveData<ArrayList<KIOCheckIn>?>()
    var currentUser = MutableLiveData<KIOUser?>()
    /**
     * This is a plain field, not LiveData, so nothing is notified when it changes. It is set
     * before the provider is built.
     */
    var isQnA: Boolean = false
}
