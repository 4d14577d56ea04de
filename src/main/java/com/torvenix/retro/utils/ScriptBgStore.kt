/*
 * Keeps a persistent list of chosen script backgrounds in Hawk, pairing each image's normalized
 * local path with its network URL. addBackground normalizes the Uri, skips duplicates, stores an
 * ImageInfo under a new numbered key and appends that key to an index list. findNetworkUrl and
 * getAll read entries back through the same index. The init block seeds the counter and the index
 * on first access.
 */
package com.torvenix.retro.utils

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import com.torvenix.retro.model.ImageInfo
import com.orhanobut.hawk.Hawk
import java.io.File

object ScriptBgStore {
    init {
        initDefaults()
    }

    private fun initDefaults() {
        if (!Hawk.contains("script_bg_index")) {
            Hawk.put("script_bg_index", 0)
        }
        if (!Hawk.contains("script_bg_list")) {
            Hawk.put("script_bg_list", ArrayList<String>())
        }
    }

    fun uriToPath(uri: Uri): String? {
        return try {
            when {
                // File Uris yield their path as it is. Any content Uri outside the media
                // authority, and every media Uri before Android 10, yields null because
                // getContentPath always returns null.
                uri.scheme.equals("file", true) -> uri.path

                uri.scheme.equals("content", true) -> {
                    if (uri.authority?.equals("media", true) == true) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentUris.parseId(uri).let { id ->
                                "${uri.authority}/$id"
                            }
                        } else {
                            getContentPath(uri)
                        }
                    } else getContentPath(uri)
                }

                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun getContentPath(uri: Uri): String? = null

    fun findNetworkUrl(uri: Uri): String? {
        return try {
            val normalizedUri = normalizePath(uri)
            val imageIndex = Hawk.get<List<String>>("script_bg_list", emptyList())
            // Keys are checked in list order and the first stored entry with a matching path wins;
            // entries that fail to load are skipped.
            imageIndex.firstNotNullOfOrNull { key ->
                runCatching {
                    val imageInfo = Hawk.get<ImageInfo?>(key)
                    if (imageInfo?.uri == normalizedUri) imageInfo.networkUrl else null
                }.getOrNull()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun containsUri(uri: String, list: List<String>): Boolean {
        return list.any { key ->
            runCatching {
                val imageInfo = Hawk.get<ImageInfo?>(key)
                imageInfo?.uri == uri
            }.getOrDefault(false)
        }
    }

    fun normalizePath(uri: Uri): String {
        return try {
            val path = uriToPath(uri)
            when {
                // A derived path is made canonical, so a relative "media/42" becomes an absolute
                // path. Content Uris without a path lose their query and fragment, so the same
                // image compares equal.
                path != null -> File(path).canonicalPath ?: uri.toString()

                uri.scheme.equals("content", true) -> {
                    uri.buildUpon()
                        .clearQuery()
                        .fragment(null)
                        .build()
                        .toString()
                }

                uri.scheme.equals("file", true) -> {
                    File(uri.path ?: "").canonicalPath ?: uri.toString()
                }

                else -> uri.toString()
            }
        } catch (e: Exception) {
            uri.toString()
        }
    }

    fun addBackground(uri: Uri, networkUrl: String) {
        try {
            val uriPath = normalizePath(uri)
            val imageIndex = Hawk.get<MutableList<String>>("script_bg_list", mutableListOf())
            if (containsUri(uriPath, imageIndex)) return
            // The counter only grows, which keeps keys unique; for example, counter 3 gives the
            // key "script_bg_3" and then becomes 4.
            val index = Hawk.get("script_bg_index", 0)
            val key = "script_bg_$index"
            Hawk.put(key, ImageInfo(uriPath, networkUrl))
            Hawk.put("script_bg_index", index + 1)
            imageIndex.add(key)
            Hawk.put("script_bg_list", imageIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAll(): List<ImageInfo> {
        return try {
            val list = Hawk.get<List<String>>("script_bg_list", emptyList())
            list.mapNotNull { key ->
                runCatching { Hawk.get<ImageInfo?>(key) }.getOrNull()
            }.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
