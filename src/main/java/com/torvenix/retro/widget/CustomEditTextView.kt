/*
 * A vertical LinearLayout that inflates item_input_view and applies its attributes once in init.
 * Text changes update the counter and then call the single listener set through
 * setOnInputStateChangeListener. setInputText fires the same path, since it goes through the same
 * EditText.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.torvenix.retro.R

/** A titled text field (attrs title, titleWithAsterisk, hint, maxLength with an n/max counter, editTextHeight). */
class CustomEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val input: EditText
    private var onStateChange: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.item_input_view, this, true)
        input = requireViewById(R.id.et_input)
        val current = requireViewById<TextView>(R.id.tv_current_length)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextView)
        // The title gets a leading asterisk only when titleWithAsterisk is true.
        val star = if (a.getBoolean(R.styleable.CustomEditTextView_titleWithAsterisk, false)) "*" else ""
        requireViewById<TextView>(R.id.tv_title).text = star + a.getString(R.styleable.CustomEditTextView_title).orEmpty()
        input.hint = a.getString(R.styleable.CustomEditTextView_hint)
        val max = a.getInt(R.styleable.CustomEditTextView_maxLength, 0)
        // maxLength 0 or absent means no limit, and the counter texts stay as the layout has them.
        if (max > 0) {
            // This replaces any filters the layout set on the field.
            input.filters = arrayOf(InputFilter.LengthFilter(max))
            requireViewById<TextView>(R.id.tv_max_length).text = "/$max"
            current.text = "0"
        }
        // Only a positive height is applied, and only as a minimum, so the field can still grow.
        a.getDimensionPixelSize(R.styleable.CustomEditTextView_editTextHeight, 0).takeIf { it > 0 }?.let { input.minHeight = it }
        a.recycle()
        input.doAfterTextChanged {
            // Counts the characters the length filter let through, e.g. "12" next to "/50".
            if (max > 0) current.text = "${it?.length ?: 0}"
            onStateChange?.invoke()
        }
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnInputStateChangeListener(listener: () -> Unit) { onStateChange = listener }

    /**
     * Never null; an absent text gives "".
     */
    fun getInputText(): CharSequence = input.text ?: ""

    fun setInputText(text: String) = input.setText(text)
}
