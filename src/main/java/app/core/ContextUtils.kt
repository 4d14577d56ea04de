/*
 * Shortcuts that look up a color resource on the app context and show a string through
 * MessageUtil.
 */
package app.core

import androidx.core.content.ContextCompat

import com.pelvezo.base.AppContextHolder

import message.MessageUtil

/**
 * 从应用上下文获取颜色值
 */
fun getColorCompat(colorRes: Int): Int {
    return ContextCompat.getColor(AppContextHolder.context, colorRes)
}

fun String.showToast() {
    MessageUtil.show(this)
}
