/*
 * The dialog can only be made through its Builder, which inflates dialog_agreement without a title
 * and turns cancelling off.
 */
package com.torvenix.retro.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.torvenix.retro.R

/** The user agreement shown on first start; it can only be closed by the app. */
class AgreementDialog private constructor(context: Context) : Dialog(context) {

    class Builder(context: Context) {
        /**
         * The private constructor leaves Builder as the only place where the dialog is created.
         */
        private val dialog = AgreementDialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_agreement)
            // With cancelling off, the back key and outside taps do not close it.
            setCancelable(false)
        }

        /**
         * Closes the dialog from code.
         */
        fun dismiss() = dialog.dismiss()
    }
}
