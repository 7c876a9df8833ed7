/*
 * Hosts the calendar screen: once the view exists it gets the view model, sets its time format,
 * decodes an optional JSON user from the "user" argument, then builds the provider from itself and
 * the view model.
 */
package com.valterel.kahunas.calendar

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.CalendarMainFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class CalendarMainFragment :
  BaseFragment<com.valterel.kahunas.databinding.CalendarMainFragmentBinding>(CalendarMainFragmentBinding::inflate) {
  lateinit var viewModel: CalendarMainViewModel
  var provider: CalendarMainProvider? = null
  var selectedUser: KIOUser? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(this).get(CalendarMainViewModel::class.java)
    viewModel.setTimeFormat(requireContext())
    if (arguments != null && arguments!!.containsKey("user")) {
      val gson = Gson()
      selectedUser = gson.fromJson(arguments?.getString("user"), KIOUser::class.java)
    }
    // Created last, after the view model and selectedUser are set.
    provider = CalendarMainProvider(this, viewModel)
  }
}
