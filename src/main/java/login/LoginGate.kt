/*
 * Checks the page and the token on each call and never waits.
 */
package login

import activityutil.ActivityUtils
import android.app.Activity
import app.core.UserSession
import com.torvenix.retro.utils.ARouterUtils

/** Runs a user-only action while the page is alive: at once with a logged-in user, else the login screen opens instead. */
object LoginGate {
    fun runAfterLogin(activity: Activity, block: () -> Unit) {
        // A page that is no longer alive gets nothing at all.
        if (!ActivityUtils.isAlive(activity)) return
        // A null or empty token counts as logged out. The block is dropped, not queued to run
        // after login.
        if (UserSession.token.isNullOrEmpty()) ARouterUtils.jumpToLoginEmail(false) else block()
    }
}
