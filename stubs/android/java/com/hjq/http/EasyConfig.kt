// Stand-in for EasyHttp's com.hjq.http.EasyConfig (not served by the registry): holds the global request settings.
package com.hjq.http

import com.hjq.http.config.IRequestHandler
import com.hjq.http.config.IRequestServer
import okhttp3.OkHttpClient

class EasyConfig private constructor(private val client: OkHttpClient) {
    private var logEnabled = true
    private var server: IRequestServer? = null
    private var handler: IRequestHandler? = null
    private var retryCount = 0

    fun setLogEnabled(enabled: Boolean) = apply { logEnabled = enabled }
    fun setServer(server: IRequestServer) = apply { this.server = server }
    fun setHandler(handler: IRequestHandler) = apply { this.handler = handler }
    fun setRetryCount(count: Int) = apply { retryCount = count }
    /**
     * Stores this with no check; EasyHttp's into() throws when the server or handler is unset.
     */
    fun into() { config = this }

    companion object {
        private var config: EasyConfig? = null

        @JvmStatic
        fun with(client: OkHttpClient) = EasyConfig(client)
    }
}
