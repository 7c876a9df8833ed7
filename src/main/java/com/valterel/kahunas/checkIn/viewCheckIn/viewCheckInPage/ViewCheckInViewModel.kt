/*
 * Holds the check-in being viewed as observable data; null when none has been set.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn

class ViewCheckInViewModel : ViewModel() {
    var currentCheckIn = MutableLiveData<KIOCheckIn?>()
}
