/*
 * Gathers device details: the channel name, a cached device ID, build fields and a date stamp
 * taken from the current time.
 */
package app.core

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DeviceInfo {

    var channel: String? = null
    private var imei: String? = null


    fun getChannelSafe(context: Context): String {
        // The channel stays empty until setChannelName stores one.
        if (channel != null) return channel ?: ""
        return channel ?: ""
    }

    fun formatTimestamp(format: String, second: Long): String {
        // Zero means no time and gives an empty string; any other value is in seconds and is
        // scaled to milliseconds.
        if (second == 0L) return ""
        return SimpleDateFormat(format, Locale.CHINA).format(Date(second * 1000))
    }

    val agentTime: String
        get() {
            // The pattern yyyyMMdd minus its first two characters leaves yyMMdd; inserting a dot
            // at index 3 gives yyM.Mdd.
            return formatTimestamp("yyyyMMdd", System.currentTimeMillis() / 1000)
                .substring(2)
                .let {
                    StringBuilder(it).apply {
                        insert(3, ".")
                    }
                }.toString()
        }

    fun getDeviceId(context: Context): String {
        if (imei != null) return imei ?: ""
        // Above Android 10 no ID is read, and an empty one is cached.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            imei = ""
            return ""
        }
        return try {
            val telephonyManager: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // A null deviceId leaves the cache unset, so the next call asks again; an exception
            // caches an empty string.
            telephonyManager.deviceId.also { imei = it }
        } catch (e: Exception) {
            imei = ""
            ""
        } ?: ""
    }

    val systemVersion: String
        get() = Build.VERSION.RELEASE

    val deviceBrand: String
        get() = Build.BRAND

    val systemModel: String
        get() = Build.MODEL

    fun setChannelName(channel: String?) {
        this.channel = channel
    }
}
