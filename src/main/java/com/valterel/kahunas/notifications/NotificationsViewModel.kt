/*
 * Holds the notifications screen's state: the loaded list as LiveData, the paging info, the
 * load-more flag and an optional sender filter.
 */
package com.valterel.kahunas.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIONotification
import com.valterel.kahunas.supportingFiles.model.KIOPagination

class NotificationsViewModel: ViewModel() {

    var pagination : KIOPagination? = null
    var selectedUser: String? = null //Null = All otherwise value is selected user's sender id
        /**
         * The JVM name stops the property's generated setter from clashing with setSelectedUser,
         * which has the same signature.
         */
        @JvmName("setSelectedUserProperty") set

    fun setSelectedUser(uuid: String?) { selectedUser = uuid }

    var notificationsList = MutableLiveData<ArrayList<KIONotification>>()
    var loadMoreEnabled = true

    /**
     * With no filter it returns the LiveData's own list, or null before the first load. With a
     * filter it returns a new list of items whose sender_uuid matches.
     */
    fun filteredArray(): ArrayList<KIONotification>? {
        return if (selectedUser.isNullOrEmpty())
            notificationsList.value
        else
            ArrayList(notificationsList.value?.filter { it.sender_uuid == selectedUser}?: emptyList())
    }
}
