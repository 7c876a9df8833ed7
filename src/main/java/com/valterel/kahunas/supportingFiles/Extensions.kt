package com.valterel.kahunas.supportingFiles

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.supportingFiles.model.KIODocumentType
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

/**
 * Helpers shared by the screens, called both as Extensions.f(x) and as x.f().
 */
object Extensions {

    /** The app's version name, empty when the package can't tell it. */
    fun Context.getAppVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    /** The number a text field holds, null for empty or non-numeric text. */
    fun String?.floatOrNull(): Float? = this?.trim()?.toFloatOrNull()

    /** At most two decimals and no trailing zeros: 1250.0 gives "1250", 7.5 gives "7.5". */
    fun Float.toShortString(): String =
        BigDecimal(toDouble()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /**
     * Also the log tag logLargeString falls back to when given an empty one.
     */
    private const val TAG = "Extensions"

    // ---------------------------------------------------------------------------------------
    // Activities and navigation
    // ---------------------------------------------------------------------------------------

    /** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
    fun getActivity(context: Context?): AppCompatActivity? {
        var current = context
        // Unwraps theme and other wrappers until an activity is found. A context that isn't a
        // ContextWrapper ends the loop with null.
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Without its own JVM name this would clash with getActivity(Context?) above. Both compile to
     * getActivity(Context).
     */
    @JvmName("getActivityOf")
    fun Context.getActivity(): AppCompatActivity? = getActivity(this)

    /**
     * The getter would also compile to getActivity(Context).
     */
    @get:JvmName("activityOf")
    val Context.activity: AppCompatActivity?
        get() = getActivity(this)

    /**
     * The controller of the activity's top navigation host (the fragment with id nav_host_fragment
     * in the coach, client and client-view activities). Throws IllegalStateException when the
     * activity has no such host.
     */
    fun topNavController(activity: FragmentActivity): NavController {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        // Used only when the host isn't found as a NavHostFragment. This lookup throws when the
        // activity has no such host.
        return host?.navController ?: activity.findNavController(R.id.nav_host_fragment)
    }

    @JvmName("topNavControllerOf")
    fun FragmentActivity.topNavController(): NavController = topNavController(this)

    /**
     * Navigates to a destination or action id. With [singleTop] the destination is not stacked a
     * second time when it is already on top (the action's own options are kept). An id that the
     * current destination cannot reach (a second tap while the first navigation runs) is logged
     * and ignored.
     */
    fun navigateTo(navController: NavController?, destinationId: Int, bundle: Bundle? = null, singleTop: Boolean = false) {
        val controller = navController ?: return
        val options = if (singleTop) {
            // Only an action id carries navOptions. For a destination id this is null, and the
            // options become plain single-top with no pop and default animations (-1).
            val actionOptions = controller.currentDestination?.getAction(destinationId)?.navOptions
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(actionOptions?.popUpTo ?: -1, actionOptions?.isPopUpToInclusive ?: false)
                .setEnterAnim(actionOptions?.enterAnim ?: -1)
                .setExitAnim(actionOptions?.exitAnim ?: -1)
                .setPopEnterAnim(actionOptions?.popEnterAnim ?: -1)
                .setPopExitAnim(actionOptions?.popExitAnim ?: -1)
                .build()
        } else {
            null
        }
        try {
            controller.navigate(destinationId, bundle, options)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "navigateTo: ${e.message}")
        }
    }

    /**
     * Own JVM name, so it doesn't clash with the navigateTo(NavController?, ...) above.
     */
    @JvmName("navigateFrom")
    fun NavController.navigateTo(destinationId: Int, bundle: Bundle? = null, singleTop: Boolean = false) =
        navigateTo(this, destinationId, bundle, singleTop)

    /** Whether a destination with this id is anywhere on the controller's back stack. */
    fun isFragmentInBackStack(navController: NavController, destinationId: Int): Boolean =
        try {
            // Throws IllegalArgumentException when no such entry exists, which means false here.
            navController.getBackStackEntry(destinationId)
            true
        } catch (e: IllegalArgumentException) {
            false
        }

    @JvmName("isFragmentInBackStackOf")
    fun NavController.isFragmentInBackStack(destinationId: Int): Boolean = isFragmentInBackStack(this, destinationId)

