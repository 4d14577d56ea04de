/*
 * The end compound-drawable slot is the shared state: updateIcon fills or empties it on every text
 * or focus change, and onTouchEvent reacts only while that slot holds a drawable.
 */
package com.pelvezo.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** EditText with a clear icon at the end while it has text and focus; tapping the icon empties it. */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!.apply {
        // 20dp converted to pixels; at density 2.0 the bounds are 40x40, and that width is also
        // the touch zone's width.
        val size = (20 * resources.displayMetrics.density).toInt()
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateIcon()
        })
        // This is the view's single focus listener, and setting another one replaces it.
        setOnFocusChangeListener { _, _ -> updateIcon() }
    }

    private fun updateIcon() {
        val d = compoundDrawablesRelative
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        setCompoundDrawablesRelative(d[0], d[1], if (hasFocus() && !text.isNullOrEmpty()) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit test is horizontal only: with width 600, paddingEnd 30 and a 40px icon, an up
        // event at x >= 530 clears.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - paddingEnd - clearIcon.bounds.width()
        ) {
            // Setting empty text fires afterTextChanged, which removes the icon; returning true
            // consumes the up event.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
