/*
 * Lets a drag inside a ViewPager2 page scroll vertically without paging, and lets a clearly
 * horizontal drag page. It does this by switching the pager's isUserInputEnabled once per gesture.
 * On ACTION_DOWN the pager is disabled and the start point is recorded. On ACTION_MOVE, once the
 * drag passes the slop, a ratio test locks the direction: a vertical lock keeps the pager off,
 * while a horizontal lock turns it on and intercepts the rest of the gesture. dispatchTouchEvent
 * turns the pager back on when the gesture ends or when no one claims the down.
 * bindParentViewPager has to be called first, or every pager update is skipped.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DirectionLayoutWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * This stays null until bindParentViewPager is called. Every write goes through ?., so an
     * unbound wrapper still tracks direction but changes nothing.
     */
    private var parentVP: ViewPager2? = null
    private var downX = 0f // 初始触摸X坐标
    private var downY = 0f // 初始触摸Y坐标
    private var directionLocked = false // 方向是否已锁定
    private var isVerticalScroll = false // 最终判定的滚动方向（true=垂直，false=水平）

    /**
     * This is a raw pixel count that is not scaled by screen density, and it is compared with the
     * distance from the down point on each axis.
     */
    private val touchSlop = 16f // 触摸阈值（像素）
    /**
     * The two ratios leave a gap between them. With |dy| between 0.5·|dx| and 0.7·|dx|, neither
     * check passes. For example, dx=25 and dy=15 gives 15>17.5 false and 25>30 false, so the
     * direction stays unlocked.
     */
    private val verticalRatio = 0.7f // 垂直比例阈值（垂直位移/水平位移 > 此值则判定为垂直）
    private val horizontalRatio = 2.0f // 水平比例阈值（水平位移/垂直位移 > 此值则判定为水平）

    /**
     * This is incremented on every ACTION_DOWN, so each gesture gets a new value.
     */
    private var touchId = 0 // 触摸ID，区分不同触摸过程

    /**
     * 注入父级ViewPager2实例
     */
    fun bindParentViewPager(vp: ViewPager2) {
        this.parentVP = vp
    }

    /**
     * 检查绑定状态（用于调试）
     */
    fun checkBinding(): String {
        return parentVP?.let { vp ->
            "已绑定 ViewPager2: ${vp.hashCode()}, isUserInputEnabled=${vp.isUserInputEnabled}"
        } ?: "未绑定 ViewPager2"
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {}
        }
        // super runs onInterceptTouchEvent and the children first. The re-enable below therefore
        // comes after the intercept's down-time disable and overrides it.
        val result = super.dispatchTouchEvent(ev)
        // With no child taking the down, or once a gesture ends, onInterceptTouchEvent may not be
        // called again, so the pager is let go here.
        if ((ev.actionMasked == MotionEvent.ACTION_DOWN && !result) || ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            // If no child took the down, the rest of the gesture never reaches
            // onInterceptTouchEvent, so without this line the pager would stay disabled.
            parentVP?.isUserInputEnabled = true
        }
        return result
    }

    /**
     * 拦截触摸事件：优先判定ViewPager2方向
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {}
        }

        // The state reset on ACTION_DOWN must happen before any MOVE is judged, because the deltas
        // are measured from downX/downY.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 触摸ID自增，区分不同触摸过程
                touchId++
                // 重置状态
                downX = ev.x
                downY = ev.y
                directionLocked = false
                isVerticalScroll = false
                // The pager is disabled right away so that it cannot start paging before the
                // direction is decided.
                parentVP?.let {
                    it.isUserInputEnabled = false // 初始禁止父控件
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (!directionLocked) {
                    // The deltas are cumulative from the down point, not per event, so a slow drag
                    // still crosses the slop eventually.
                    val deltaX = ev.x - downX
                    val deltaY = ev.y - downY
                    val absDeltaX = abs(deltaX) // X位移绝对值
                    val absDeltaY = abs(deltaY) // Y位移绝对值

                    // 触发方向判定的条件：任一方向超过阈值
                    if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                        // 计算两种比例条件
                        val verticalCheck = absDeltaY > absDeltaX * verticalRatio // 垂直条件：Y > X*0.7
                        val horizontalCheck = absDeltaX > absDeltaY * horizontalRatio // 水平条件：X > Y*2.0

                        // Both checks cannot be true at once: the vertical one needs dy>0.7·dx and
                        // the horizontal one needs dy<0.5·dx. For example, dx=20 and dy=15 locks
                        // vertical (15>14), while dx=40 and dy=15 locks horizontal (40>30).
                        if (verticalCheck) {
                            // 垂直滑动：直接锁定，优先级最高
                            directionLocked = true
                            isVerticalScroll = true
                            parentVP?.isUserInputEnabled = false
                        } else if (horizontalCheck) {
                            // 水平滑动：需同时满足“幅度达标”和“无需垂直优先”
                            directionLocked = true
                            // Returning true here takes the gesture away from the children, which
                            // receive ACTION_CANCEL. Later events then skip this method and go to
                            // onTouchEvent.
                            isVerticalScroll = false
                            parentVP?.isUserInputEnabled = true
                            // 立即返回true，拦截后续事件
                            return true
                        }
                        // 对角线滑动（无明显优势）：不锁定，等待下一次MOVE，此时不拦截
                    }
                } else {
                    // 已锁定方向，直接控制ViewPager2
                    val targetValue = !isVerticalScroll
                    // While locked, the pager state is set again on each MOVE in case something
                    // else changed it during the gesture.
                    if (parentVP?.isUserInputEnabled != targetValue) {
                        parentVP?.isUserInputEnabled = targetValue
                    }
                }
            }

            // This does the same re-enable as dispatchTouchEvent. It also clears the lock so the
            // next gesture is judged from scratch.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 触摸结束：恢复父控件并解除方向锁定
                parentVP?.isUserInputEnabled = true
                directionLocked = false
            }
        }
        // Every path except the horizontal lock returns false, so the children keep receiving the
        // events.
        return false
    }

    /**
     * 处理触摸事件：水平方向锁定时不消费事件
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {}
        }
        // After a horizontal intercept, returning false means this wrapper does not consume the
        // events. Otherwise FrameLayout's default handling decides.
        if (directionLocked && !isVerticalScroll) {//方向锁定 且 不是垂直滚动
            return false // 不消费事件
        }
        return super.onTouchEvent(ev) // 未锁定或垂直方向，正常处理事件
    }

    /**
     * 辅助方法：返回当前状态
     */
    fun getCurrentState(): String {
        // This builds a debug string. The extension below formats the coordinates to two decimals
        // in the default locale.
        return "方向锁定: $directionLocked, 垂直滚动: $isVerticalScroll, downX=${downX.format(2)}, downY=${downY.format(2)}"
    }
}

// 简单的数值格式化工具
private fun Float.format(digits: Int) = "%.${digits}f".format(this)
