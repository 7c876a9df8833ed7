package com.valterel.kahunas.chat.old.messages

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentMessagesBinding

/**
 * The coach's conversations (the first chat): the last message with each person, searchable, a
 * page at a time; a row opens its thread (chatFragment).
 */
class MessagesFragment : BaseFragment<FragmentMessagesBinding>(FragmentMessagesBinding::inflate) {
    var provider: MessagesProvider? = null
    private lateinit var viewModel: MessagesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[MessagesViewModel::class.java]
        // The list is read again each time the screen is shown, from the first page.
        viewModel.page = 1
        // Re-enabled, so a last page reached on an earlier visit does not stop paging.
        viewModel.loadMoreEnabled = true
        // Created last, as it reads the paging state just reset.
        provider = MessagesProvider(this, viewModel)
    }
}
