/*
 * Copies a response body into a file in 2048-byte chunks, appending after any existing content.
 * Both streams are closed in finally even if copying throws, and errors while closing are ignored.
 */
package com.torvenix.retro.utils.manager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Response

/**
 * Appends the body of a response to the file at the given path.
 */
object ResponseFileWriter {
    fun writeResponseToFile(response: Response?, path: String?): File {
        val file = File(path.toString())
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        val buffer = ByteArray(2048)
        var read: Int
        try {
            inputStream = response?.body?.byteStream()
            outputStream = FileOutputStream(file, true)
            // Writes only the first read bytes of each chunk, since the last chunk may be shorter
            // than 2048; a read of -1 ends the loop.
            while (inputStream!!.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
            }
        }

        return file

    }
}
