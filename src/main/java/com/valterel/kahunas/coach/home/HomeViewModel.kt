/*
 * Keeps the home screen's loaded users, current page and paging flag across HomeProvider calls.
 */
package com.valterel.kahunas.coach.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

class HomeViewModel : ViewModel() {
    var users = MutableLiveData<ArrayList<KIOUser>>()
    var page = 1
    var loadMoreEnabled = true
}
