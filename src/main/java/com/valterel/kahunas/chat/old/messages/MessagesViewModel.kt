/*
 * Holds the chat list the screen observes, the current page number, and whether scrolling may load
 * more.
 */
package com.valterel.kahunas.chat.old.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOChat

class MessagesViewModel: ViewModel() {

    var array = MutableLiveData<ArrayList<KIOChat>>()
    var page = 1
    var loadMoreEnabled = true

}
