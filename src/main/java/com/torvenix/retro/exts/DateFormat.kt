/*
 * Reformats a "yyyy-MM-dd HH:mm:ss" string as "yyyy/MM/dd HH:mm", dropping the seconds.
 */
package com.torvenix.retro.exts

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.convertDateFormat(): String {
    val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val targetFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    // parse throws ParseException when the text does not match the source pattern.
    val date: Date? = originalFormat.parse(this)
    return targetFormat.format(date!!)
}
