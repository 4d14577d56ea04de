/*
 * Pull-to-refresh at either horizontal end. side holds the end in use (-1 for none) from the start
 * of a pull until the return animation ends, and refreshing holds from release until
 * onRefreshComplete. A move past the touch slop, toward an end that has a header and where the
 * content can't scroll further, starts a pull. The content then follows half the finger distance.
 * Release either parks the content with the header uncovered and calls the callback, or animates
 * back. onRefreshComplete animates back, and the end of that animation hides the header and clears
 * side.
 */
package com.torvenix.retro.widget.horizontalrefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.torvenix.retro.widget.horizontalrefreshlayout.refreshhead.LoadingRefreshHeader
import kotlin.math.abs

/** Holds a horizontal list; pulling it past an end that has a header uncovers the header, and a far enough pull refreshes that side. */
class HorizontalRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Indexed by START (0) and END (1).
     */
    private val headers = arrayOfNulls<LoadingRefreshHeader>(2)
    private var callback: RefreshCallBack? = null
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var side = -1
    private var refreshing = false
    /**
     * The content is the first child that is not a header.
     */
    private val content: View? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is LoadingRefreshHeader }

    fun setRefreshCallback(callback: RefreshCallBack) { this.callback = callback }

    /** [side]: [START] or [END]. */
    fun setRefreshHeader(header: LoadingRefreshHeader, side: Int) {
        // Replaces any header already set for that end.
        headers[side]?.let { removeView(it) }
        headers[side] = header
        header.visibility = View.INVISIBLE
        // Index 0 draws the header under the content. It is as wide as its own content, full
        // height, and placed at its end.
        addView(header, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, if (side == START) Gravity.START else Gravity.END))
    }

    fun onRefreshComplete() {
        // Does nothing when no pull or refresh is in progress.
        if (side < 0 && !refreshing) return
        refreshing = false
        settle(0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        // Only moves are intercepted, but downX is recorded from the down event either way.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && startPull(ev.x - downX)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            // The content moves by half the finger distance, so a 300 px drag to the left shifts
            // it -150 px.
            MotionEvent.ACTION_MOVE -> if (side >= 0 || startPull(ev.x - downX)) pull((ev.x - downX) / 2)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> release()
        }
        return true
    }

    private fun startPull(dx: Float): Boolean {
        // Returns true while a pull is already running, so the rest of the gesture stays with it.
        // A move below the slop, or during a refresh, starts no new pull.
        if (refreshing || side >= 0 || abs(dx) < slop) return side >= 0
        // A finger moving left uncovers the END header.
        val s = if (dx < 0) END else START
        // No pull without a header for that end, or while the content can still scroll that way.
        // Null content also yields no pull, since null != false.
        if (headers[s] == null || content?.canScrollHorizontally(if (s == END) 1 else -1) != false) return false
        side = s
        headers[s]!!.visibility = View.VISIBLE
        return true
    }

    private fun pull(offset: Float) {
        val header = headers.getOrNull(side) ?: return
        // Clamped so the content can't be pushed past 0 toward the opposite side.
        val t = if (side == END) offset.coerceAtMost(0f) else offset.coerceAtLeast(0f)
        place(t)
        // The header shows "ready" once the pull reaches its full width.
        header.setState(false, abs(t) >= header.width)
    }

    private fun release() {
        val header = headers.getOrNull(side) ?: return
        val t = content?.translationX ?: 0f
        // For example, with a 120 px header, a release at -130 starts a refresh and parks the
        // content at -120. A header not yet measured (width 0) never refreshes.
        if (abs(t) >= header.width && header.width > 0) {
            refreshing = true
            header.setState(true, true)
            // Parks the content exactly one header width in, so the header is fully uncovered.
            settle(if (side == END) -header.width.toFloat() else header.width.toFloat())
            if (side == END) callback?.onRightRefreshing() else callback?.onLeftRefreshing()
        } else settle(0f)
    }

    private fun place(t: Float) {
        content?.translationX = t
        val header = headers.getOrNull(side) ?: return
        // Keeps the header just outside its edge, moving with the content. For END with width 120
        // and t = -60, translationX is 60, so half the header shows.
        header.translationX = if (side == END) header.width + t else t - header.width
    }

    private fun settle(target: Float) {
        val view = content ?: return
        // The update listener moves the header with the content on every animation frame.
        view.animate().translationX(target).setDuration(200).setUpdateListener { place(view.translationX) }
            .withEndAction {
                // Only a return to 0 clears side. Parking for a refresh keeps it, so a later
                // onRefreshComplete still works.
                if (target == 0f && side >= 0) {
                    headers[side]?.visibility = View.INVISIBLE
                    side = -1
                }
            }.start()
    }

    companion object {
        const val START = 0
        const val END = 1
    }
}
