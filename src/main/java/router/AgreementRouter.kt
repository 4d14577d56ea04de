/*
 * Builds the agreement URL from the saved request base each time, so a changed base takes effect
 * at once.
 */
package router

import app.core.AppPrefs
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the user agreement and the privacy policy, pages of the app's server, in the web page screen. */
object AgreementRouter {

    fun openUserAgreement() = open("user", "用户协议")

    fun openPrivacyPolicy() = open("privacy", "隐私政策")

    /**
     * The base must end with "/", because for "privacy" the URL is the base followed directly by
     * page/agreement?type=privacy.
     */
    private fun open(type: String, title: String) {
        ARouter.getInstance().build("/app/WebViewActivity")
            .withString("web_url", "${AppPrefs.getRequestUrl()}page/agreement?type=$type")
            .withString("title", title)
            .navigation()
    }
}
