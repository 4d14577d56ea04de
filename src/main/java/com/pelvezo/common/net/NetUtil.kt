package com.pelvezo.common.net

import java.net.URLDecoder

object NetUtil {

    fun replacer(outBuffer: String): String {
        var outBuffer = outBuffer
        var data = ""
        try {
            // 把不合格的URL字符替换掉
            outBuffer = outBuffer.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
            outBuffer = outBuffer.replace("\\+".toRegex(), "%2B")
            data = URLDecoder.decode(outBuffer, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            data = outBuffer
        }

        return data
    }

}
