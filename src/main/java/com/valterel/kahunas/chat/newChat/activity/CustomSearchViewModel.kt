package com.valterel.kahunas.chat.newChat.activity

import io.getstream.chat.android.ui.viewmodel.search.SearchViewModel

/**
 * The message search of one channel: setQuery(text, cid) searches that channel's messages, and
 * bind (chat.newChat.extenstions) shows them.
 */
class CustomSearchViewModel : SearchViewModel()
