/*
 * Reads the debuggable flag from the running app's ApplicationInfo, so the answer follows the
 * installed package, not a compile-time constant.
 */
package debug

import android.content.pm.ApplicationInfo
import com.pelvezo.base.AppContextHolder

object BuildInfo {
    /** True for a debuggable build of the app. */
    fun isDebug(): Boolean = AppContextHolder.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
