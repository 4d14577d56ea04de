/*
 * A SmartRefreshLayout that turns pull-to-refresh off while a registered RecyclerView can still
 * scroll up. The check runs on every touch event whose screen position falls inside the list's
 * bounds, before the event is dispatched. On ACTION_UP or ACTION_CANCEL inside the list, refresh
 * is turned back on. Touches outside the list leave the setting unchanged.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 自定义刷新布局
 *
 * 子RecyclerView可以向上滚动时禁用下拉刷新
 */
class MySmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /**
     * While this is null, dispatchTouchEvent performs no check and only delegates.
     */
    private var childRecyclerView: RecyclerView? = null

    fun setChildRecyclerView(view: RecyclerView?) { childRecyclerView = view }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        childRecyclerView?.let { recyclerView ->
            val touchX = ev.rawX.toInt()
            val touchY = ev.rawY.toInt()

            // 获取RecyclerView在屏幕上的位置
            val location = IntArray(2)
            recyclerView.getLocationOnScreen(location)
            val recyclerViewX = location[0]
            val recyclerViewY = location[1]
            val recyclerViewRight = recyclerViewX + recyclerView.width
            val recyclerViewBottom = recyclerViewY + recyclerView.height

            // 判断事件是否发生在RecyclerView范围内
            if (touchX >= recyclerViewX && touchX <= recyclerViewRight && touchY >= recyclerViewY && touchY <= recyclerViewBottom) {

                // 检查RecyclerView是否可以再向上滚动
                if (recyclerView.canScrollVertically(-1)) {
                    // canScrollVertically(-1) is true when content lies above the visible top,
                    // meaning the list is not at its start.
                    setEnableRefresh(false)
                } else {
                    setEnableRefresh(true)
                }

                // 手指抬起或事件取消时，恢复下拉刷新
                if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                    // This runs after the scroll check for the same event, so refresh always ends
                    // the gesture enabled.
                    setEnableRefresh(true)
                }
            }
        }

        // Delegating last means SmartRefreshLayout already sees the updated refresh flag for this
        // same event.
        return super.dispatchTouchEvent(ev)
    }
}
