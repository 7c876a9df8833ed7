package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The coach's branding, loaded from the API's configuration for the app's coach: accent colour,
 * logo and terms page. Until it arrives the screens keep their layout colours.
 */
class KIOThemeManager {
    companion object {
        /**
         * The getter is renamed because getShared() below would otherwise clash with it on the
         * JVM.
         */
        @get:JvmName("sharedInstance")
        val shared: KIOThemeManager by lazy { KIOThemeManager() }
        fun getShared(): KIOThemeManager = shared

        private const val DEFAULT_TERMS = "https://coaching-portal.example/terms-conditions"
    }

    var coachId: String? = null
    var ownersId: String? = null
    /** "dark" or "light" from the build's default_theme string; anything else follows the system. */
    var defaultTheme: String? = null
    var darkLogoImage: Bitmap? = null
    private var logo: Bitmap? = null
    private var accent: Int? = null

    /**
     * The getter is renamed for the same reason, because of getAppTerms().
     */
    @get:JvmName("appTermsValue")
    var appTerms: String = DEFAULT_TERMS
    val termsLink: String get() = appTerms

    fun getAppTerms(): String = appTerms

    fun accentColor(): Int? = accent

    /** Checked items take the accent colour, the others grey. */
    val colorStateList: ColorStateList
        get() = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(accent ?: Color.DKGRAY, Color.GRAY)
        )

    /** The alpha of the accent's lighter shade (secondary buttons). */
    fun getAlphaValue(): Int = 0x40

    fun logoImage(): Bitmap? =
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) darkLogoImage ?: logo else logo

    fun setAppTheme() {
        AppCompatDelegate.setDefaultNightMode(
            when (defaultTheme) {
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /**
     * Loads the coach's configuration; callBack runs once it is applied, or once it failed, so the
     * app goes on with the layout colours.
     */
    fun getConfiguration(coachId: String, context: Context, callBack: () -> Unit) {
        this.coachId = coachId
        ApiClient.getConfiguration(coachId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val config = response?.data?.takeIf { it.isJsonObject }?.asJsonObject
                config?.get("accent_color")?.takeUnless { it.isJsonNull }?.asString?.let {
                    // An unparseable colour resets the accent to null, and the layout colours are
                    // used.
                    accent = try { Color.parseColor(it) } catch (ex: RuntimeException) { null }
                }
                // A missing or empty value keeps the current terms, which start as DEFAULT_TERMS.
                config?.get("terms")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }?.let { appTerms = it }
                val logoUrl = config?.get("logo")?.takeUnless { it.isJsonNull }?.asString
                // callBack runs exactly once per call: here, after the logo load, or on failure.
                if (logoUrl.isNullOrEmpty()) {
                    callBack()
                } else {
                    loadLogo(logoUrl, callBack)
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // On failure, any branding from an earlier load is kept.
                callBack()
            }
        })
    }

    private fun loadLogo(url: String, callBack: () -> Unit) {
        // execute() blocks, so the logo is fetched off the main thread.
        Thread {
            val request = Request.Builder().url(url)
            // The API's headers are sent with the logo request too.
            ApiHelper().getHeaders(url).forEach { (name, value) -> request.header(name, value) }
            val bitmap = try {
                OkHttpClient().newCall(request.build()).execute().use { response ->
                    response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            Handler(Looper.getMainLooper()).post {
                // The logo is only changed on the main thread. A failed load keeps the previous
                // one.
                if (bitmap != null) logo = bitmap
                callBack()
            }
        }.start()
    }
}
