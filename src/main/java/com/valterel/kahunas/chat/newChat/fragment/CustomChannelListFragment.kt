/*
 * Adds a back button to Stream's channel list once that list's view exists. onViewCreated lets the
 * base fragment build its layout first, then inserts an accent-tinted ImageView as the root's
 * first child, sized with dpToPx. A tap on the button goes through the activity's
 * OnBackPressedDispatcher.
 */
package com.valterel.kahunas.chat.newChat.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import io.getstream.chat.android.ui.feature.channels.ChannelListFragment
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels of the [context]'s screen. */
fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
        .roundToInt()

/**
 * The hosted chat's channel list with a back button (in the coach's accent colour) above its
 * header, which leaves the channel list.
 */
class CustomChannelListFragment : ChannelListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the root view is not a ViewGroup, the method returns and the list shows without a
        // button.
        addBackButton(view as? ViewGroup ?: return)
    }

    private fun addBackButton(root: ViewGroup) {
        val context = root.context
        val backButton = ImageView(context).apply {
            id = View.generateViewId()
            isClickable = true
            isFocusable = true
            setImageResource(R.drawable.ic_arrow_back)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            contentDescription = "Back button"
            // With no accent colour, the icon keeps its own colours.
            KIOThemeManager.shared.accentColor()?.let {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it))
            }
            // Once the fragment is detached there is no activity, and a tap does nothing.
            setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        // The button is 25 dp square with 16 dp start and top margins; at density 3.0 that is 75
        // px with 48 px margins.
        val params = ViewGroup.MarginLayoutParams(dpToPx(25, context), dpToPx(25, context)).apply {
            marginStart = dpToPx(16, context)
            topMargin = dpToPx(16, context)
        }
        // Index 0 places the button before every child the base fragment added.
        root.addView(backButton, 0, params)
    }
}
