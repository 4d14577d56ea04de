/*
 * Reads the distribution channel from the app's manifest meta-data once and caches it;
 * resolveChannel falls back to "other" when no value is found.
 */
package com.torvenix.retro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object ChannelUtil {

    private const val KEY_CHANNEL = "CHANNEL"

    /**
     * A preset or earlier value here is returned by resolveChannel without touching the manifest.
     */
    var channel: String? = null

    fun resolveChannel(context: Context): String {
        val cached = channel
        if (cached != null) return cached

        val resolved = readManifestChannel(context) ?: "other"
        channel = resolved
        return resolved
    }

    fun readManifestChannel(context: Context): String? {
        val packageManager = context.packageManager
        val metaData: Bundle? = packageManager.getApplicationInfo(
            context.applicationInfo.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        return metaData?.getString(KEY_CHANNEL)
    }
}
