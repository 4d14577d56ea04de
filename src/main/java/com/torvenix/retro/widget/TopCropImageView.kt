/*
 * Scales the drawable through the image matrix, by the same factor on both axes and with no
 * translation, so the picture's top-left corner stays at the view's top-left. The scale is
 * recomputed whenever the frame or the drawable changes.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** ImageView that scales its picture to cover the view and keeps the picture's top edge in sight. */
class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * fitTop runs after super, so width and height are already the new size.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean = super.setFrame(l, t, r, b).also { fitTop() }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitTop()
    }

    private fun fitTop() {
        val d = drawable ?: return
        // Skips drawables without an intrinsic size, and views not yet laid out.
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || width == 0) return
        // The larger ratio makes the picture cover both sides. For example, a 100×200 view with a
        // 50×50 image gives ratios 2 and 4; 4 wins, so the image becomes 200×200 and its right 100
        // px are cut off.
        val scale = maxOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        imageMatrix = Matrix().apply { setScale(scale, scale) }
    }
}
