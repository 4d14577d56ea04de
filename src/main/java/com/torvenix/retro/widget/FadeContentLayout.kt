/*
 * Fades a list item toward transparent as it nears the top of the list. It draws its children into
 * an offscreen layer, then draws a vertical white gradient over that layer with DST_IN, which
 * keeps each child pixel scaled by the gradient's alpha. setUnifiedMask picks one of three cases
 * from the item's top position, a fade start and a fixed 60dp fade end, then stores a shader.
 * dispatchDraw applies the shader on every draw. setUnifiedMask reads height, so it gives usable
 * gradients only after layout, and it must be called again whenever the item moves.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import utils.ScreenUtils
import kotlin.math.max
import kotlin.math.min

class FadeContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With DST_IN, only the paint's alpha matters. White at alpha a leaves the children at a/255
     * of their own opacity.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)//创建一个抗锯齿的画笔，专门用来把渐变"印"到子控件内容上
    private var maskShader: LinearGradient? = null//记录当前正在使用的渐变效果，方便复用或检查是否已经设好

    var enableFadeMask = true

    /**
     * This overload converts an Int position and forwards it to the Float version.
     */
    fun setUnifiedMask(globalFadeStart: Float, globalFadeEnd: Float, itemTopInRecycler: Int) = setUnifiedMask(globalFadeStart, globalFadeEnd, itemTopInRecycler.toFloat())

    fun setUnifiedMask(globalFadeStart: Float, globalFadeEnd: Float, itemTopInRecycler: Float) {
        // globalFadeStart - 在整个列表中，从哪个位置开始逐渐变淡（比如 100 像素处）
        // globalFadeEnd - 未使用，变淡结束点固定为 60dp
        // itemTopInRecycler - 当前这个小方块（item）的顶部，在整个列表中的位置
        val fadeEnd = ScreenUtils.dpToPx(context , 60)
        // 小方块的底部 = 顶部 + 小方块的高度
        val bottom = itemTopInRecycler + height
        // An item whose top is at or below the fade end is drawn unmasked. This case is checked
        // first, so the later cases only see items that start above the fade end.
        if (itemTopInRecycler >= fadeEnd) {
            // 情况1：小方块顶部已经超过了变淡结束点
            // 效果：不透明（不加遮罩）
            maskShader = null
            // Clearing the shader makes dispatchDraw skip the mask rectangle. Clearing the
            // xfermode keeps the paint from carrying DST_IN into later use.
            maskPaint.xfermode = null
            invalidate()
            return
        }

        // In this case the whole item lies above the fade start. For example, a start of 100 with
        // a top of 20 and a height of 60 gives a bottom of 80≤100, so both stops are alpha 0 and
        // the item is fully hidden.
        if (bottom <= globalFadeStart) {
            // 情况2：小方块底部还在变淡开始点之前
            // 效果：完全透明
            maskShader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                intArrayOf(0x00000000, 0x00000000),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        } else {
            // 情况3：小方块部分位于变淡区域内
            // 计算在变淡区域内的部分

            // localFadeEnd - 变淡区域的长度（变淡结束点减去变淡开始点）
            val localFadeEnd = fadeEnd - globalFadeStart
            // visibleTop - 小方块上开始变淡的位置（以数字表示）（取最大值，不能小于变淡开始位置）
            val visibleTop = max(globalFadeStart, itemTopInRecycler)
            // visibleBottom - 小方块上结束变淡的位置（以数字表示）（取最小值，不能大于变淡结束位置）
            val visibleBottom = min(fadeEnd.toFloat(), bottom)
            // relativeTop - 变淡开始点在小方块内的位置（像素，限制在0到高度之间）
            val relativeTop =
                (visibleTop - itemTopInRecycler).coerceIn(0f, height.toFloat())
            // relativeBottom - 变淡结束点在小方块内的位置（像素，限制在0到高度之间）
            val relativeBottom =
                (visibleBottom - itemTopInRecycler).coerceIn(0f, height.toFloat())

            // relativeTopPercent - 变淡开始点在变淡区域内的百分比（0到1之间）
            val relativeTopPercent = (visibleTop - globalFadeStart) / localFadeEnd
            // relativeBottomPercent - 变淡结束点在变淡区域内的百分比（0到1之间）
            val relativeBottomPercent = (visibleBottom - globalFadeStart) / localFadeEnd

            // fadeTopAlpha - 变淡开始点的透明度（0到255，0表示完全透明，255表示完全不透明）
            val fadeTopAlpha = (255 * relativeTopPercent).toInt()
            // fadeBottomAlpha - 变淡结束点的透明度（0到255）
            val fadeBottomAlpha = (255 * relativeBottomPercent).toInt()

            // Worked example, assuming fadeEnd is 180: with a start of 100, a top of 120 and a
            // height of 100, localFadeEnd=80, visibleTop=120 and visibleBottom=180. The relative
            // positions are 0 and 60, and the percents are 0.25 and 1, giving alphas 63 and 255.
            // The resulting stops are 0, 0, 0.6 and 1.
            maskShader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                intArrayOf(
                    0x00000000,   // 位置0：完全透明
                    0xFFFFFF or (fadeTopAlpha shl 24),   // 渐变开始点：根据百分比透明
                    0xFFFFFF or (fadeBottomAlpha shl 24),// 渐变结束点：根据百分比透明
                    0xFFFFFFFF.toInt()            // 底部：完全不透明
                ),
                floatArrayOf(
                    0f,                            // 0%
                    relativeTop / height,         // 渐变开始
                    relativeBottom / height,      // 渐变结束
                    1f                             // 100%
                ),
                Shader.TileMode.CLAMP
            )
        }
        // Cases 2 and 3 both reach here, so any stored gradient is always paired with DST_IN.
        maskPaint.shader = maskShader
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        invalidate()
    }

    // 2. 重写 dispatchDraw 以绘制子 View 并应用渐变
    override fun dispatchDraw(canvas: Canvas) {
        // 开启离屏渲染（至关重要，用于保存画布状态）
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 3. 让系统正常绘制所有子 View（如 RecyclerView）
        super.dispatchDraw(canvas)

        // 4. 如果设置了 Shader，则将其作为“遮罩”应用到刚绘制的内容上
        maskShader?.let {
            // 绘制一个覆盖整个控件的矩形，但使用我们创建的 MODE_DST_IN 画笔
            // 这个操作会修改画布上已有的内容（即子 View 的内容）
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        }
        // Restoring the count composites the masked layer onto the real canvas. saveLayer is what
        // limits DST_IN to the children's pixels and keeps it from reaching whatever lies beneath
        // this view.
        canvas.restoreToCount(saveCount)//把画布恢复到saveLayer之前的状态
    }
}
