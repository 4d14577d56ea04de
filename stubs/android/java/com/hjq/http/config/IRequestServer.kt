// Stand-in for EasyHttp's com.hjq.http.config.IRequestServer: the base host requests go to.
package com.hjq.http.config

interface IRequestServer {
    fun getHost(): String
}
