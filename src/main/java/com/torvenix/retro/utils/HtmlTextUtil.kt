/*
 * Shows an HTML string on a TextView after restoring p and br tags that arrive as literal
 * backslash-u escape text.
 */
package com.torvenix.retro.utils

import android.os.Build
import android.text.Html
import android.widget.TextView

/**
 * HTML文本显示工具
 * 处理包含\u003c等Unicode转义字符的HTML字符串，正确显示富文本
 */
object HtmlTextUtil {
    /**
     * 对带有Unicode转义字符的HTML进行解析显示
     * @param view 要显示文本的TextView
     * @param htmlText 原始带有Unicode转义字符的HTML字符串
     */
    fun setHtmlText(view: TextView, htmlText: String?) {
        // Null or empty input clears the view instead of leaving the old text in place.
        if (htmlText.isNullOrEmpty()) {
            view.text = ""
            return
        }

        // 替换常见的Unicode转义字符为实际符号
        val processedText = htmlText.replace("\\u003cp\\u003e", "<p>")
            .replace("\\u003c/p\\u003e", "</p>")
            .replace("\\u003cbr\\u003e", "<br>")
            .replace("\\u003cbr/\\u003e", "<br/>")

        // 解析HTML并显示
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(processedText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(processedText)
        }

        view.text = spanned
    }
}
