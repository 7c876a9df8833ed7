package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewCheckInBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

/**
 * One check-in's answers: the check-in passed as JSON under "checkIn" is shown and reloaded in
 * full. "isQnA" marks a questionnaire; "user" (JSON) is its client, the signed-in user if absent.
 */
class ViewCheckInFragment : BaseFragment<FragmentViewCheckInBinding>(FragmentViewCheckInBinding::inflate) {
    var provider: ViewCheckInProvider? = null
    var currentUser: KIOUser? = null
    private lateinit var viewModel: ViewCheckInViewModel

    /**
     * Read from the arguments on every call. Without arguments, the page is not a questionnaire.
     */
    fun isQna(): Boolean = arguments?.getBoolean("isQnA") ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ViewCheckInViewModel::class.java]
        // A passed "user" wins; without one, the signed-in user is used.
        currentUser = arguments?.getString("user")?.let { Gson().fromJson(it, KIOUser::class.java) }
            ?: DataManager.shared.currentUser
        // Reset from the arguments on every new view, so the page starts from the check-in handed in.
        viewModel.currentCheckIn.value = Gson().fromJson(arguments?.getString("checkIn"), KIOCheckIn::class.java)
        // Built last, so currentUser and the check-in are already in place when it receives this
        // fragment and the view model.
        provider = ViewCheckInProvider(this, viewModel)
    }
}
