/*
 * Lets the user search messages within one channel and hands the chosen message back to the
 * activity that launched it. The channel id arrives in the "extra_cid" extra. It is bound to the
 * search view model together with the result list, and passed again with every query change.
 * Selecting a result returns it as JSON under "message" with RESULT_OK. The close button or a back
 * press returns RESULT_CANCELED with an empty intent.
 */
package com.valterel.kahunas.chat.newChat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.chat.newChat.extenstions.bind
import com.valterel.kahunas.databinding.ActivityMessageListSearchBinding
import com.google.gson.Gson
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView

class MessageListSearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMessageListSearchBinding
    private val searchViewModel: CustomSearchViewModel by viewModels()
    private var channelId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMessageListSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves the id as an empty string rather than null, so bind and setQuery
        // receive that empty value.
        channelId = this.intent.extras?.getString("extra_cid") ?: ""
        searchViewModel.bind(binding.searchResultListView, channelId, this)


        // This listener fires on each text change, not only on submit, so the query is refreshed
        // as the user types.
        binding.searchInputView.setContinuousInputChangedListener { text ->
            searchViewModel.setQuery(
                text,
                channelId
            )
        }

        binding.closeButton.setOnClickListener { setResultCancelled() }

        binding.searchResultListView.setSearchResultSelectedListener(
            object : SearchResultListView.SearchResultSelectedListener {
                override fun onSearchResultSelected(message: Message) {

                    val selectedMessageIntent = Intent()
                    val gson = Gson()
                    // The message is serialized with Gson because the result travels as a string
                    // extra; SearchResultContract reads it back under the same key.
                    val stringMessage = gson.toJson(message)
                    selectedMessageIntent.putExtra("message", stringMessage)
                    setResult(Activity.RESULT_OK, selectedMessageIntent)
                    finish()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, so the input is ready for typing whenever the screen
        // returns.
        binding.searchInputView.requestFocus()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        setResultCancelled()
    }

    private fun setResultCancelled() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }
}
