// Stand-in for EasyWindow's com.hjq.window.draggable.AbstractWindowDraggableRule (not served): moves the window with the finger.
package com.hjq.window.draggable

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.hjq.window.EasyWindow

abstract class AbstractWindowDraggableRule {
    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0
    private var moving = false

    /** True while the touch drags the window; the window's children then get no click. */
    open fun onTouch(window: EasyWindow, ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX; downY = ev.rawY
                startX = window.windowParams.x; startY = window.windowParams.y
                moving = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                val dy = ev.rawY - downY
                if (!moving && Math.hypot(dx.toDouble(), dy.toDouble()) > ViewConfiguration.get(window.activity).scaledTouchSlop) moving = true
                if (moving) window.updateLocation(startX + dx.toInt(), startY + dy.toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return moving.also { moving = false }
        }
        return moving
    }
}
