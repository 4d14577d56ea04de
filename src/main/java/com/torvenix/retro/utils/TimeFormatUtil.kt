/*
 * Turns a Unix timestamp in seconds into a short label by comparing calendar days with the current
 * moment. The label is the clock time only, yesterday, the day before yesterday, month/day, or the
 * full date.
 */
package com.torvenix.retro.utils

import java.util.Calendar

object TimeFormatUtil {

    /**
     * 时间戳格式化工具类
     *
     * @param timestamp 秒级
     * @return String：HH:mm、昨天 HH:mm、前天 HH:mm、M/d HH:mm 或 yyyy/M/d HH:mm
     */
    fun formatTimestamp(timestamp: Long): String {
        val now = System.currentTimeMillis()

        val time = timestamp * 1000

        val timeDate = Calendar.getInstance().apply { setTimeInMillis(time) }
        val today = Calendar.getInstance()

        // Clock time alone needs both conditions. A time 1.5 hours ago that fell on the previous
        // date, such as 23:30 when it is now 01:00, goes on to the yesterday check.
        if (now - time < 24 * 60 * 60 * 1000) {
            if (isSameDay(timeDate, today)) {
                return formatClock(timeDate)
            }
        }

        if (isYesterday(timeDate, today)) {
            return "昨天 ${formatClock(timeDate)}"
        }


        if (isDayBeforeYesterday(timeDate, today)) {
            return "前天 ${formatClock(timeDate)}"
        }

        // -------------------------
        // 同年
        // -------------------------
        if (timeDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            // Calendar months start at zero, so March 5 at 09:07 prints "3/5 09:07".
            val month = timeDate.get(Calendar.MONTH) + 1
            val day = timeDate.get(Calendar.DAY_OF_MONTH)
            return "$month/$day ${formatClock(timeDate)}"
        }

        // -------------------------
        // 其他年份
        // -------------------------
        val year = timeDate.get(Calendar.YEAR)
        val month = timeDate.get(Calendar.MONTH) + 1
        val day = timeDate.get(Calendar.DAY_OF_MONTH)
        return "$year/$month/$day ${formatClock(timeDate)}"

    }

    private fun isSameDay(a: Calendar, b: Calendar): Boolean {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    private fun isYesterday(a: Calendar, b: Calendar): Boolean {
        // The shared today calendar is shifted back one day and then restored, because later
        // checks in formatTimestamp reuse it. add also rolls the year, so January 1 compares
        // against December 31 of the previous year.
        b.add(Calendar.DAY_OF_YEAR, -1)
        val result = isSameDay(a, b)
        b.add(Calendar.DAY_OF_YEAR, 1)
        return result
    }

    private fun isDayBeforeYesterday(a: Calendar, b: Calendar): Boolean {
        b.add(Calendar.DAY_OF_YEAR, -2)
        val result = isSameDay(a, b)
        b.add(Calendar.DAY_OF_YEAR, 2)
        return result
    }

    private fun formatClock(calendar: Calendar): String {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return String.format("%02d:%02d", hour, minute)
    }

}
