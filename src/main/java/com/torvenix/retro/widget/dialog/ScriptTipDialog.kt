/*
 * Dialog that only its Builder creates: the Builder holds the tip text, and show builds the
 * dialog, fills it and shows it in one call.
 */
package com.torvenix.retro.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.TextView
import com.torvenix.retro.R

/** Shows one reply tip in full; the close button or a tap outside dismisses it. */
class ScriptTipDialog private constructor(activity: Activity) : Dialog(activity) {

    class Builder(private val activity: Activity) {
        private var content: String? = null

        fun setContent(content: String?) = apply { this.content = content }

        fun show(): ScriptTipDialog = ScriptTipDialog(activity).apply {
            // The window feature has to be requested before the content view is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_script_tip)
            setCanceledOnTouchOutside(true)
            // Throws if the layout lacks either id.
            findViewById<TextView>(R.id.tv_content)!!.text = content
            findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
            show()
        }
    }
}
