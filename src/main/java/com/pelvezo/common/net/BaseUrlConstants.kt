/*
 * Picks a base URL by host id: 2 gives the fixed second address, while 1, null or any other value
 * goes through getBaseUrl.
 */
package com.pelvezo.common.net

import app.core.AppPrefs
import debug.BuildInfo

class BaseUrlConstants {
    companion object {
        const val baseUrl1_debug = "http://admin.service.example/"
        private const val baseUrl2 = "https://cx.shouji.360.cn/"
        var needPro = true

        private fun getBaseUrl(): String {
            // 实际项目中, 要根据使用的域名灵活变换
            if (BuildInfo.isDebug()) {
                // Debug builds with needPro false use the debug address; otherwise they use the
                // stored request URL.
                return if (needPro) AppPrefs.getRequestUrl() else baseUrl1_debug
            }

            return AppPrefs.getRequestUrl()
        }

        fun getHost(host: Int?): String {
            return when (host) {
                1 -> getBaseUrl()
                2 -> baseUrl2
                else -> getBaseUrl()
            }
        }
    }
}
