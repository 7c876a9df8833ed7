/*
 * Typed launch contract for MessageListSearchActivity: it takes a channel id and yields the picked
 * message, or null when the search was cancelled.
 */
package com.valterel.kahunas.chat.newChat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.gson.Gson
import io.getstream.chat.android.models.Message

class SearchResultContract : ActivityResultContract<String, Message?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, MessageListSearchActivity::class.java).apply {
            putExtra("extra_cid", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Message? {
        return if (resultCode == Activity.RESULT_OK) {
            // Parses the JSON that the search activity wrote under "message"; any result code
            // other than RESULT_OK gives null.
            Gson().fromJson(intent?.getStringExtra("message"), Message::class.java)
        } else {
            null
        }
    }
}
