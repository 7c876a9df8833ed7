package com.valterel.kahunas.coach.clientView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The client shown by the client view's container (its menu acts on this client).
 */
class ViewClientContainerViewModel : ViewModel() {
    /**
     * Starts null until a client is set.
     */
    val currentUser = MutableLiveData<KIOUser?>()
}
