/*
 * Spacer view whose measured height is the system dimension status_bar_height, looked up by name
 * in the android package. Its width is the size the parent offers.
 */
package com.pelvezo.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A blank view as tall as the status bar, for pages drawn under a transparent status bar. */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getIdentifier returns 0 when the name is not found, and the view then measures zero
        // pixels high.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), if (id > 0) resources.getDimensionPixelSize(id) else 0)
    }
}
