/*
 * Holds the chat screen's state so it outlives the fragment's views: the current user, the loaded
 * messages, paging info and the pending attachments.
 */
package com.valterel.kahunas.chat.old.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOUser
import java.util.ArrayList

class ChatViewModel : ViewModel() {

    var currentUser: MutableLiveData<KIOUser> = MutableLiveData()
    //messages
    var messages = ArrayList<KIOChat>()
    var pagination = MutableLiveData<KIOPagination>()
    //other
    var attachmentsArray = MutableLiveData<ArrayList<KIOAttachment>?>()
}
