/*
 * Holds session state in memory: the user, token, OAID and the review flag. The user and token
 * load lazily from storage on first read, and updateUserInfo writes the user, the token and the
 * stored user in one step.
 */
package app.core

import com.pelvezo.base.AppContextHolder
import com.pelvezo.base.bean.UserInfo
import com.orhanobut.hawk.Hawk
import com.umeng.commonsdk.UMConfigure

import t6.StringCallback

object UserSession {

    var userInfo: UserInfo? = null
        get() {
            if (field == null) {
                field = AppPrefs.userInfo
            }
            return field
        }
        private set

    var examine: Boolean? = null

    var wechat_app_id: String? = null

    var oaid: String? = null
        private set

    var tokenString: String? = null

    val token: String?
        get() {
            if (tokenString == null) {
                // The stored default is empty, so a missing token reads as "" and not null.
                tokenString = Hawk.get("key_token", "")
            }
            return tokenString
        }

    fun getOrFetchOaid(callback: StringCallback): String? {
        // The OAID is fetched asynchronously, so the returned value may still be null; the result
        // arrives through the callback.
        if (oaid.isNullOrEmpty()) {
            UMConfigure.getOaid(AppContextHolder.context) { setOaidAndNotify( callback, it) }
        } else {
            callback.invoke(oaid ?: "")
        }
        return oaid
    }

    @get:JvmName("getIsExamine")
    val isExamine: Boolean
        get() = if (userInfo == null) {
            // Only an explicit false turns this off; null counts as true.
            examine != false
        } else {
            examine != false
        }

    fun saveToken(token: String?) {
        tokenString = token
        Hawk.put("key_token", token)
    }

    fun updateUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
        // The token comes from the user, so logout's null clears it too.
        saveToken(userInfo?.token)
        AppPrefs.saveUserInfo(userInfo)
    }

    fun logout() {
        updateUserInfo(null)
    }

    private fun setOaidAndNotify(callback: StringCallback, oaid: String?) {
        this.oaid = oaid
        callback.invoke(oaid ?: "")
    }
}
