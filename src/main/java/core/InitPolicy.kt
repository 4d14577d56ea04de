/*
 * Reads the agreement flag from AppPrefs on every call, with nothing cached.
 */
package core

import app.core.AppPrefs

object InitPolicy {
    /** Libraries that collect data start only once the user has accepted the agreement. */
    fun shouldInitLibraries(): Boolean = AppPrefs.getShowAgreement()
}
