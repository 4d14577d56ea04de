/*
 * Dialog that only its Builder creates: the Builder collects the name and intro, then show builds,
 * fills and shows the dialog in one step and returns it.
 */
package com.torvenix.retro.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.TextView
import com.torvenix.retro.R

/** Shows a character's name and full intro; the close button or a tap outside dismisses it. */
class ScriptIntroDialog private constructor(activity: Activity) : Dialog(activity) {

    class Builder(private val activity: Activity) {
        private var name: String? = null
        private var intro: String? = null

        fun setName(name: String?) = apply { this.name = name }

        fun setIntro(intro: String?) = apply { this.intro = intro }

        /**
         * requestWindowFeature must come before setContentView, because Android refuses window
         * features once content is set.
         */
        fun show(): ScriptIntroDialog = ScriptIntroDialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_script_intro)
            setCanceledOnTouchOutside(true)
            // A null name or intro leaves that field empty.
            requireViewById<TextView>(R.id.tv_name).text = name
            requireViewById<TextView>(R.id.tv_intro).text = intro
            requireViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
            show()
        }
    }
}
