/*
 * Both labels are created in code rather than inflated, so the XML supplies only the left text and
 * the padding, and everything else is fixed in init.
 */
package com.pelvezo.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row: the left text (android:text) and a right text set with setRightText. */
class SettingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val rightView = TextView(context).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }

    init {
        gravity = Gravity.CENTER_VERTICAL
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        // The 16dp default applies only when XML gave no left or right padding, and it then
        // overwrites top and bottom padding too.
        if (paddingLeft == 0 && paddingRight == 0) setPadding(pad, pad, pad, pad)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        leftView.text = a.getText(0)
        a.recycle()
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 makes the right label take all the space left after the left
        // label.
        addView(rightView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setRightText(text: String?) {
        rightView.text = text
    }
}
