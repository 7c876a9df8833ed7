package com.valterel.kahunas.checkIn.viewCheckIn

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewCheckInContainerBinding
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

/**
 * Pages through a client's check-ins starting at the one passed as JSON under "checkIn"; with
 * "isQnA" true it shows that questionnaire alone. An optional "user" (JSON) is the client shown on
 * top, otherwise a coach's screen loads it.
 */
class ViewCheckInContainerFragment : BaseFragment<FragmentViewCheckInContainerBinding>(
    FragmentViewCheckInContainerBinding::inflate
) {
    var provider: ViewCheckInContainerProvider? = null
    /**
     * Public because the pages adapter reads currentUser when creating each page.
     */
    lateinit var viewModel: ViewCheckInContainerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ViewCheckInContainerViewModel::class.java]
        // Arguments seed the view model once; a retained view model keeps its list and user.
        if (viewModel.currentCheckIn.value == null) {
            // A missing "checkIn" leaves this null, so the block runs again on the next view.
            viewModel.currentCheckIn.value = Gson().fromJson(arguments?.getString("checkIn"), KIOCheckIn::class.java)
            viewModel.isQnA = arguments?.getBoolean("isQnA") ?: false
            // Without "user", currentUser stays unset here.
            arguments?.getString("user")?.let {
                viewModel.currentUser.value = Gson().fromJson(it, KIOUser::class.java)
            }
        }
        // The presenter built by the provider reads viewModel.isQnA, so it is set first.
        provider = ViewCheckInContainerProvider(this, viewModel)
    }
}
