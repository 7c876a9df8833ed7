/*
 * Waits for an "update_badges" broadcast and then asks the main fragment for the current user's
 * role to refresh its badges.
 */
package com.valterel.kahunas.supportingFiles.clientFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valterel.kahunas.client.ClientMainFragment
import com.valterel.kahunas.coach.CoachMainFragment
import com.valterel.kahunas.supportingFiles.DataManager

/**
 * Helper to update the client or coach badges when an "update_badges" broadcast arrives.
 */
class UpdateBadgesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        if (intent?.action == "update_badges") {
            //update latest badges
            if (DataManager.shared.currentUser?.isClient() == true) {
                // The client check comes first. If the static instance or its provider is null,
                // the call does nothing.
                ClientMainFragment.instance?.provider?.updateBadgesFromBroadcast()
            } else if (DataManager.shared.currentUser?.isCoach() == true) {
                CoachMainFragment.instance?.updateBadgesFromBroadcast()
            }

        }
    }

}
