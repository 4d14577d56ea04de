/*
 * Keeps a registry of image paths as a JSON string array in Hawk and turns image addresses into
 * local paths. Local addresses are recorded and returned unchanged. Remote ones are looked up in
 * the registry by a file name derived from the address hash, and only on a miss is the loader run
 * and its bitmap written as a JPEG into the script_cache folder and recorded. Every read decodes
 * the whole array and every write re-encodes it, so no in-memory copy needs syncing. getAllValid
 * prunes entries whose files are gone, and clearCache removes the files, the registry and the
 * folder.
 */
package com.torvenix.retro.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.FileOutputStream

object ImageCacheManager {
    /**
     * Hawk key holding the registry; a missing entry reads as the default "[]", so a fresh install
     * starts with an empty list.
     */
    private const val CACHE_PATHS_KEY = "script_cache_paths_v2"

    private val gson = Gson()

    /**
     * 清理所有下载和缓存的图片文件。
     */
    fun clearCache(context: Context) {
        val savedJson = Hawk.get(CACHE_PATHS_KEY, "[]")
        // Only recorded files inside script_cache are deleted; local paths recorded by the resolve
        // methods are the user's own files and stay.
        gson.fromJson(savedJson, Array<String>::class.java).toList().forEach { path ->
            val file = File(path)
            if (file.exists() && file.parentFile == File(context.cacheDir, "script_cache")) {
                file.delete()
            }
        }

        // The registry is dropped only after the loop, because the loop needs it to find the
        // files; "script_cache_all" is a second Hawk key removed along with it.
        Hawk.delete(CACHE_PATHS_KEY)
        Hawk.delete("script_cache_all")

        val cacheDir = File(context.cacheDir, "script_cache")
        if (cacheDir.exists()) {
            // Recursive deletion also removes any files in the folder that the registry did not
            // list.
            cacheDir.deleteRecursively()
        }
    }