    /**
     * Starts [activityClass] and finishes [activity]. A [bundle] goes into the intent under [key],
     * or as the intent's extras when no key is given.
     */
    fun switchToActivity(activity: Activity, activityClass: Class<out Activity>, bundle: Bundle? = null, key: String? = null) {
        val intent = Intent(activity, activityClass)
        if (bundle != null) {
            // With a key the bundle is one nested extra, read back with getBundleExtra(key).
            // Without one, its entries become top-level extras.
            if (key != null) intent.putExtra(key, bundle) else intent.putExtras(bundle)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    /** Logs the user out and opens the login screen as the only screen of the task. */
    fun logoutAndMoveToLogin(activity: Activity) {
        // The user is logged out before the login screen starts.
        DataManager.shared.logoutUser()
        val intent = Intent(activity, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /** Opens a document URL in an app that can show it, picked from a chooser titled [title]. */
    fun openDoc(activity: Activity, url: String, title: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // Any failure, including no app for the URL, shows the failure alert instead.
            activity.startActivity(Intent.createChooser(intent, title))
        } catch (e: Exception) {
            showFailureMessage(activity, "Unable to open the file")
        }
    }

    // ---------------------------------------------------------------------------------------
    // Alerts
    // ---------------------------------------------------------------------------------------

    /**
     * Shows an AlertDialog. A button is shown for every non-null title; a button without an
     * action just closes the dialog. Titles and messages that are null or empty are left out.
     */
    private fun presentAlert(
        activity: Activity,
        title: String?,
        message: CharSequence?,
        positiveTitle: String?,
        positiveAction: DialogInterface.OnClickListener?,
        negativeTitle: String?,
        negativeAction: DialogInterface.OnClickListener?,
        neutralTitle: String?,
        neutralAction: DialogInterface.OnClickListener?
    ) {
        // A dialog on a finishing or destroyed activity can't be shown, so the alert is skipped
        // without notice.
        if (activity.isFinishing || activity.isDestroyed) return
        val builder = AlertDialog.Builder(activity)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!message.isNullOrEmpty()) builder.setMessage(message)
        if (positiveTitle != null) builder.setPositiveButton(positiveTitle, positiveAction)
        if (negativeTitle != null) builder.setNegativeButton(negativeTitle, negativeAction)
        if (neutralTitle != null) builder.setNeutralButton(neutralTitle, neutralAction)
        builder.show()
    }

    /**
     * Up to three buttons: positive, negative, neutral. The overloads below take the same alert
     * under the parameter names their callers use, and all map onto this one.
     */
    fun showAlert(
        activity: Activity,
        title: String? = null,
        message: String? = null,
        positiveButtonTitle: String? = "Ok",
        positiveButtonAction: DialogInterface.OnClickListener? = null,
        negativeButtonTitle: String? = null,
        negativeButtonAction: DialogInterface.OnClickListener? = null,
        neutralButtonTitle: String? = null,
        neutralButtonAction: DialogInterface.OnClickListener? = null
    ) {
        presentAlert(
            activity, title, message,
            positiveButtonTitle, positiveButtonAction,
            negativeButtonTitle, negativeButtonAction,
            neutralButtonTitle, neutralButtonAction
        )
    }

    /**
     * Own JVM name, because an extension compiles to a static method taking the activity first. It
     * would clash with the overload above.
     */
    @JvmName("showAlertOn")
    fun Activity.showAlert(
        title: String? = null,
        message: String? = null,
        positiveButtonTitle: String? = "Ok",
        positiveButtonAction: DialogInterface.OnClickListener? = null,
        negativeButtonTitle: String? = null,
        negativeButtonAction: DialogInterface.OnClickListener? = null,
        neutralButtonTitle: String? = null,
        neutralButtonAction: DialogInterface.OnClickListener? = null
    ) = showAlert(
        this, title, message,
        positiveButtonTitle, positiveButtonAction,
        negativeButtonTitle, negativeButtonAction,
        neutralButtonTitle, neutralButtonAction
    )

    /** A single button; the form used with a trailing lambda. */
    fun showAlert(
        activity: Activity,
        title: String?,
        message: String?,
        buttonTitle: String?,
        action: DialogInterface.OnClickListener?
    ) = showAlert(activity, title, message, buttonTitle, action, null, null, null, null)

    /**
     * Shares the JVM name showAlertOn with the extension above. Their parameter counts differ, so
     * they don't clash.
     */
    @JvmName("showAlertOn")
    fun Activity.showAlert(
        title: String?,
        message: String?,
        buttonTitle: String?,
        action: DialogInterface.OnClickListener?
    ) = showAlert(this, title, message, buttonTitle, action)

    /** Positive and negative buttons with a neutral one between them that only closes the dialog. */
    fun showAlert(
        activity: Activity,
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        positiveButtonAction: DialogInterface.OnClickListener?,
        neutralButtonTitle: String?,
        negativeButtonTitle: String?,
        negativeButtonAction: DialogInterface.OnClickListener?
    ) = showAlert(
        activity, title, message,
        positiveButtonTitle, positiveButtonAction,
        negativeButtonTitle, negativeButtonAction,
        neutralButtonTitle, null
    )

    /**
     * Listeners before titles and no message. The parameter order is what tells these overloads
     * apart.
     */
    fun showAlert(
        activity: Activity,
        title: String?,
        onPositiveClickListener: DialogInterface.OnClickListener?,
        onNegativeClickListener: DialogInterface.OnClickListener?,
        positiveTitle: String?,
        negativeTitle: String?
    ) = showAlert(activity, title, null, positiveTitle, onPositiveClickListener, negativeTitle, onNegativeClickListener)

    /**
     * Titles each before their listener, and no message.
     */
    fun showAlert(
        activity: Activity,
        title: String?,
        yesBtnText: String?,
        yesBtnPressed: DialogInterface.OnClickListener?,
        cancelBtnText: String?,
        cancelBtnPressed: DialogInterface.OnClickListener?
    ) = showAlert(activity, title, null, yesBtnText, yesBtnPressed, cancelBtnText, cancelBtnPressed)

    /**
     * Without its own JVM name this would compile to the same signature as the overload above.
     */
    @JvmName("showAlertWithPrimary")
    fun Activity.showAlert(
        title: String?,
        btnPrimary: String?,
        onPrimaryPressed: DialogInterface.OnClickListener?,
        btnSecondary: String?,
        onSecondaryPressed: DialogInterface.OnClickListener?
    ) = showAlert(this, title, null, btnPrimary, onPrimaryPressed, btnSecondary, onSecondaryPressed)

    fun Activity.showAlert(
        title: String?,
        message: String?,
        doneTitle: String?,
        onDone: DialogInterface.OnClickListener?,
        cancel: String? = null,
        onCancel: DialogInterface.OnClickListener? = null
    ) = showAlert(this, title, message, doneTitle, onDone, cancel, onCancel)

    /**
     * Both titles come before both listeners.
     */
    fun Activity.showAlert(
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        positiveCompletion: DialogInterface.OnClickListener?,
        negativeCompletion: DialogInterface.OnClickListener?
    ) = showAlert(this, title, message, positiveButtonTitle, positiveCompletion, negativeButtonTitle, negativeCompletion)

    /**
     * The negative listener comes before its title.
     */
    fun Activity.showAlert(
        title: String?,
        message: String?,
        positiveActionName: String?,
        positiveAction: DialogInterface.OnClickListener?,
        negativeAction: DialogInterface.OnClickListener?,
        negativeActionName: String?
    ) = showAlert(this, title, message, positiveActionName, positiveAction, negativeActionName, negativeAction)

    /**
     * Handlers first, then titles. acceptButton is the positive button.
     */
    fun Activity.showAlert(
        title: String?,
        message: String?,
        acceptHandler: DialogInterface.OnClickListener?,
        cancelHandler: DialogInterface.OnClickListener?,
        acceptButton: String?,
        cancelButton: String?
    ) = showAlert(this, title, message, acceptButton, acceptHandler, cancelButton, cancelHandler)

    /**
     * No title, one button.
     */
    fun Activity.showAlert(
        message: String?,
        positiveButtonTitle: String?,
        completion: DialogInterface.OnClickListener?
    ) = showAlert(this, null, message, positiveButtonTitle, completion)

    /** A failed request or check: the message (or a generic one) with an Ok button. */
    fun showFailureMessage(activity: Activity, message: String?) {
        // A null or blank message becomes the generic one.
        val text = if (message.isNullOrBlank()) "Something went wrong. Please try again." else message
        presentAlert(activity, null, text, "Ok", null, null, null, null, null)
    }

    @JvmName("showFailureMessageOn")
    fun Activity.showFailureMessage(message: String?) = showFailureMessage(this, message)

    /** An information popup whose message is HTML (callers turn newlines into <br>). */
    fun showInfoMessage(activity: Activity, title: String?, message: String?) {
        // The message is read as HTML, so "<" or "&" in plain text is taken as markup. Null shows
        // an empty message.
        val text = HtmlCompat.fromHtml(message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        presentAlert(activity, title, text, "Ok", null, null, null, null, null)
    }

    /** The full text of an exercise's reps when it doesn't fit its row. */
    fun showRepsDialog(context: Context?, title: String?, message: String?) {
        // A context with no activity behind it shows nothing.
        val activity = getActivity(context) ?: return
        presentAlert(activity, title, message, "Ok", null, null, null, null, null)
    }

    // ---------------------------------------------------------------------------------------
    // Keyboard and views
    // ---------------------------------------------------------------------------------------

    /** Hides the soft keyboard shown for [view] (or for the focused view) and clears its focus. */
    fun closeSoftKeyboard(activity: Activity, view: View?) {
        // With no view given and nothing focused, there is nothing to hide.
        val target = view ?: activity.currentFocus ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(target.windowToken, 0)
        target.clearFocus()
    }

    @JvmName("closeSoftKeyboardOn")
    fun Activity.closeSoftKeyboard(view: View?) = closeSoftKeyboard(this, view)

    fun Fragment.hideKeyboard() {
        val activity = activity ?: return
        // The focused view inside the fragment, else its root view.
        closeSoftKeyboard(activity, view?.findFocus() ?: view)
    }

    /**
     * Limits the text to numbers with at most [decimals] digits after the point (a comma counts as
     * the point too); the filters already set stay.
     */
    fun addDecimalLimiter(editText: EditText, decimals: Int) {
        // With decimals 2, "12.5", "12,50", ".5" and "" pass, while "12.505", "-1" and "1a" are
        // refused. With 0 or less, digits only.
        val pattern = if (decimals > 0) Regex("^[0-9]*([.,][0-9]{0,$decimals})?$") else Regex("^[0-9]*$")
        val limiter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
            // Null keeps the edit; "" drops all of it.
            if (pattern.matches(result)) null else ""
        }
        // Appended, so filters already set stay in force.
        editText.filters = editText.filters + limiter
    }

    @JvmName("addDecimalLimiterTo")
    fun EditText.addDecimalLimiter(decimals: Int) = addDecimalLimiter(this, decimals)

    /** Crosses the text out, or removes the line. */
    fun showStrikeThrough(textView: TextView, show: Boolean) {
        textView.paintFlags = if (show) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Sets the fill colour of [backgroundView]'s background drawable, keeping its shape, and
     * redraws [view].
     */
    fun changeDrawableBackgroundColor(view: View, backgroundView: View, color: Int) {
        // Mutated so views sharing the same drawable keep their colour.
        when (val background = backgroundView.background?.mutate()) {
            is GradientDrawable -> background.setColor(color)
            is ShapeDrawable -> background.paint.color = color
            is ColorDrawable -> background.color = color
            // A view with no background gets a plain colour.
            null -> backgroundView.setBackgroundColor(color)
            else -> background.setTint(color)
        }
        view.invalidate()
    }

    /** Widens the view's touch area to at least 48dp square through its parent. */
    fun View.accessibleTouchTarget() {
        val parentView = parent as? View ?: return
        // Posted because the hit rect is only known after layout.
        parentView.post {
            // At density 2 this is 96px. A 60×40px view widens by 18px on each side and by 28px
            // above and below.
            val minSize = (48 * resources.displayMetrics.density).toInt()
            val area = Rect()
            getHitRect(area)
            val extraWidth = max(0, minSize - area.width()) / 2
            val extraHeight = max(0, minSize - area.height()) / 2
            area.left -= extraWidth
            area.right += extraWidth
            area.top -= extraHeight
            area.bottom += extraHeight
            // A parent holds one delegate, so a later call for a sibling replaces this one.
            parentView.touchDelegate = TouchDelegate(area, this)
        }
    }

    // ---------------------------------------------------------------------------------------
    // Text, dates and durations
    // ---------------------------------------------------------------------------------------

    /** Chat text as HTML: markup characters escaped, links made into anchors, newlines into <br>. */
    fun String?.formatChatTextAsHTML(): String? {
        val text = this ?: return null
        // Escaped first, so markup characters show as typed. Links are then found in the escaped
        // text.
        val escaped = TextUtils.htmlEncode(text)
        val linked = Patterns.WEB_URL.toRegex().replace(escaped) { match ->
            val url = match.value
            // A link typed without a scheme opens over https.
            val href = if (url.contains("://")) url else "https://$url"
            "<a href=\"$href\">$url</a>"
        }
        // "\r\n" goes first so a CRLF break becomes one <br> with no stray "\r".
        return linked.replace("\r\n", "<br>").replace("\n", "<br>")
    }

    /** A "yyyy-MM-dd HH:mm:ss" date as "d MMM, yyyy"; [fallback] when it can't be read. */
    fun changeExtendedToShortFormat(date: String, fallback: String): String =
        try {
            // Text that doesn't match throws, and the fallback is returned.
            val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
            // The month name follows the device locale.
            if (parsed == null) fallback else SimpleDateFormat("d MMM, yyyy", Locale.getDefault()).format(parsed)
        } catch (e: Exception) {
            fallback
        }

    /**
     * Hours and minutes of [millis] as numbers in text, and the display text of [displayMillis]
     * ("1h 30m", or "45m" under an hour): always three entries.
     */
    fun getHoursAndMins(millis: Long, displayMillis: Long): List<String> {
        // Whole minutes, with seconds cut off. 5,400,000 ms gives "1" and "30"; a displayMillis of
        // 2,700,000 gives "45m".
        val totalMinutes = millis / 60_000
        val displayMinutes = displayMillis / 60_000
        val displayHours = displayMinutes / 60
        val text = if (displayHours > 0) "${displayHours}h ${displayMinutes % 60}m" else "${displayMinutes % 60}m"
        return listOf((totalMinutes / 60).toString(), (totalMinutes % 60).toString(), text)
    }

    /** Milliseconds rounded to the nearest whole minute. */
    fun getRoundedMins(millis: Long): Long = ((millis + 30_000) / 60_000) * 60_000

    /** Logs text of any length in chunks that logcat doesn't cut. */
    fun logLargeString(tag: String, text: String) {
        // Tags are cut to 23 characters, the limit older Android versions enforce. An empty tag
        // becomes TAG.
        val logTag = tag.take(23).ifEmpty { TAG }
        var start = 0
        while (start < text.length) {
            // Chunks of 3,000 characters. logcat cuts a line much longer than that.
            val end = minOf(start + 3_000, text.length)
            Log.d(logTag, text.substring(start, end))
            start = end
        }
    }

    // ---------------------------------------------------------------------------------------
    // Files
    // ---------------------------------------------------------------------------------------

    /** The kind of a file from the extension of its name or URL (query and fragment ignored). */
    fun String.getFileType(): KIOFileType {
        // Case doesn't matter. A name with no extension is Other.
        return when (fileExtension(this)) {
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif" -> KIOFileType.Photo
            "mp4", "mov", "m4v", "avi", "mkv", "webm", "3gp" -> KIOFileType.Video
            "mp3", "m4a", "aac", "wav", "ogg", "oga", "opus", "amr", "3ga", "flac" -> KIOFileType.Audio
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "odt", "pages" -> KIOFileType.Document
            else -> KIOFileType.Other
        }
    }

    /** DOC and DOCX by extension; everything else is read as a PDF. */
    fun getDocumentType(url: String): KIODocumentType =
        when (fileExtension(url)) {
            "docx" -> KIODocumentType.DOCX
            "doc" -> KIODocumentType.DOC
            else -> KIODocumentType.PDF
        }

    /**
     * "dir/File.PDF?v=2#p" gives "pdf". "folder.v2/readme" gives "", since that dot is before the
     * last "/".
     */
    private fun fileExtension(nameOrUrl: String): String =
        nameOrUrl.substringBefore('#').substringBefore('?').substringAfterLast('/')
            .substringAfterLast('.', "").lowercase(Locale.ROOT)

    // ---------------------------------------------------------------------------------------
    // Lists and JSON
    // ---------------------------------------------------------------------------------------

    /** The items of a popup menu, in order, as a list the caller may still trim. */
    fun <T> generateCustomListItemsList(items: List<T>): ArrayList<T> = ArrayList(items)

    /** Gson that reads untyped numbers as Long when whole and as Double otherwise. */
    fun getGsonWithNumberPolicy(): Gson =
        GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()

    /**
     * One shared instance, created on first use.
     */
    @get:JvmName("gsonWithNumberPolicyValue")
    val gsonWithNumberPolicy: Gson by lazy { getGsonWithNumberPolicy() }
}
