/*
 * Starts statistics in name only: with debug false init does nothing, and otherwise it just logs
 * the report channel.
 */
package analytics

import android.app.Application
import logging.Logger
import report.ReportHelper

/** Statistics start, once the user has agreed; no statistics SDK is bundled, so events only reach the log in debug builds. */
object Analytics {
    fun init(application: Application, debug: Boolean) {
        if (debug) Logger.log("statistics on, channel ${ReportHelper.channel}")
    }
}
