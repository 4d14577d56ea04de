/*
 * Dialog that only its Builder creates: the Builder holds the download address, version and forced
 * flag, and show builds and shows the dialog. The forced flag hides the close button, blocks Back
 * and touch-outside, and keeps the dialog open after "update now".
 */
package com.torvenix.retro.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.TextView
import com.torvenix.retro.R

/** Tells of a new version; "update now" opens its download address, and a forced update can't be closed. */
class UpdateDialog private constructor(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var downloadUrl: String? = null
        private var apkVersion: String? = null
        /**
         * False unless set, so by default the user can close the dialog.
         */
        private var forceUpdate = false

        fun setDownloadUrl(url: String?) = apply { downloadUrl = url }

        fun setApkVersion(version: String?) = apply { apkVersion = version }

        fun setForceUpdate(force: Boolean) = apply { forceUpdate = force }

        fun show(): UpdateDialog = UpdateDialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.update_dialog)
            // With setCancelable(false), neither Back nor a tap outside closes the dialog.
            setCancelable(!forceUpdate)
            // A null version shows a bare "v".
            requireViewById<TextView>(R.id.tv_title).text = "发现新版本 v${apkVersion.orEmpty()}"
            requireViewById<View>(R.id.iv_close).apply {
                visibility = if (forceUpdate) View.GONE else View.VISIBLE
                setOnClickListener { dismiss() }
            }
            requireViewById<View>(R.id.tv_update_now).setOnClickListener {
                downloadUrl?.let {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                // A forced update stays on screen after the address opens. With a null address,
                // the button only closes a non-forced dialog.
                if (!forceUpdate) dismiss()
            }
            show()
        }
    }
}
