/*
 * Hosts the coach's view of one client: start serializes a KIOUser to JSON and passes it as the
 * "user" extra, and onCreate copies that string into the start arguments of the
 * coach_view_client_nav graph so its start destination can read it.
 */
package com.valterel.kahunas.coach.clientView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class ClientViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_view)
        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        val args = Bundle()
        if (intent.hasExtra("user")) {
            args.putString("user", intent.getStringExtra("user"))
        }
        // Setting the graph in code lets the arguments bundle reach the start destination; without
        // a "user" extra the bundle goes in empty.
        navController.setGraph(R.navigation.coach_view_client_nav, args)
    }

    companion object {
        fun start(context: Context, item: KIOUser) {
            val intent = Intent(context, ClientViewActivity::class.java).apply {
                putExtra("user", Gson().toJson(item))
            }
            context.startActivity(intent)
        }
    }
}
