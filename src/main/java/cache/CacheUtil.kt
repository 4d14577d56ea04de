/*
 * Measures and empties the app's internal cache folder and, when one exists, the external one.
 */
package cache

import android.content.Context
import java.io.File
import java.util.Locale

/** Size and clearing of the app's internal and external cache folders. */
object CacheUtil {
    fun getTotalCacheSize(context: Context): String {
        // Bytes are summed over both trees and turned into KB. Example: 3,145,728 bytes is 3072
        // KB, which falls in the MB branch and reads 3.00MB.
        val kb = dirs(context).sumOf { size(it) } / 1024.0
        return when {
            // Anything under 1024 bytes reports as 0KB.
            kb < 1 -> "0KB"
            kb < 1024 -> String.format(Locale.US, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fMB", kb / 1024)
            else -> String.format(Locale.US, "%.2fGB", kb / 1024 / 1024)
        }
    }

    /**
     * Deletes what is inside each folder but keeps the folders; the result of each delete is not
     * checked.
     */
    fun clearAllCache(context: Context) = dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }

    private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * listFiles returns null for an unreadable folder, which then counts as 0 bytes.
     */
    private fun size(file: File): Long = if (file.isDirectory) file.listFiles()?.sumOf { size(it) } ?: 0L else file.length()
}
