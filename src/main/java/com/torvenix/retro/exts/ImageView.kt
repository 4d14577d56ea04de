package com.torvenix.retro.exts

import android.graphics.Matrix
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.torvenix.retro.R
import core.dp2px
import g0.j_2
import h4.a_2
import n0.f0_2
import n0.k_2
import y6.o_2

fun ImageView.loadImage(url: String) {
    a_2.b(context)
        .K(url)
        .f(j_2.c)
        .V0(
            k_2(),
            f0_2(context.dp2px(5)),
        )
        .E(R.drawable.image_loading_ic)// 缓冲图片
        .j(R.drawable.image_error_ic)// 异常图片
        .A0()
        .i0(this)

}

/**
 * 方法 1：只需调用一次（如果需要监听尺寸变化可加监听）
 */
fun ImageView.setTopCropMatrix() {
    // imageMatrix only takes effect in MATRIX mode.
    scaleType = ImageView.ScaleType.MATRIX

    val drawable = drawable ?: return

    val drawableWidth = drawable.intrinsicWidth
    val drawableHeight = drawable.intrinsicHeight
    val viewWidth = width
    val viewHeight = height

    // Before layout the size is 0, and drawables without an intrinsic size report -1; the matrix
    // is left unchanged then.
    if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return

    // 计算缩放比例
    val scaleX = viewWidth.toFloat() / drawableWidth
    val scaleY = viewHeight.toFloat() / drawableHeight
    val scale = o_2.b(scaleX, scaleY)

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
            // This runs on every layout pass, so later size changes are picked up.
            setTopCropMatrix()
        }
    })
}
