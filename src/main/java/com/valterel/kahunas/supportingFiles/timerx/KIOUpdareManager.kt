package com.valterel.kahunas.supportingFiles.timerx

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user that this version of the app is no longer served and opens its store page.
 */
class KIOUpdareManager {
    companion object {
        /**
         * Created on first use and shared from then on.
         */
        val shared: KIOUpdareManager by lazy { KIOUpdareManager() }
    }

    fun forceToUpdate(activity: Activity?) {
        // A null activity shows nothing.
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle("Update required")
            .setMessage("A new version of the app is available. Please update to continue.")
            .setCancelable(false)
            .setPositiveButton("Update") { _, _ ->
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                )
            }
            .show()
    }
}
