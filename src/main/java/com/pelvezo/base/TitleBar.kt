/*
 * Builds a FrameLayout title bar in code: a 48dp back icon pinned to the start, the title centred,
 * and a text or icon slot pinned to the end. The XML attributes src, text and title fill these
 * views in init. The back icon walks the ContextWrapper chain to its Activity and finishes it. The
 * end slot starts hidden and shows once it has text or an icon, or once setRightClick is called.
 */
package com.pelvezo.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Title bar: a back arrow that finishes the activity, the title (android:title) in the middle and,
 * at the right, a tap area showing android:text and/or android:src, active once setRightClick is given.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 17sp title, kept to a single line.
     */
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setSingleLine()
    }
    private val rightView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(dp(12), 0, dp(12), 0)
        // Hidden until init or setRightClick decides to show it.
        visibility = View.GONE
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        // Attribute ids in ascending order, as obtainStyledAttributes needs them.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text, android.R.attr.title))
        // Indexes follow the array above: 0 is src, 1 is text, 2 is title.
        title = a.getText(2)
        a.getText(1)?.let { rightView.text = it }
        // The src drawable goes to the right of any text, as its right compound drawable.
        a.getDrawable(0)?.let { rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null) }
        a.recycle()
        // compoundDrawables[2] is the right drawable set just above.
        if (rightView.text.isNotEmpty() || rightView.compoundDrawables[2] != null) rightView.visibility = View.VISIBLE
        addView(ImageView(context).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            scaleType = ImageView.ScaleType.CENTER
            // With no Activity in the context chain, the tap does nothing.
            setOnClickListener { activity()?.finish() }
        }, LayoutParams(dp(48), LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // A minHeight given in XML is kept; only an unset one becomes 48dp.
        if (minimumHeight == 0) minimumHeight = dp(48)
    }

    /**
     * Overload taking a String that only sets title.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Shows the slot even if it has neither text nor icon.
     */
    fun setRightClick(onClick: (View) -> Unit) {
        rightView.visibility = View.VISIBLE
        rightView.setOnClickListener(onClick)
    }

    private fun activity(): Activity? {
        var c = context
        // A themed or wrapped context hides the Activity, so wrappers are unwrapped one at a time
        // until an Activity or a plain Context is found.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Truncates toward zero; for example, 12dp at density 1.5 is 18px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
