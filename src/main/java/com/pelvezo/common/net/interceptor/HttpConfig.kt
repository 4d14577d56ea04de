package com.pelvezo.common.net.interceptor

import app.core.UserSession
import com.google.gson.Gson

/** The common request headers: the user's `token`, when logged in. */
object HttpConfig {
    fun headers(): Map<String, String> = UserSession.token.let { if (it.isNullOrEmpty()) emptyMap() else mapOf("token" to it) }

    /** The headers as a JSON object. */
    fun getHeader(): String = Gson().toJson(headers())
}
