/*
 * Hosts the daily check-in form. When the view is created, it gets a fragment-scoped
 * FillDailyCheckInViewModel, passes both to a new FillDailyCheckInProvider and installs a
 * back-press handler. While completed is false, onPause and onSaveInstanceState call
 * viewModel.saveData() whenever the screen leaves the foreground.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentFillDailyCheckInBinding

class FillDailyCheckInFragment : BaseFragment<FragmentFillDailyCheckInBinding>(
    FragmentFillDailyCheckInBinding::inflate
) {

    companion object {
        val TAG = "fill_daily_check_in_fragment"
    }

    private lateinit var viewModel: FillDailyCheckInViewModel

    var provider: FillDailyCheckInProvider? = null
    var completed : Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the provider is built, because the provider receives this view
        // model.
        viewModel = ViewModelProvider(this).get(FillDailyCheckInViewModel::class.java)

        provider = FillDailyCheckInProvider(this, viewModel)

        backPress()
    }

    private fun backPress() {
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = (activity as? BaseActivity)
                activity?.backAction()
            }
        }
        // The callback is tied to the view lifecycle, so it is removed with the view. If the host
        // is not a BaseActivity, the back press is still consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,callBack)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            if (!completed) {
                viewModel.saveData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        if (!completed) { viewModel.saveData() }
        super.onPause()
    }
}
