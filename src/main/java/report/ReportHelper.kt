/*
 * Stores the install channel and logs the key and channel; nothing else happens here.
 */
package report

import android.content.Context
import logging.Logger

/** Pre-registers the statistics app key and install channel; no data is sent before the user agrees. */
object ReportHelper {
    /**
     * Empty until report runs.
     */
    var channel: String = ""
        private set

    fun report(context: Context, appKey: String, channel: String) {
        this.channel = channel
        Logger.log("statistics pre-init: key='$appKey' channel=$channel")
    }
}