    /**
     * 根据 Uri 获取缓存图片的本地路径。
     * 本地路径直接返回；已缓存则返回缓存路径；否则下载位图并保存到缓存目录后返回缓存路径。
     */
    suspend fun getCachedPath(context: Context, uri: Uri): String? {
        val uriStr = uri.toString()
        return resolveCachedPathFromString(context, uriStr) { url ->
            try {
                // submit().get() blocks the current thread until Glide has the bitmap; any load
                // failure becomes null, so getCachedPath returns null instead of throwing.
                Glide.with(context).asBitmap().load(url).submit().get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * 获取 Uri 对应的缓存路径。
     * 如果未缓存，将会调用 loader 下载位图并保存到本地缓存目录，然后返回缓存路径。
     * @param loader 用于下载原始图片的闭包
     */
    suspend fun resolveCachedPath(
        context: Context,
        uri: Uri,
        loader: suspend (Uri) -> Bitmap?
    ): String? {
        val uriStr = uri.toString()
        // A Uri counts as local by its scheme or a leading slash; such addresses are never copied,
        // only recorded once, so they appear in getAllPaths and getAllValid.
        if (uri.scheme == "file" || uri.scheme == "content" || uri.scheme == "android.resource" || uriStr.startsWith("/")) {
            if (!isCached(uriStr)) {
                recordCachedPath(uriStr)
            }
            return uriStr
        }

        val existingPaths = getAllPaths()
        // saveBitmap derives the same name from the same string, which is what lets this lookup
        // find a file saved earlier; hashCode can be negative, giving names such as
        // "-1234567.jpeg".
        val targetFileName = "${uriStr.hashCode()}.jpeg"

        val existingFilePath = existingPaths.firstOrNull { it.endsWith(targetFileName) }
        // An entry whose file has been deleted falls through to a fresh load, which rewrites the
        // file under the same name.
        if (existingFilePath != null && File(existingFilePath).exists()) {
            return existingFilePath
        }

        val bitmap = loader(uri) ?: return null
        return saveBitmap(bitmap, uriStr, context)
    }

    /**
     * 获取字符串地址对应的缓存路径。
     * 如果未缓存，将会调用 loader 下载位图并保存到本地缓存目录，然后返回缓存路径。
     */
    suspend fun resolveCachedPathFromString(
        context: Context,
        uriStr: String,
        loader: suspend (String) -> Bitmap?
    ): String? {
        // Unlike resolveCachedPath, the local test here is by string prefix only, so
        // "android.resource" addresses are treated as remote.
        if (uriStr.startsWith("file:/") || uriStr.startsWith("/") || uriStr.startsWith("content://")) {
            if (!isCached(uriStr)) {
                recordCachedPath(uriStr)
            }
            return uriStr
        }

        // Unlike getAllPaths, a registry that fails to decode makes this method throw.
        val savedJson = Hawk.get(CACHE_PATHS_KEY, "[]")
        val existingPaths = gson.fromJson(savedJson, Array<String>::class.java).toList()
        val targetFileName = "${uriStr.hashCode()}.jpeg"

        val existingFilePath = existingPaths.firstOrNull { it.endsWith(targetFileName) }
        if (existingFilePath != null && File(existingFilePath).exists()) {
            return existingFilePath
        }

        val bitmap = loader(uriStr) ?: return null
        return saveBitmap(bitmap, uriStr, context)
    }

    /**
     * 判断给定路径是否已缓存。
     */
    fun isCached(path: String): Boolean {
        val savedJson = Hawk.get(CACHE_PATHS_KEY, "[]")
        val paths = gson.fromJson(savedJson, Array<String>::class.java).toList()
        // Exact string match, so a Uri form and its plain path are different entries.
        return path in paths
    }

    /**
     * 将给定路径记录为已缓存，便于后续的缓存查询与清理。
     */
    fun recordCachedPath(path: String) {
        val savedJson = Hawk.get(CACHE_PATHS_KEY, "[]")
        val paths = gson.fromJson(savedJson, Array<String>::class.java).toMutableList()
        // Removing before adding keeps each path once and moves a re-recorded path to the end of
        // the list.
        paths.removeAll { it == path }
        paths.add(path)
        Hawk.put(CACHE_PATHS_KEY, gson.toJson(paths))
    }

    /**
     * 将 Bitmap 持久化到本地缓存文件，并记录本地缓存路径。
     * @return 本地缓存文件路径
     */
    fun saveBitmap(bitmap: Bitmap, key: String, context: Context): String {
        val cacheDir = File(context.cacheDir, "script_cache")
        if (!cacheDir.exists()) cacheDir.mkdirs()

        // The same key always maps to the same file, so saving again overwrites the earlier JPEG;
        // quality 100 is the highest JPEG setting.
        val file = File(cacheDir, "${key.hashCode()}.jpeg")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        // The absolute path is what gets recorded, which the endsWith lookup in the resolve
        // methods relies on.
        recordCachedPath(file.absolutePath)
        return file.absolutePath
    }

    /**
     * 获取所有缓存记录中的文件路径。
     */
    fun getAllPaths(): List<String> {
        return try {
            val savedJson = Hawk.get(CACHE_PATHS_KEY, "[]")
            gson.fromJson(savedJson, Array<String>::class.java).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            // A registry that fails to decode reads as empty here but stays stored as it was.
            listOf()
        }
    }

    /**
     * 获取所有存在的缓存文件路径。
     * 如果所有缓存记录中的文件都存在，则返回所有路径。
     * 如果有不存在的文件，将会清理掉缓存记录中指向不存在文件的条目并返回最新的缓存记录。
     */
    fun getAllValid(): List<String> {
        return try {
            val savedJson = Hawk.get(CACHE_PATHS_KEY, "[]")
            val paths = gson.fromJson(savedJson, Array<String>::class.java).toList()
            val validPaths = mutableListOf<String>()
            val invalidPaths = mutableListOf<String>()
            // A path is valid only if File.exists returns true; an exception while checking marks
            // it invalid.
            for (path in paths) {
                try {
                    val file = File(path)
                    if (file.exists()) {
                        validPaths.add(path)
                    } else {
                        invalidPaths.add(path)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    invalidPaths.add(path)
                }
            }

            // Writes back only when something was pruned, keeping survivors in order; for
            // ["a","b","c"] with b missing, ["a","c"] is stored and returned.
            if (invalidPaths.isNotEmpty()) {
                val updatedPaths = paths.filterNot { it in invalidPaths }
                Hawk.put(CACHE_PATHS_KEY, gson.toJson(updatedPaths))
            }
            validPaths
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }
}
