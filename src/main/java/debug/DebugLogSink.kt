/*
 * LogSink that Logger calls after each logcat line, once it has been added with addSink.
 */
package debug

import logging.LogSink

/** Debug builds: copies every log line to standard output. */
class DebugLogSink : LogSink {
    /**
     * level is the Android Log priority number.
     */
    override fun write(level: Int, message: String) = println("Logger[$level] $message")
}
