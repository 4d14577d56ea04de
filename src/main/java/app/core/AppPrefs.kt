/*
 * Keeps app settings in Hawk storage: user info, agreement, activation and login flags, a domain
 * list and the request base URL. The domain list and the URL are also held in memory caches, so
 * only the first read goes to Hawk, and each setter updates the cache and storage together.
 */
package app.core

import com.pelvezo.base.AppContextHolder
import com.pelvezo.base.bean.UserInfo
import com.pelvezo.common.net.RetrofitClient
import com.orhanobut.hawk.Hawk

object AppPrefs {

    /**
     * Returned by getDomains when no list has been saved.
     */
    val defaultDomains = listOf(
        "SHvhHjwJi5H70vzG9USZ3ON2g3S6cUFM0GXRpOx6HzU=",
        "BCm51rFDue42+dGMl6UBWw==",
        "ecQ1Vc4AGaQuZkH4GeucWA==",
        "NEd+14JZrdvH4N/myunEY+WN6IamHAsz9ZEVIxXT2kg="
    )

    internal val defaultRequestUrl = "http://www.request-host.example"

    private var domainsCache: List<String>? = null
    private var requestUrlCache: String? = null

    val userInfo: UserInfo?
        get() = Hawk.get<UserInfo?>("key_user_info")

    fun saveUserInfo(userInfo: UserInfo?): Boolean = Hawk.put("key_user_info", userInfo)

    fun getShowAgreement(): Boolean = Hawk.get("key_show_agreement", false)

    fun setAgreementShown(): Boolean = Hawk.put("key_show_agreement", true)

    fun getActivation(): Boolean = Hawk.get<Boolean?>("key_activation", false) ?: false

    fun setActivated() {
        Hawk.put("key_activation", true)
    }

    fun saveDomains(domains: List<String>) {
        domainsCache = domains
        Hawk.put("encrypted_domains_list", domains)
    }

    fun getDomains(): List<String> {
        if (domainsCache == null) {
            domainsCache = Hawk.get("encrypted_domains_list", defaultDomains)
        }
        // Falls back to the defaults if Hawk handed back null.
        return domainsCache ?: defaultDomains
    }

    fun setPhoneLoggedIn() {
        Hawk.put("sp_key_phone_is_login", true)
    }

    fun getLogin(): Boolean = Hawk.get("sp_key_phone_is_login", false)

    fun setPhoneLoggedInPay() {
        Hawk.put("sp_key_phone_is_login_pay", true)
    }

    fun getLoginAndPay(): Boolean = Hawk.get("sp_key_phone_is_login_pay", false)

    fun getRequestUrl(): String {
        if (requestUrlCache != null) return requestUrlCache!!
        val url = Hawk.get("KEY_REQUEST_URL", defaultRequestUrl)
        requestUrlCache = url
        // A null from Hawk is cached as null, so the next call reads Hawk again.
        return url ?: defaultRequestUrl
    }

    fun setRequestUrl(url: String) {
        // The write and the Retrofit reset happen only for a new value; passing the cached URL
        // again does nothing.
        if (requestUrlCache != url) {
            requestUrlCache = url
            Hawk.put("KEY_REQUEST_URL", url)
            RetrofitClient.getInstance(AppContextHolder.context).clearAllRetrofit()
        }
    }
}
