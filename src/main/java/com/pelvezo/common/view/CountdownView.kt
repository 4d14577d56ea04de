/*
 * One Runnable reposts itself every second and keeps the view disabled until it reaches zero.
 * start() stores the idle text and restarts the loop, and detaching cancels it.
 */
package com.pelvezo.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Code-request button: after start() it is disabled and shows the seconds left, then restores its text and calls back. */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    interface Callback {
        fun onCountdownFinished()
    }

    private var callback: Callback? = null
    private var totalTime = 60
    private var left = 0
    private var normalText: CharSequence? = null
    private val tick = object : Runnable {
        override fun run() {
            if (left == 0) {
                text = normalText
                isEnabled = true
                callback?.onCountdownFinished()
                return
            }
            // Shows left, then decrements: with totalTime 3 the view shows 3 s, 2 s and 1 s, and
            // the fourth run restores the text about three seconds after start.
            text = "${left--} s"
            postDelayed(this, 1000)
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Length of the countdown in seconds. */
    fun setTotalTime(seconds: Int) {
        totalTime = seconds
    }

    fun start() {
        removeCallbacks(tick)
        // Saved only when idle, so a restart mid-countdown keeps the original text, not "N s".
        if (left == 0) normalText = text
        left = totalTime
        isEnabled = false
        // Runs the first tick now; with totalTime 0 that restores the text and calls back at once.
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
