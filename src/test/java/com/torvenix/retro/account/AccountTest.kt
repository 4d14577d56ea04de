/*
 * Drives the account screens end to end against the test server: mail login and registration with
 * an e-mailed code, device login, binding an e-mail to a device account, the settings screen,
 * account cancellation, and the about screen with its agreement pages. Taps go through a helper
 * that first moves the clock past the click guard, and flows end by waiting for the activity to
 * finish. Results are confirmed both in the app, through toasts, UserSession and visible texts,
 * and on the server, by reading the codes it mailed and asking member/info whether a token still
 * works.
 */
package com.torvenix.retro.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.R
import com.torvenix.retro.databinding.ActivityLoginEmailBinding
import com.torvenix.retro.utils.UserInfoManager
import com.torvenix.retro.view.AboutUsActivity
import com.torvenix.retro.view.CancellationActivity
import com.torvenix.retro.view.FeedBackActivity
import com.torvenix.retro.view.LoginEmailActivity
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.SettingActivity
import com.torvenix.retro.view.UserReportActivity
import com.torvenix.retro.view.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration
import com.pelvezo.common.R as CR

class AccountTest : AppTestBase() {

    /** Taps [v] after the single-click guard's half second has passed. */
    private fun tap(v: View) {
        // 600 ms is just over the half second, so the click is not dropped as a repeat; the idle
        // that follows runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        idle()
    }




    /**
     * Presses confirm on the most recent dialog and throws if no dialog was shown or if it lacks
     * that button.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(CR.id.dialog_confirm)!!.performClick()

    /** The server's answer code to member/info with [token]. */
    private fun infoCode(token: String): Int = (URL(server.baseUrl() + "member/info").openConnection().apply { setRequestProperty("token", token) }
        .getInputStream().reader().readText()).let { Regex("\"code\":(\\d+)").find(it)!!.groupValues[1].toInt() }

    /** Types [email], asks for the code and types what the server mailed, or [code] when given. */
    private fun enterCode(b: ActivityLoginEmailBinding, email: String, code: String? = null) {
        b.etPhone.setText(email)
        tap(b.cvGetCode)
        // Waits both for the server to record a code for this address and for the code button to
        // be disabled, which shows the countdown has started.
        waitUntil { server.mailCode(email) != null && !b.cvGetCode.isEnabled }
        // A given code overrides the mailed one, so a test can type a short or wrong code.
        b.etLoginCode.setText(code ?: server.mailCode(email))
    }

