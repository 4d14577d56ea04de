/*
 * Decodes a URL-encoded string as UTF-8 after escaping; on failure it returns the escaped input.
 */
package com.pelvezo.common.net

import java.net.URLDecoder

object NetUtil {

    fun replacer(url: String): String {
        var url = url
        var data = ""
        try {
            // 把不合格的URL字符替换掉
            url = url.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
            // Escaping '+' keeps it literal instead of letting the decoder turn it into a space.
            url = url.replace("\\+".toRegex(), "%2B")
            data = URLDecoder.decode(url, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            data = url
        }

        return data
    }

}
