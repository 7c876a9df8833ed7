/*
 * Shows the Stream channel list with the app theme, search and header, and opens a message screen
 * on tap. onChannelClick passes MessageListActivity the channel's cid and a user id chosen from
 * the current user's role.
 */
package com.valterel.kahunas.chat.newChat.fragment

import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.supportingFiles.DataManager
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.ChannelListActivity
import io.getstream.chat.android.ui.feature.channels.ChannelListFragment

class CustomChannelListActivity : ChannelListActivity() , ChannelListFragment.ChannelListItemClickListener  {
    override fun createChannelListFragment(): ChannelListFragment =
        ChannelListFragment.newInstance {
            // The builder swaps in CustomChannelListFragment as the hosted fragment instead of the
            // default list.
            setFragment(CustomChannelListFragment())
            customTheme(R.style.Theme_Kahunas)
            showSearch(true)
            showHeader(true)
        }

    // Clients open the chat with their own id; coaches open it with the first other member's id.
    override fun onChannelClick(channel: Channel) {
        // An empty string is passed as the id when there is no current user, the user is neither
        // client nor coach, or the channel has no other member.
        startActivity(MessageListActivity.createIntent(this, channel.cid, (
                if (DataManager.shared.currentUser?.isClient == true)
                    DataManager.shared.currentUser?.uuid
                else if (DataManager.shared.currentUser?.isCoach == true)
                    channel.members.filter { it.user.id != DataManager.shared.currentUser?.uuid }.firstOrNull()?.user?.id
                    else null
                ) ?: ""))
    }
}
