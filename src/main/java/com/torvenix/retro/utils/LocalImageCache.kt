/*
 * Maps a remote URL or other key to a locally saved image Uri in Hawk. The local Uri is handed
 * back only while it can still be opened; otherwise the original string is returned.
 */
package com.torvenix.retro.utils

import android.content.Context
import android.net.Uri
import com.orhanobut.hawk.Hawk
import logging.Logger
import java.io.File

object LocalImageCache {

    fun saveLocalUri(key: String?, localUri: Uri) {
        if (key.isNullOrEmpty()) return
        Hawk.put("local_cache_$key", localUri.toString())
    }

    fun resolveLocalPath(context: Context, remoteUrlOrKey: String?): String {
        if (remoteUrlOrKey.isNullOrEmpty()) return ""

        val uriStr = Hawk.get<String?>("local_cache_$remoteUrlOrKey")

        if (!uriStr.isNullOrEmpty()) {
            val uri = Uri.parse(uriStr)

            if (isUriAvailable(context, uri)) {
                return uri.toString()
            }

            // A stale entry is removed, so later lookups skip the check and return the remote
            // string directly.
            Hawk.delete("local_cache_$remoteUrlOrKey")
        }

        return remoteUrlOrKey
    }

    private fun isUriAvailable(context: Context, uri: Uri): Boolean {
        return try {
            when (uri.scheme) {
                "content" -> {
                    // A content Uri counts as available only if a stream opens; use closes that
                    // stream at once, and a null stream means unavailable.
                    context.contentResolver.openInputStream(uri)?.use {
                        true
                    } ?: false
                }

                "file" -> {
                    val path = uri.path
                    File(path ?: "").exists()
                }

                else -> false
            }
        } catch (e: Exception) {
            Logger.log("LocalImageCacheManager uri not available: $uri$e")
            false
        }
    }
}
