/*
 * Gates UI blocks on the state of their activity; every overload goes through isAlive, which
 * treats a null activity as dead.
 */
package activityutil

import android.app.Activity
import androidx.fragment.app.Fragment

/** Runs UI work only while the page is still alive. */
object ActivityUtils {
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    fun runIfAlive(activity: Activity, block: () -> Unit) { if (isAlive(activity)) block() }

    /**
     * A fragment that is not added is skipped before its activity is looked at.
     */
    fun runIfAlive(fragment: Fragment, block: () -> Unit) { if (fragment.isAdded && isAlive(fragment.activity)) block() }
}
