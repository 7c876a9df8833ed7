package com.valterel.kahunas.checkIn.viewCheckIn

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInFragment
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.google.gson.Gson

/**
 * One page per check-in of items, each a ViewCheckInFragment given the check-in, whether it is a
 * questionnaire, and the client the container shows (if known yet).
 */
class CheckInPagesAdapter(
    private val items: ArrayList<KIOCheckIn>?,
    val presenter: ViewCheckInContainerPresenter,
    private val qna: Boolean,
    private val controller: ViewCheckInContainerFragment
) : FragmentStateAdapter(controller) {

    /**
     * Null items give no pages.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Each page gets its own JSON copy. The user is read when the page is created, so a page made
     * before it is set gets none.
     */
    override fun createFragment(position: Int): Fragment = ViewCheckInFragment().apply {
        arguments = bundleOf(
            "checkIn" to Gson().toJson(items?.get(position)),
            "isQnA" to qna,
            "user" to controller.viewModel.currentUser.value?.let { Gson().toJson(it) }
        )
    }
}
