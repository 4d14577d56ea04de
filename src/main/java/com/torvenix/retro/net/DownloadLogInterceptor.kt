/*
 * Proceeds once and returns that same response; any status outside 200 to 299 writes a log line
 * with the request URL and the code.
 */
package com.torvenix.retro.net

import okhttp3.Interceptor
import okhttp3.Response

/** EasyHttp client interceptor: hands every call on unchanged, logging failed downloads. */
class DownloadLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request()).also {
        if (!it.isSuccessful) logging.Logger.log("download ${chain.request().url} failed: ${it.code}")
    }
}
