/*
 * The setting is read anew on each getHost call; nothing is cached here.
 */
package com.torvenix.retro.net

import app.core.AppPrefs
import com.hjq.http.config.IRequestServer

/** EasyHttp's host: the app's request URL setting. */
class ServerConfig : IRequestServer {
    override fun getHost(): String = AppPrefs.getRequestUrl()
}
