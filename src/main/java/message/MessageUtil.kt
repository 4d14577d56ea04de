/*
 * App-wide toast helper. init must run before the first show, or the lateinit application throws.
 * Calls from other threads are posted to the main thread, and a stored gravity/x/y triple applies
 * to every later toast.
 */
package message

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** App-wide toast. Empty text shows nothing; a set position stays until reset with setStyle. */
object MessageUtil {
    private lateinit var app: Application
    private var position: IntArray? = null
    private val main = Handler(Looper.getMainLooper())

    fun init(application: Application) { app = application }

    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        // Toasts need the main thread, so a call from another thread re-posts itself there.
        if (Looper.myLooper() != Looper.getMainLooper()) { main.post { show(text) }; return }
        // position holds gravity, x and y in that order.
        Toast.makeText(app, text, Toast.LENGTH_SHORT).apply { position?.let { setGravity(it[0], it[1], it[2]) } }.show()
    }

    fun showMessage(text: CharSequence?) = show(text)

    fun showToast(text: CharSequence?) = show(text)

    /**
     * getStyle and setStyle let a caller save the position and put it back.
     */
    fun getStyle(): IntArray? = position

    fun setStyle(style: IntArray?) { position = style }

    fun setPosition(gravity: Int, x: Int, y: Int) { position = intArrayOf(gravity, x, y) }
}
