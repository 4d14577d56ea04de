/*
 * A View that draws a faint full ring, a solid arc for progress and the percentage text. At most
 * one ValueAnimator runs: both public animations go through animate, which stops the previous one
 * and starts from the current progress. Calling finishTo100 midway therefore continues smoothly
 * from where the slow run got to. Every frame sets progress and text through setInstantProgress
 * and reports the value to onProgressUpdate.
 */
package com.torvenix.retro.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.torvenix.retro.R

/** Ring with a percentage inside: creeps towards 99% while waiting, then jumps to 100% when the work is done. */
class ProgressCircleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Called on each animation frame with the raw value, not on direct setInstantProgress calls.
     */
    var onProgressUpdate: ((Float) -> Unit)? = null
    /**
     * Percent from 0 to 100; the arc covers progress/100 of the circle.
     */
    private var progress = 0f
    private var text = "0%"
    private var animator: ValueAnimator? = null
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val color: Int
    private val box = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressCircleBar)
        val density = resources.displayMetrics.density
        color = a.getColor(R.styleable.ProgressCircleBar_circleColor, Color.parseColor("#1C2223"))
        ring.strokeWidth = a.getDimension(R.styleable.ProgressCircleBar_circleWidth, 4 * density)
        label.color = a.getColor(R.styleable.ProgressCircleBar_textColor, color)
        label.textSize = a.getDimension(R.styleable.ProgressCircleBar_textSize, 13 * density)
        a.recycle()
    }

    /**
     * The text is shown as given and need not match value.
     */
    fun setInstantProgress(value: Float, text: String) {
        progress = value
        this.text = text
        invalidate()
    }

    /** Slowly from the current value towards 99%; never finishes by itself. */
    fun startProgressAnimation() = animate(progress, 99f, 30_000L, null)

    /** Quickly to 100%, then [done]. */
    fun finishTo100(done: () -> Unit) = animate(progress, 100f, 300L, done)

    fun stopAll() {
        // Listeners are removed before cancel, so a cancelled finishTo100 never runs its done
        // callback.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    private fun animate(from: Float, to: Float, duration: Long, done: (() -> Unit)?) {
        stopAll()
        animator = ValueAnimator.ofFloat(from, to).also {
            it.duration = duration
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener { a ->
                val v = a.animatedValue as Float
                // Truncated rather than rounded, so 99.7 shows "99%".
                setInstantProgress(v, "${v.toInt()}%")
                onProgressUpdate?.invoke(v)
            }
            if (done != null) it.addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also fires on cancel, which is why stopAll removes this listener
                // first.
                override fun onAnimationEnd(animation: Animator) = done()
            })
            it.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val half = ring.strokeWidth / 2
        // Inset by half the stroke, so the ring is not clipped at the view's edges.
        box.set(half, half, width - half, height - half)
        // The track uses the same colour at alpha 40 of 255.
        ring.color = Color.argb(40, Color.red(color), Color.green(color), Color.blue(color))
        canvas.drawOval(box, ring)
        ring.color = color
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 90 degrees.
        canvas.drawArc(box, -90f, 360f * progress / 100f, false, ring)
        // Subtracting half of descent plus ascent centres the text vertically on the middle.
        canvas.drawText(text, width / 2f, height / 2f - (label.descent() + label.ascent()) / 2, label)
    }
}
