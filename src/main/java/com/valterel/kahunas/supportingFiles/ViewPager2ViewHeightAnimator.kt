/*
 * Sizes a ViewPager2 to the measured height of its page by rewriting the pager's layout params.
 * setViewPager2 registers a page callback on the pager. That callback blends the height while
 * scrolling, and on each selection it moves a layout listener onto the new page. The listener
 * measures again when the watched page changes height. Pages are looked up in the pager's inner
 * RecyclerView, so only pages that are currently laid out can be measured.
 */
package com.valterel.kahunas.supportingFiles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Makes a ViewPager2 as tall as the page it shows: while swiping, the height moves between the
 * heights of the two pages in view, and it follows a page whose content changes size.
 */
class ViewPager2ViewHeightAnimator {

    private var viewPager: ViewPager2? = null
    private var watchedPage: View? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The height blends the current and next page by the scroll offset. For example, 400
            // and 600 px at offset 0.25 give 450. When the next page cannot be measured, the
            // current page's height is kept.
            val currentHeight = measuredPageHeight(position) ?: return
            val nextHeight = if (positionOffset > 0f) measuredPageHeight(position + 1) ?: currentHeight else currentHeight
            applyHeight((currentHeight + (nextHeight - currentHeight) * positionOffset).toInt())
        }

        override fun onPageSelected(position: Int) {
            watchPage(position)
            measuredPageHeight(position)?.let { applyHeight(it) }
        }
    }

    private val pageLayoutListener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
        if (bottom - top != oldBottom - oldTop) {
            val pager = viewPager ?: return@OnLayoutChangeListener
            // The height is applied in a post, after the layout pass that reported the change
            // rather than from inside it.
            measuredPageHeight(pager.currentItem)?.let { height -> pager.post { applyHeight(height) } }
        }
    }

    /** Starts sizing [viewPager] (and stops sizing the one set before). */
    fun setViewPager2(viewPager: ViewPager2?) {
        // Both listeners come off the previous pager and page. The new pager's page is watched
        // only once a page is selected.
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        watchedPage?.removeOnLayoutChangeListener(pageLayoutListener)
        watchedPage = null
        this.viewPager = viewPager
        viewPager?.registerOnPageChangeCallback(pageCallback)
    }

    private fun pageView(position: Int): View? {
        val recyclerView = viewPager?.getChildAt(0) as? RecyclerView ?: return null
        return recyclerView.layoutManager?.findViewByPosition(position)
    }

    private fun measuredPageHeight(position: Int): Int? {
        val pager = viewPager ?: return null
        val page = pageView(position) ?: return null
        // A page with a single child is measured through that child. The width is exact and the
        // height unlimited, so the content reports its full natural height.
        val content = (page as? android.view.ViewGroup)?.takeIf { it.childCount == 1 }?.getChildAt(0) ?: page
        val width = pager.width - pager.paddingLeft - pager.paddingRight
        if (width <= 0) return null
        content.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return content.measuredHeight + pager.paddingTop + pager.paddingBottom
    }

    private fun watchPage(position: Int) {
        watchedPage?.removeOnLayoutChangeListener(pageLayoutListener)
        watchedPage = pageView(position)
        watchedPage?.addOnLayoutChangeListener(pageLayoutListener)
    }

    private fun applyHeight(height: Int) {
        val pager = viewPager ?: return
        // A zero height, such as from empty content, is ignored, so the pager never collapses.
        if (height <= 0) return
        val params = pager.layoutParams ?: return
        if (params.height != height) {
            params.height = height
            pager.layoutParams = params
        }
    }
}
