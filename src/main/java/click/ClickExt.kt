/*
 * Debounces clicks. Each call installs a new listener with its own last-tap time captured in the
 * closure.
 */
package click

import android.os.SystemClock
import android.view.View

/** Click listener that ignores repeat taps within [interval] ms. */
fun <T : View> T.singleClick(interval: Long = 500L, block: (T) -> Unit) {
    // Starting at -interval lets the very first tap pass, since elapsedRealtime is never negative.
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) { last = now; block(this) }
    }
}
