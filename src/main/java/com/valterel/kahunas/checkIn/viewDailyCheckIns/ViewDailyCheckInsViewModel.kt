/*
 * Holds the client whose daily check-ins are viewed as observable data; null when unset.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ViewDailyCheckInsViewModel : ViewModel() {
    var currentUser = MutableLiveData<KIOUser?>()
}
