/*
 * Turns an image path string into a Uri that other apps can open, working on the IO dispatcher.
 * http and https addresses are fetched through Glide as a file, while content, file and plain
 * paths are resolved locally, and files are exposed through the app's FileProvider. Failures are
 * printed and yield null rather than an exception.
 */
package com.torvenix.retro.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUriHelper {
    /**
     * 根据传入的图片路径（可能源自 content://、file:// 或直接文件路径）获取可供系统预览的 Uri。
     * 如果原始路径是网络地址，则会先下载到应用的缓存目录，再通过 FileProvider 返回 Uri。
     */
    suspend fun getImageUri(context: Context, path: String?): Uri? = withContext(Dispatchers.IO) {
        // Null or empty input returns null without touching disk or network.
        if (path.isNullOrEmpty()) return@withContext null
        try {
            when {
                isHttpUrl(path) -> downloadNetworkImage(context, path)
                else -> resolveLocalUri(context, path)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * 下载远端图片至应用缓存目录，并返回可共享的 Uri。
     */
    private suspend fun downloadNetworkImage(context: Context, url: String): Uri? = withContext(Dispatchers.IO) {
        try {
            // asFile hands back the file Glide keeps for this URL; get() blocks this IO thread
            // until it is ready.
            val file = Glide.with(context).asFile().load(url).submit().get()
            getFileUri(context, file)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * 仅处理 file:// 形式的路径，文件存在时返回可共享的 Uri。
     */
    private suspend fun handleFileUri(context: Context, fileUri: String): Uri? = withContext(Dispatchers.IO) {
        var uri: Uri? = null
        try {
            if (fileUri.startsWith("file://")) {
                val file = File(fileUri.removePrefix("file://"))
                if (file.exists()) {
                    uri = getFileUri(context, file)
                }
            }
        } catch (e: Exception) {
        }
        uri
    }

    private fun resolveLocalUri(context: Context, fileUri: String): Uri? {
        var uri: Uri? = null
        try {
            when {
                // A content Uri is passed through as is, without checking that it resolves.
                fileUri.startsWith("content://") -> uri = Uri.parse(fileUri)
                fileUri.startsWith("file://") -> {
                    val filePath = Uri.parse(fileUri).path.orEmpty()
                    val file = File(filePath)
                    if (file.exists()) uri = getFileUri(context, file)
                }

                else -> {
                    val file = File(fileUri)
                    // A path that does not exist leaves uri null, so the caller gets null.
                    if (file.exists()) uri = getFileUri(context, file)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }

    private fun getFileUri(context: Context, file: File): Uri {
        return try {
            // The authority must match a provider declared as packageName + ".fileprovider";
            // getUriForFile throws when the file lies outside the paths that provider shares, and
            // a plain file Uri is returned instead.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: Exception) {
            Uri.fromFile(file)
        }
    }

    private fun isHttpUrl(str: String): Boolean {
        return str.startsWith("http://") || str.startsWith("https://")
    }
}
