/*
 * Footer subclass whose only change to the inherited ball animation is its color, set at
 * construction.
 */
package com.pelvezo.common.other

import android.content.Context
import androidx.core.content.ContextCompat
import com.pelvezo.common.R
import com.scwang.smart.refresh.footer.BallPulseFooter

/** The app's load-more footer: pulsing balls in the accent color. */
class SmartBallPulseFooter(context: Context) : BallPulseFooter(context) {
    init {
        // Resolved through the constructor's context, so the color follows that context's
        // resources.
        setAnimatingColor(ContextCompat.getColor(context, R.color.common_accent_color))
    }
}
