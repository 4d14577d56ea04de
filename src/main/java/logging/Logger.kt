/*
 * Writes each line to logcat under the tag "Logger", then hands it to every sink added with
 * addSink, in the order they were added.
 */
package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** Receives every line the Logger writes. */
fun interface LogSink {
    fun write(level: Int, message: String)
}

/** App log to logcat (tag "Logger") and to the added sinks. */
object Logger {
    /**
     * A copy-on-write list, so a sink can be added while another thread is logging.
     */
    private val sinks = CopyOnWriteArrayList<LogSink>()

    /**
     * Adding the same sink twice makes it receive each line twice.
     */
    fun addSink(sink: LogSink) { sinks += sink }

    /**
     * Same level as debug.
     */
    fun log(message: String) = write(Log.DEBUG, message)

    fun debug(message: String) = write(Log.DEBUG, message)

    fun info(message: String) = write(Log.INFO, message)

    /**
     * Uses VERBOSE, the lowest level.
     */
    fun print(message: String) = write(Log.VERBOSE, message)

    private fun write(level: Int, message: String) {
        Log.println(level, "Logger", message)
        sinks.forEach { it.write(level, message) }
    }
}
