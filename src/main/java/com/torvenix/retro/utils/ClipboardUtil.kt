/*
 * Copies plain text to the system clipboard through the app-wide context and reports the outcome
 * with a toast.
 */
package com.torvenix.retro.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.pelvezo.base.AppContextHolder
import message.MessageUtil

/**
 * 剪贴板工具类
 */
object ClipboardUtil {
    /**
     * 复制文本到剪贴板
     * @param text 要复制的文本
     */
    fun copyToClipboard(text: String) {
        try {
            val clipboard = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, text)
            clipboard.setPrimaryClip(clip)
            // Empty text is still copied, but only non-empty text shows the success toast.
            if (text.isNotEmpty()) {
                MessageUtil.showToast("复制成功！")
            }
        } catch (e: Exception) {
            // Any exception is logged and shown as a failure toast rather than thrown to the
            // caller.
            e.printStackTrace()
            MessageUtil.showToast("复制失败！")
        }
    }
}
