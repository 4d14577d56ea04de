package com.torvenix.retro.model

/** version/index: isupdate 1 = a newer version exists, forcedupdate 1 = it must be installed. */
data class VersionData(
    var isupdate: Int? = null,
    var forcedupdate: Int? = null,
    var download: String? = null,
    var ver: String? = null
) {
    /** Whether to show the update dialog; with [force] only a forced update counts. */
    fun needUpdateShow(force: Boolean): Boolean = isupdate == 1 && (!force || forcedupdate == 1)
}
