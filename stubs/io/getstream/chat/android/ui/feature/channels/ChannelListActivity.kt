// Stand-in for Stream Chat UI v6 (not served): an activity that shows a ChannelListFragment.
package io.getstream.chat.android.ui.feature.channels

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class ChannelListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, createChannelListFragment())
                .commit()
        }
    }

    protected open fun createChannelListFragment(): ChannelListFragment = ChannelListFragment.newInstance()
}
