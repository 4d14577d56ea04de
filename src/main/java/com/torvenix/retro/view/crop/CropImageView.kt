/*
 * A FrameLayout that shows a bitmap and draws a dimmed frame around a crop window. The window is
 * kept in the bitmap's own pixel coordinates; fit() maps it to view pixels for drawing and
 * converts finger movement back, so cropping needs no conversion. Every new or rotated bitmap and
 * every ratio change goes through resetWindow, which recentres the window. Dragging only moves the
 * window and never resizes it.
 */
package com.torvenix.retro.view.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.torvenix.retro.R
import kotlin.math.min

/**
 * Shows a picture with a crop window over it (attrs cropFixAspectRatio with cropAspectRatioX/Y,
 * cropInitialCropWindowPaddingRatio, cropBorderLineColor/Thickness, cropBackgroundColor); drag moves the window.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val image: ImageView
    private val progress: View
    /**
     * Null until a picture is set. Drawing, touch, rotate and crop all do nothing while it is
     * null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Crop window in bitmap pixels, not view pixels.
     */
    private val window = RectF()
    /**
     * Width divided by height; 0 means the window is free.
     */
    private var aspect = 0f
    /**
     * Fraction of each side of the bitmap left outside the first window.
     */
    private val padding: Float
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val dim = Paint()
    /**
     * Last touch point in view pixels, used to get the move delta.
     */
    private var lastX = 0f
    private var lastY = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.crop_image_view, this, true)
        image = requireViewById(R.id.ImageView_image)
        progress = requireViewById(R.id.CropProgressBar)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView)
        if (a.getBoolean(R.styleable.CropImageView_cropFixAspectRatio, false))
            // X over Y as floats. For example, 16 and 9 give about 1.78.
            aspect = a.getInt(R.styleable.CropImageView_cropAspectRatioX, 1).toFloat() / a.getInt(R.styleable.CropImageView_cropAspectRatioY, 1)
        padding = a.getFloat(R.styleable.CropImageView_cropInitialCropWindowPaddingRatio, 0.1f)
        border.color = a.getColor(R.styleable.CropImageView_cropBorderLineColor, Color.WHITE)
        // The default thickness is 3dp converted to pixels.
        border.strokeWidth = a.getDimension(R.styleable.CropImageView_cropBorderLineThickness, 3 * resources.displayMetrics.density)
        dim.color = a.getColor(R.styleable.CropImageView_cropBackgroundColor, Color.argb(119, 0, 0, 0))
        a.recycle()
        // FrameLayout sets the will-not-draw flag by default; this clears it.
        setWillNotDraw(false)
    }

    /** Fixes the window to x:y (both > 0) or frees it. */
    fun setAspectRatio(x: Int, y: Int) {
        // Either value at 0 or below frees the window. For example, 1 and 1 give 1.0, a square.
        aspect = if (x > 0 && y > 0) x.toFloat() / y else 0f
        // The window is recomputed at once. Before a bitmap exists this returns early, and the
        // next setImageBitmap applies the ratio.
        resetWindow()
    }

    /** Decodes [uri] off the main thread, then shows it; [onError] when it cannot be read. */
    fun setImageUriAsync(uri: Uri, onError: (Exception) -> Unit = {}) {
        progress.visibility = View.VISIBLE
        // Decoding runs on a plain thread. post brings the result back to the UI thread before any
        // view is touched.
        Thread {
            val result = try {
                // An undecodable stream gives null, which error() turns into an
                // IllegalStateException. That way every failure reaches the catch as an exception.
                context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) } ?: error("cannot decode $uri")
            } catch (e: Exception) { e }
            post {
                progress.visibility = View.GONE
                // result is either the Bitmap or the caught exception, so the cast holds.
                if (result is Bitmap) setImageBitmap(result) else onError(result as Exception)
            }
        }.start()
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        image.setImageBitmap(bitmap)
        // A new picture always gets a fresh centred window.
        resetWindow()
    }

    fun rotateImage(degrees: Int) {
        val b = bitmap ?: return
        // Bakes the turn into a new filtered bitmap. At 90 degrees the width and height swap, so
        // setImageBitmap rebuilds the window for the new size.
        setImageBitmap(Bitmap.createBitmap(b, 0, 0, b.width, b.height, Matrix().apply { postRotate(degrees.toFloat()) }, true))
    }

    /** The part of the (rotated) picture inside the window. */
    fun getCroppedImage(): Bitmap? {
        val b = bitmap ?: return null
        // Width and height are clamped between 1 and the bitmap's size, so createBitmap never gets
        // an empty or oversized area.
        val w = window.width().toInt().coerceIn(1, b.width)
        val h = window.height().toInt().coerceIn(1, b.height)
        // The corner is clamped so that corner plus size stays inside the bitmap. For example,
        // left 95.6 with w 50 on a 140-wide bitmap truncates to 95 and becomes 90.
        return Bitmap.createBitmap(b, window.left.toInt().coerceIn(0, b.width - w), window.top.toInt().coerceIn(0, b.height - h), w, h)
    }

    private fun resetWindow() {
        val b = bitmap ?: return
        // Padding is taken off both sides. With 0.1, a 1000x800 bitmap starts from 800x640.
        var w = b.width * (1 - 2 * padding)
        var h = b.height * (1 - 2 * padding)
        // Shrinks whichever side is too long for the ratio. For a square, 800/640 = 1.25 is above
        // 1.0, so w becomes 640.
        if (aspect > 0) if (w / h > aspect) w = h * aspect else h = w / aspect
        // Centred on the bitmap. For 1000x800 and a 640 square this gives left 180, top 80, right
        // 820, bottom 720.
        window.set((b.width - w) / 2, (b.height - h) / 2, (b.width + w) / 2, (b.height + h) / 2)
        invalidate()
    }

    /** Scale and offsets of the fit-centred picture in this view. */
    private fun fit(b: Bitmap): FloatArray {
        // The smaller ratio fits the whole bitmap inside the view. For example, 1000x800 in a
        // 500x500 view gives scale 0.5 and offsets 0 and 50.
        val s = min(width.toFloat() / b.width, height.toFloat() / b.height)
        return floatArrayOf(s, (width - b.width * s) / 2, (height - b.height * s) / 2)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so the dim and the border sit above the picture.
        super.dispatchDraw(canvas)
        val b = bitmap ?: return
        val (s, dx, dy) = fit(b)
        // The window is mapped into view pixels. With the fit above, window left 180 becomes 0 +
        // 180 * 0.5 = 90.
        val r = RectF(dx + window.left * s, dy + window.top * s, dx + window.right * s, dy + window.bottom * s)
        // Four rectangles (above, below, left and right of the window) darken everything but the
        // window without overdrawing it.
        canvas.drawRect(0f, 0f, width.toFloat(), r.top, dim)
        canvas.drawRect(0f, r.bottom, width.toFloat(), height.toFloat(), dim)
        canvas.drawRect(0f, r.top, r.left, r.bottom, dim)
        canvas.drawRect(r.right, r.top, width.toFloat(), r.bottom, dim)
        canvas.drawRect(r, border)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a picture, touches are not consumed.
        val b = bitmap ?: return false
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            val s = fit(b)[0]
            // The finger's move in view pixels divided by the scale gives bitmap pixels. The clamp
            // stops the window at the bitmap's edges; with left at 10, it can move at most 10 to
            // the left.
            val dx = ((event.x - lastX) / s).coerceIn(-window.left, b.width - window.right)
            val dy = ((event.y - lastY) / s).coerceIn(-window.top, b.height - window.bottom)
            window.offset(dx, dy)
            invalidate()
        }
        // Updated on every event, ACTION_DOWN included, so the first move is measured from where
        // the finger went down.
        lastX = event.x
        lastY = event.y
        // Consuming ACTION_DOWN is what makes this view receive the later move events.
        return true
    }
}
