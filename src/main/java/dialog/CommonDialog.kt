/*
 * Dialog whose content is built in the constructor, so every setter works before show. The setters
 * return the dialog for chaining, and both buttons close it before calling the listener.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.pelvezo.common.R

/**
 * Exactly one method is called for each button tap.
 */
interface OnDialogClickListener {
    fun onClickConfirm()
    fun onClickCancel()
}

/** Title, content and cancel/confirm buttons; both buttons close the dialog, then tell the listener. */
class CommonDialog(context: Context) : Dialog(context) {
    private var listener: OnDialogClickListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common)
        // Dismisses first and then calls the listener; with no listener, the button only closes
        // the dialog.
        view(R.id.dialog_cancel).setOnClickListener { dismiss(); listener?.onClickCancel() }
        view(R.id.dialog_confirm).setOnClickListener { dismiss(); listener?.onClickConfirm() }
    }

    private fun view(id: Int) = requireViewById<TextView>(id)

    fun setTitleText(text: String?) = apply { view(R.id.dialog_title).text = text }

    fun setContentText(text: String?) = apply { view(R.id.dialog_content).text = text }

    /** An empty text keeps the default button label. */
    fun setConfirmText(text: String) = apply { if (text.isNotEmpty()) view(R.id.dialog_confirm).text = text }

    fun setCancelText(text: String) = apply { if (text.isNotEmpty()) view(R.id.dialog_cancel).text = text }

    /**
     * Only hides the title; setTitleText does not show it again.
     */
    fun hideTitle() = apply { view(R.id.dialog_title).visibility = View.GONE }

    fun setOnDialogClickListener(listener: OnDialogClickListener) = apply { this.listener = listener }
}
