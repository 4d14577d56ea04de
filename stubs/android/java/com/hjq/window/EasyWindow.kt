// Stand-in for EasyWindow's com.hjq.window.EasyWindow (not served): a view floating over one Activity through its WindowManager.
package com.hjq.window

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.window.draggable.AbstractWindowDraggableRule

class EasyWindow private constructor(val activity: Activity) {
    val windowParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.TOP or Gravity.START
    }
    val decorView: FrameLayout = object : FrameLayout(activity) {
        override fun onInterceptTouchEvent(ev: MotionEvent) = windowDraggableRule?.onTouch(this@EasyWindow, ev) == true
        override fun onTouchEvent(ev: MotionEvent) = windowDraggableRule?.let { it.onTouch(this@EasyWindow, ev); true } ?: super.onTouchEvent(ev)
    }
    var windowDraggableRule: AbstractWindowDraggableRule? = null
        private set
    private var showing = false

    /**
     * Only an Activity that is a LifecycleOwner gets the window removed on destroy here;
     * EasyWindow watches any Activity through the application's lifecycle callbacks.
     */
    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) cancel() })
    }

    fun setContentView(layoutId: Int) = apply { decorView.removeAllViews(); LayoutInflater.from(activity).inflate(layoutId, decorView, true) }
    fun setAnimStyle(styleId: Int) = apply { windowParams.windowAnimations = styleId }
    fun setText(viewId: Int, text: CharSequence?) = apply { decorView.requireViewById<TextView>(viewId).text = text }
    fun setWindowDraggableRule(rule: AbstractWindowDraggableRule) = apply { windowDraggableRule = rule }
    fun <V : View> setOnClickListener(viewId: Int, listener: OnClickListener<V>) = apply {
        val view = decorView.requireViewById<V>(viewId)
        view.setOnClickListener { listener.onClick(this, view) }
    }

    fun isShowing() = showing

    fun show() {
        if (showing || activity.isFinishing) return
        activity.windowManager.addView(decorView, windowParams)
        showing = true
    }

    fun cancel() {
        if (!showing) return
        activity.windowManager.removeViewImmediate(decorView)
        showing = false
    }

    fun updateLocation(x: Int, y: Int) {
        windowParams.x = x
        windowParams.y = y
        if (showing) activity.windowManager.updateViewLayout(decorView, windowParams)
    }

    fun interface OnClickListener<V : View> {
        fun onClick(window: EasyWindow, view: V)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = EasyWindow(activity)
    }
}