    @Test
    fun gatedRouteOpensMailLoginWhichLogsIn() {
        // The redirect's intent is taken with startedIntent, which also moves the clock on, and
        // the screen is then launched by hand.
        ARouter.getInstance().build("/app/SettingActivity").navigation()
        val login = launch(LoginEmailActivity::class.java, startedIntent(LoginEmailActivity::class.java))
        val b = login.binding
        assertEquals("邮箱登录注册", b.tvTitle.text)
        assertEquals(View.VISIBLE, b.tvDeviceLogin.visibility)
        // nanoTime makes the address new on every run, so it has no earlier account on the shared
        // server.
        val email = "new${System.nanoTime()}@mail.test"
        enterCode(b, email)
        assertEquals("10 s", b.cvGetCode.text.toString())
        assertTrue(b.tvLogin.isEnabled)
        b.cbAgreement.isChecked = true
        tap(b.tvLogin)
        waitUntil { login.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals(email, UserSession.userInfo!!.email)
        // A 200 from member/info shows the server accepts the token this login stored.
        assertEquals(200, infoCode(UserSession.token!!))
    }

    @Test
    fun mailLoginRules() {
        val login = launch(LoginEmailActivity::class.java)
        val b = login.binding
        // An address without @ is refused in the app before any request, so the server has no code
        // for it.
        b.etPhone.setText("no-at.mail.test")
        tap(b.cvGetCode)
        assertEquals("请输入邮箱号", toast())
        assertNull(server.mailCode("no-at.mail.test"))
        val email = "rules${System.nanoTime()}@mail.test"
        // A two-digit code keeps the login button disabled, while any six-digit code enables it.
        // The wrong code is picked to differ from the mailed one, whatever that is.
        enterCode(b, email, "12")
        assertFalse(b.tvLogin.isEnabled)
        b.etLoginCode.setText(if (server.mailCode(email) == "000000") "111111" else "000000")
        assertTrue(b.tvLogin.isEnabled)
        tap(b.tvLogin)
        // With the agreement unchecked, the app refuses before sending anything.
        assertEquals("请勾选协议", toast())
        b.cbAgreement.isChecked = true
        tap(b.tvLogin)
        // The server rejects the wrong code, so the screen stays open and no token is stored.
        waitUntil { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertNull(UserSession.token?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun deviceLoginButton() {
        val login = launch(LoginEmailActivity::class.java)
        tap(login.binding.tvDeviceLogin)
        waitUntil { login.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals(200, infoCode(UserSession.token!!))
    }

    @Test
    fun bindEmailFromSettingsKeepsTheUser() {
        val me = deviceLogin()
        val setting = launch(SettingActivity::class.java)
        val sb = setting.binding
        tap(sb.emailBar)
        val bind = launch(LoginEmailActivity::class.java, startedIntent(LoginEmailActivity::class.java))
        val b = bind.binding
        // Opened from settings, the same screen runs in bind mode, with a different title, a
        // different button label and no device-login button.
        assertEquals("邮箱绑定", b.tvTitle.text)
        assertEquals("绑定", b.tvLogin.text)
        assertEquals(View.GONE, b.tvDeviceLogin.visibility)
        val email = "bind${System.nanoTime()}@mail.test"
        enterCode(b, email)
        b.cbAgreement.isChecked = true
        tap(b.tvLogin)
        waitUntil { bind.isFinishing }
        // The unchanged id shows that binding kept the device account instead of creating a new
        // one.
        assertEquals(me.id, UserSession.userInfo!!.id)
        // The row's last text is its value, which now shows the bound address.
        assertEquals(email, texts(sb.emailBar).last())
        // Logging in by that e-mail now reaches the same account.
        UserInfoManager.clearUserInfo()
        // After the user is cleared, a fresh mail login with that address must reach the same
        // account id, so the server linked the e-mail to it.
        val login = launch(LoginEmailActivity::class.java)
        enterCode(login.binding, email)
        login.binding.cbAgreement.isChecked = true
        tap(login.binding.tvLogin)
        waitUntil { login.isFinishing }
        assertEquals(me.id, UserSession.userInfo!!.id)
    }

    @Test
    fun settingsUpdateCacheEntriesAndLogout() {
        val token = deviceLogin().token!!
        // 300 KB of junk in the cache directory gives the size row a known lower bound.
        File(app.cacheDir, "junk.bin").writeBytes(ByteArray(300 * 1024))
        val setting = launch(SettingActivity::class.java)
        val sb = setting.binding
        // The size label may not be ready at once, so the test waits until it ends in KB before
        // parsing the number.
        waitUntil { texts(sb.clearBar).last().endsWith("KB") }
        assertTrue(texts(sb.clearBar).last().removeSuffix("KB").toDouble() >= 300)
        tap(sb.clearBar)
        confirmDialog()
        // Clearing needs the confirm dialog; afterwards the row reads 0KB and the junk file is
        // gone.
        waitUntil { texts(sb.clearBar).last() == "0KB" }
        assertFalse(File(app.cacheDir, "junk.bin").exists())

        tap(sb.updateBar)
        // The first check reports the app is up to date. Lowering the installed versionName to
        // 1.2.0 makes the server's 1.3.0 newer, so the second check shows the update dialog.
        waitUntil { toast() == "当前已是最新版本" }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.0"
        tap(sb.updateBar)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_update_now) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("发现新版本 v1.3.0", dialog.findViewById<TextView>(R.id.tv_title)!!.text)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_close)!!.visibility)
        dialog.findViewById<View>(R.id.tv_update_now)!!.performClick()
        // Tapping update now starts an activity whose data is the APK address on the server.
        assertEquals(server.baseUrl() + "files/retro.apk", shadowOf(app).nextStartedActivity.data.toString())

        // Each entry row must start its screen; startedIntent only reads the intent, so those
        // screens are never created.
        for ((bar, type) in listOf(sb.aboutMeBar to AboutUsActivity::class.java, sb.feedbackEntryBar to FeedBackActivity::class.java,
                sb.userReportEntryBar to UserReportActivity::class.java, sb.logoutBar to CancellationActivity::class.java)) {
            tap(bar)
            startedIntent(type)
        }

        // nextButton logs out. After confirming, the app returns to MainActivity with no user, and
        // the old token now gets 401 from the server.
        tap(sb.nextButton)
        confirmDialog()
        startedIntent(MainActivity::class.java)
        assertNull(UserSession.userInfo)
        assertEquals(401, infoCode(token))
    }

    @Test
    fun cancelAccountAfterAgreeingAndWarning() {
        val token = deviceLogin().token!!
        val screen = launch(CancellationActivity::class.java)
        val button = screen.findViewById<View>(R.id.tv_cancellation_account)!!
        // The cancel button stays disabled until the agreement row is ticked.
        assertFalse(button.isEnabled)
        tap(screen.findViewById<View>(R.id.ll_check)!!)
        assertTrue(button.isEnabled)
        tap(button)
        assertEquals("确定要注销该账户吗？", ShadowDialog.getLatestDialog().findViewById<TextView>(CR.id.dialog_content)!!.text)
        confirmDialog()
        startedIntent(MainActivity::class.java)
        // Cancelling ends the session locally and on the server, as the 401 for the old token
        // shows.
        assertNull(UserSession.userInfo)
        assertEquals(401, infoCode(token))
    }

    @Test
    fun aboutShowsVersionAgreementsAndChannel() {
        val about = launch(AboutUsActivity::class.java)
        val texts = texts(about.window.decorView)
        assertTrue(texts.contains("v1.3.0"))
        // Each agreement row opens WebViewActivity loading page/agreement with its type, and the
        // page heading and the screen title must both match.
        for ((row, type) in listOf(R.id.rl_user_agreement to "user", R.id.rl_privacy_policy to "privacy")) {
            tap(about.findViewById<View>(row)!!)
            val web = launch(WebViewActivity::class.java, startedIntent(WebViewActivity::class.java))
            val url = shadowOf(web.binding.webView).lastLoadedUrl
            assertEquals(server.baseUrl() + "page/agreement?type=" + type, url)
            val title = if (type == "user") "用户协议" else "隐私政策"
            // readText fetches the page straight from the server to check its heading, independent
            // of the WebView.
            assertTrue(URL(url).readText().contains("<h3>$title</h3>"))
            assertTrue(texts(web.window.decorView).contains(title))
        }
        val logo = about.findViewById<View>(R.id.iv_logo)!!
        // Five logo taps do not yet show the channel text, but the sixth does. Each tap waits 600
        // ms through the helper, so no tap is dropped as a repeat.
        repeat(5) { tap(logo) }
        assertFalse(texts(about.window.decorView).any { it.endsWith("-12191058") })
        tap(logo)
        assertTrue(texts(about.window.decorView).contains("official-12191058"))
    }
}
