/*
 * Rebuilt from session and package state on every call, so a login or logout affects the very next
 * request.
 */
package com.pelvezo.common.net.interceptor

import app.core.UserSession
import com.google.gson.Gson
import com.pelvezo.base.AppContextHolder

/** The common request headers: the user's `token`, when logged in, and the app's `version` (read by version/index). */
object HttpConfig {
    /**
     * A null versionName becomes an empty string, so the version key is always present.
     */
    fun headers(): Map<String, String> = UserSession.token.let { if (it.isNullOrEmpty()) emptyMap() else mapOf("token" to it) } +
        AppContextHolder.context.let { c -> mapOf("version" to c.packageManager.getPackageInfo(c.packageName, 0).versionName.orEmpty()) }

    /** The headers as a JSON object. */
    fun getHeader(): String = Gson().toJson(headers())
}
