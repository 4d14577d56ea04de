/*
 * Resolves a Uri to a readable File. File and bare paths are returned only if they exist. Other
 * Uris are copied into the cache under a name built from the Uri's hash, so the same Uri
 * overwrites its earlier copy. A stream that cannot be opened, or any exception, gives null.
 */
package com.torvenix.retro.utils

import android.content.Context
import android.net.Uri
import java.io.File

/** Turns an image Uri into a readable File. */
object ImageFileHelper {

    /** A file:// or plain path is used as is; other Uris (content://) are copied into the cache. */
    fun getFile(context: Context, uri: Uri): File? = try {
        if (uri.scheme == null || uri.scheme == "file") {
            uri.path?.let { File(it) }?.takeIf { it.exists() }
        } else {
            val out = File(context.cacheDir, "upload_${uri.toString().hashCode()}.jpeg")
            context.contentResolver.openInputStream(uri)?.use { input ->
                out.outputStream().use { input.copyTo(it) }
                out
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
