/*
 * A NestedScrollView whose height is capped. The cap is either screenScale times the display
 * height or a fixed pixel value, chosen by useScreenScale. XML attributes set the three fields at
 * construction. Each setter switches the mode and calls requestLayout so the cap takes effect on
 * the next measure. onMeasure replaces the incoming height spec with an AT_MOST spec of the cap
 * before delegating to super.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.torvenix.retro.R

/**
 * 可设置最大高度的NestedScrollView，支持通过百分比或固定像素限制最大高度
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    
    // 最大高度（像素）
    private var maxHeight: Float = 0f
    // 最大高度占屏幕高度的百分比（0-1之间）
    private var screenScale: Float = 0.5f
    // 是否使用百分比设置高度
    private var useScreenScale: Boolean = true

    /**
     * This runs after the property initializers, so XML values overwrite the defaults of 0.5 and
     * screen-scale mode.
     */
    init {
        // 初始化属性
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // When the view is built in code with no attrs, the defaults stay, so the cap is half the
        // display height.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MaxHeightNestedScrollView)
            screenScale = typedArray.getFloat(R.styleable.MaxHeightNestedScrollView_nsvScreenScale, 0.5f)
            maxHeight = typedArray.getDimension(R.styleable.MaxHeightNestedScrollView_nsvMaxHeight, 0f)
            useScreenScale = typedArray.getBoolean(R.styleable.MaxHeightNestedScrollView_useScreenScale, true)
            typedArray.recycle()
        }
    }

    /**
     * 获取最大高度（像素）
     * @return 当前设置的最大高度
     */
    fun getMaxHeight(): Int {
        // For example, a 2000px-tall display with a scale of 0.5 returns 1000. In fixed mode the
        // stored pixel value is returned as is, even when it is 0.
        return if (useScreenScale) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(dm)
            (dm.heightPixels * screenScale).toInt()
        } else {
            maxHeight.toInt()
        }
    }

    /**
     * 重写onMeasure方法，根据最大高度设置重新计算高度
     * @param widthMeasureSpec 宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        
        // If anything in this block throws, newHeightMeasureSpec keeps the parent's original spec
        // and measuring continues normally.
        try {
            // 获取屏幕高度
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(dm)
            val screenHeight = dm.heightPixels
            
            // 计算最大高度
            val mMaxHeight: Int = if (useScreenScale) {
                (screenHeight * screenScale).toInt()
            } else if (maxHeight > 0) {
                maxHeight.toInt()
            } else {
                // This branch covers fixed mode with no positive pixel value, where the display
                // height itself becomes the cap.
                screenHeight // 默认使用屏幕高度
            }
            
            // 按最大高度计算
            newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The parent's height spec is discarded rather than combined with the cap. The cap
        // therefore applies even when it exceeds the space the parent offered.
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * 设置最大高度对应的dp值
     * @param maxHeightDp 最大高度（dp）
     */
    fun setMaxHeightDp(maxHeightDp: Int) {
        // For example, 200dp at a density of 2.75 becomes 550px. The Float is truncated by toInt
        // only when the view is measured.
        val scale = context.resources.displayMetrics.density
        this.maxHeight = maxHeightDp * scale
        this.useScreenScale = false
        requestLayout()
    }
    
    /**
     * 设置最大高度对应的像素值
     * @param maxHeightPx 最大高度（像素）
     */
    fun setMaxHeightPx(maxHeightPx: Int) {
        this.maxHeight = maxHeightPx.toFloat()
        this.useScreenScale = false
        requestLayout()
    }
    
    /**
     * 设置屏幕高度的比例
     * @param scale 屏幕高度的比例（0-1之间）
     */
    fun setScreenScale(scale: Float) {
        // The scale is stored without a range check, so a value above 1 gives a cap taller than
        // the display.
        this.screenScale = scale
        this.useScreenScale = true
        requestLayout()
    }
}
