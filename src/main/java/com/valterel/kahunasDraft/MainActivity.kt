package com.valterel.kahunasDraft

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOSceneDelegate
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.template.AESUtils

/**
 * Activity whose creation configures the API client, the theme manager and the saved values for
 * the coach set in resources.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        startKahunas()
    }

    private fun startKahunas () {

        val coachId = this.getString(R.string.coach_id)

        // Package checks pick the base URL first, so a dev-mode server name read below replaces
        // whichever URL they chose.
        if (this.packageName == "com.valterel.kahunas.staging") {
            ApiClient.BASE_URL = ApiClient.BaseUrl.Staging
        }

        if (this.packageName == "com.valterel.kahunas.preprod") {
            ApiClient.BASE_URL = ApiClient.BaseUrl.PreProduction
        }

        if (DataManager.isDevMode()) {
            val s = DataManager.shared.devModeServer
            if(s != null) {
                ApiClient.BASE_URL = ApiClient.BaseUrl.valueOf(s)
            }
        }


        try {
            val enc = this.getString(R.string.server_key)
            // Only a non-empty key resource is decrypted; a failed decrypt is printed and leaves
            // serverKey as it was.
            if(enc.length > 0) {
                ApiClient.serverKey=AESUtils.decrypt(enc)
            }
        }
        catch(e: Exception) {
            e.printStackTrace()
        }

        try {
            // getIdentifier returns 0 when no drawable of that name exists, so builds without a
            // dark logo skip decoding.
            val darkLogoResId = this.resources.getIdentifier("main_dark_logo", "drawable", this.packageName)
            if(darkLogoResId != 0) {
                val bitmap = BitmapFactory.decodeResource(this.resources, darkLogoResId)
                if (bitmap != null) {
                    KIOThemeManager.shared.darkLogoImage = bitmap
                }
            }
        }
        catch(e: Exception){
            e.printStackTrace()
        }

        DataManager.shared.saveString(coachId, "k_coachid")
        // This saves the raw resource string, not the decrypted value assigned to
        // ApiClient.serverKey above.
        DataManager.shared.saveString(this.getString(R.string.server_key), "k_server_key")

        val ctx = this.applicationContext

        // The configuration request receives the application context, while its callback hands
        // this activity to the scene delegate.
        KIOThemeManager.shared.getConfiguration(coachId,
            ctx) {
                KIOSceneDelegate.shared.setCurrentActivityFrom(this)
        }

        // The default theme is optional: a missing resource leaves defaultTheme untouched.
        val resId = resources.getIdentifier("default_theme", "string", packageName)
        if(resId != 0) {
            KIOThemeManager.shared.defaultTheme = this.getString(resId)
        }

        try {
            // Owners id is read the same way, with any exception printed rather than stopping
            // startup.
            val ownersId = resources.getIdentifier("owners_id", "string", packageName)
            if(ownersId != 0) {
                KIOThemeManager.shared.ownersId = this.getString(ownersId)
            }
        }
        catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
