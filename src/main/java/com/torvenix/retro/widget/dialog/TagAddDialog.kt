/*
 * Dialog that only its Builder creates: the Builder collects the title, length limit, known names
 * and listener, and show builds and shows the dialog. Confirm trims the input and, when something
 * is left, closes the dialog before reporting the name and whether it is already known. Cancel
 * closes the dialog, then reports.
 */
package com.torvenix.retro.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.text.InputFilter
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.torvenix.retro.R

/** Asks for a tag name of at most maxLength characters; tells whether the name is one of totalList already. */
class TagAddDialog private constructor(activity: Activity) : Dialog(activity) {

    /**
     * onClickEnsure receives the trimmed name, and true when that exact string is in totalList.
     */
    interface CommonEnsureListener {
        fun onClickEnsure(tagName: String, isSelectedOld: Boolean)
        fun onClickCancel()
    }

    class Builder(private val activity: Activity) {
        private var title: String? = null
        /**
         * 0 means no length limit.
         */
        private var maxLength = 0
        private var totalList: List<String> = emptyList()
        private var callback: CommonEnsureListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMaxLength(maxLength: Int) = apply { this.maxLength = maxLength }
        fun setTotalList(totalList: List<String>) = apply { this.totalList = totalList }
        fun setCallback(callback: CommonEnsureListener) = apply { this.callback = callback }

        fun show(): TagAddDialog = TagAddDialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_tag_add)
            // A null or empty title keeps the layout's own text.
            title?.takeIf { it.isNotEmpty() }?.let { requireViewById<TextView>(R.id.tv_title).text = it }
            val input = requireViewById<EditText>(R.id.et_input)
            // The filter caps both typed and pasted text at maxLength characters.
            if (maxLength > 0) input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // Closing with Back calls neither listener method.
            requireViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss(); callback?.onClickCancel() }
            requireViewById<TextView>(R.id.tv_sure).setOnClickListener {
                // Trimmed, so "  a " is reported as "a" and also compared as "a".
                val name = input.text.toString().trim()
                // Blank input does nothing, and the dialog stays open.
                if (name.isNotEmpty()) {
                    dismiss()
                    callback?.onClickEnsure(name, name in totalList)
                }
            }
            show()
        }
    }
}
