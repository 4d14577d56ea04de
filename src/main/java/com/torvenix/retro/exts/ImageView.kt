/*
 * Provides image helpers for ImageView: loadImage fetches a URL through Glide with a center crop
 * and 5 dp rounded corners, while setTopCropMatrix scales the drawable to cover the view, centres
 * it horizontally and pins its top edge; setupAutoTopCrop reapplies that matrix after the next
 * post and on every global layout.
 */
package com.torvenix.retro.exts

import android.graphics.Matrix
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.torvenix.retro.R
import utils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.max

fun ImageView.loadImage(url: String) {
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(
            CenterCrop(),
            RoundedCorners(ScreenUtils.dpToPx(context, 5)),
        )
        .placeholder(R.drawable.image_loading_ic)// 缓冲图片
        .error(R.drawable.image_error_ic)// 异常图片
        .dontAnimate()
        .into(this)

}

/**
 * 方法 1：只需调用一次（如果需要监听尺寸变化可加监听）
 */
fun ImageView.setTopCropMatrix() {
    scaleType = ImageView.ScaleType.MATRIX

    val drawable = drawable ?: return

    val drawableWidth = drawable.intrinsicWidth
    val drawableHeight = drawable.intrinsicHeight
    val viewWidth = width
    val viewHeight = height

    // Skips the matrix until the drawable has an intrinsic size and the view has been laid out.
    if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return

    // 计算缩放比例
    val scaleX = viewWidth.toFloat() / drawableWidth
    val scaleY = viewHeight.toFloat() / drawableHeight
    // The larger ratio makes the image cover both axes; for example, a 540x540 drawable in a
    // 1080x1920 view scales by about 3.56, giving a dx of about -420.
    val scale = max(scaleX, scaleY)

    val matrix = Matrix()
    matrix.setScale(scale, scale)

    // 水平居中：dx = (viewWidth - drawableWidth * scale) * 0.5f
    // 垂直贴顶：dy = 0f
    val dx = (viewWidth - drawableWidth * scale) * 0.5f
    val dy = 0f

    matrix.postTranslate(dx, dy)
    imageMatrix = matrix
}

/**
 * 方法 2：更稳健（支持图片变化、View 尺寸延迟确定）
 */
fun ImageView.setupAutoTopCrop() {
    // 初始尝试设置
    post { setTopCropMatrix() }

    // 监听尺寸变化（Activity onResume / 动态 layout）
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            setTopCropMatrix()
        }
    })
}
