/*
 * Tests the diamond records, member centre, pay sheet, H5 pay page and agreement pages against the
 * stub server held in server. The helpers build on each other. call runs a suspend request and
 * returns its checked data. pass advances the main looper's clock, and settle polls with pass so
 * the app's delays run. screen builds the activity the app last started and records its controller
 * in opened, which closePayScreens pauses, stops and destroys after each test. openPay and
 * toPayPage chain these to reach the pay page. server.markPaid marks an order paid, so a test can
 * take the success path.
 */
package com.torvenix.retro.pay

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
import app.core.AppPrefs
import app.core.UserSession
import com.google.gson.JsonParser
import com.pelvezo.common.net.RetrofitClient
import com.pelvezo.common.net.data.BaseResponse
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.model.MemberPackageBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.net.ApiService
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.DiamondDetailActivity
import com.torvenix.retro.view.MemberCenterActivity
import com.torvenix.retro.view.PayPopActivity
import com.torvenix.retro.view.web.EmptyWebViewActivity
import com.torvenix.retro.view.web.H5PayActivity
import com.torvenix.retro.view.web.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import payment.ThirdPayHelper
import retro.stub.ApiServer
import router.AgreementRouter
import java.io.File
import java.time.Duration

class PayTest : AppTestBase() {

    /**
     * Blocks on the suspend request, passes the response through checkData and returns its data,
     * which may be null; callers add !! where the data must exist.
     */
    private fun <T> call(block: suspend () -> BaseResponse<T>): T? = runBlocking { block().checkData().data }

    /**
     * Runs every main-looper task due within ms of fake time, so postDelayed timers fire without
     * real waiting.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Like waitUntil, but lets the app's delays and timers run too. */
    private fun settle(done: () -> Boolean) = waitUntil { pass(100); done() }


    /**
     * Each teardown step runs in runCatching, so a controller already past that state does not
     * stop the rest from closing.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Screens opened here with their controller end with the test, like AppTestBase's. */
    @After
    fun closePayScreens() = opened.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }

    /** Creates the next screen the app starts of [type], as Android would, keeping its controller. */
    private fun <T : Activity> screen(type: Class<T>, intent: Intent = startedIntent(type)) =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }

    /**
     * Looks through banner, packageList and coin in that order; first throws when no package has
     * the id, so a wrong id fails the test here.
     */
    private fun pkg(id: String) = call { ApiClient.getMemberPackageAll() }!!.run { banner + packageList + coin }.first { it.id == id }

    /**
     * Empty when no dialog has been shown yet.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    /** The pay sheet as the member centre opens it. */
    private fun openPay(id: String, panel: Boolean): ActivityController<PayPopActivity> {
        ARouterUtils.jumpToPayPop(pkg(id), panel)
        return screen(PayPopActivity::class.java)
    }

    /** Waits for the pay page the sheet opens, leaves the sheet for it and returns it. */
    private fun toPayPage(c: ActivityController<PayPopActivity>): H5PayActivity {
        // Takes the pay page's intent before stopping the sheet. The sheet is paused and stopped
        // so that a later restart and resume look to the app like a return from the pay page.
        val page = startedIntent(H5PayActivity::class.java)
        c.pause().stop()
        return screen(H5PayActivity::class.java, page).get()
    }

    @Test
    fun diamondBalancePagedRecordTabsAndRefresh() {
        deviceLogin()
        // Ten paid c1 orders of 100 diamonds give the 1000 paid diamonds checked below; with the
        // 20 time-limited ones the total reads 1020.
        repeat(10) { server.markPaid(call { ApiClient.createOrder("c1") }!!.rid!!) }
        ARouterUtils.jumpToNeedLogin("/app/DiamondDetailActivity")
        val a = nextActivity(DiamondDetailActivity::class.java)
        val b = a.binding
        fun list(tab: Int) = a.findFragment(tab)?.binding?.recyclerView
        // Drops every text that starts with 20, leaving each record's title, amount and type
        // lines.
        fun rows() = list(0)?.let { texts(it) }.orEmpty().filterNot { it.startsWith("20") }
        settle { b.tvTotalCoin.text == "1020" && list(0)?.adapter?.itemCount == 10 }
        assertEquals(listOf("1000", "20"), listOf(b.tvCoin, b.tvLimitTimeCoin).map { it.text.toString() })
        assertEquals(listOf("充值：100钻石", "+100", "获得"), rows().take(3))
        // Loading more adds an eleventh record, so the first page held ten.
        a.findFragment(0)!!.binding!!.refreshLayout.autoLoadMore()
        settle { list(0)?.adapter?.itemCount == 11 }
        b.tabLayout.getTabAt(2)!!.select()
        // Tab 2 has no records, so its fragment shows only the empty text.
        settle { b.viewPager.currentItem == 2 && a.findFragment(2)?.binding?.nestedScrollView?.visibility == View.VISIBLE }
        assertEquals(listOf("暂无记录"), texts(a.findFragment(2)!!.binding!!.root))

        // A paid c2 order adds 550 diamonds: 1020 + 550 = 1570, and its record comes first.
        server.markPaid(call { ApiClient.createOrder("c2") }!!.rid!!)
        b.refreshLayout.autoRefresh()
        settle { b.tvTotalCoin.text == "1570" && rows().firstOrNull() == "充值：550钻石" }
        // The refresh reloads from the first page, so the list is back to ten rows, not twelve.
        assertEquals(10, list(0)!!.adapter!!.itemCount)
    }

    @Test
    fun memberCentreShowsPackagesAndBuysDiamondsOnlyWithAgreement() {
        deviceLogin()
        ARouterUtils.jumpToMemberCenter()
        val b = nextActivity(MemberCenterActivity::class.java).binding
        // Waits for the balance, three diamond packages and a price before any click.
        settle { b.tvCoinTotal.text == "20" && b.rcvDiamond.childCount == 3 && b.tvCoinPrice.text.isNotEmpty() }
        assertEquals("20", b.tvFreeCoin.text.toString())
        assertEquals("30元/月  ", "${b.tvCoinPrice.text}${b.tvCoinPriceUnit.text}")
        assertEquals(listOf("赠送钻石", "300", "钻石", "专属模型"), texts(b.rcvCoinList))
        assertEquals(View.VISIBLE, b.groupBanner.visibility)
        // The price changes at once on the switch, while the benefits list needs a settle before
        // it shows 3000.
        b.shapeCoinTopChange.performClick()
        assertEquals("198元", b.tvCoinPrice.text.toString())
        settle { "3000" in texts(b.rcvCoinList) }

        b.ivCoinTip.performClick()
        assertTrue("限时钻石规则说明" in dialogTexts())
        b.tvBuyDiamond.performClick()
        // Lets delayed work from the click run before checking that only the toast appeared and no
        // screen was started.
        pass(600)
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())

        // With the agreement ticked, the second diamond package (c2) is sent to the pay sheet with
        // its pay view shown.
        b.cbCheck.performClick()
        b.rcvDiamond.getChildAt(1).performClick()
        b.tvBuyDiamond.performClick()
        val pay = startedIntent(PayPopActivity::class.java)
        assertTrue(pay.getBooleanExtra("showPayView", false))
        assertEquals("c2", pay.getParcelableExtra<MemberPackageBean>("payPackageBean")!!.id)
        b.viewBannerBuy.performClick()
        assertEquals("b1", startedIntent(PayPopActivity::class.java).getParcelableExtra<MemberPackageBean>("payPackageBean")!!.id)
    }

    @Test
    fun withoutPayPanelMemberCentreOpensPayAtOnceOrShowsTips() {
        // Copies the stub server's roles.json with payShow set to 0 and starts a second ApiServer
        // on it. The property is cleared in finally, so later servers read the default file.
        val seed = JsonParser.parseString(File("stubs/server/roles.json").readText()).asJsonObject.apply { addProperty("payShow", 0) }
        val file = File.createTempFile("roles", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        System.setProperty("retro.stub.roles", file.path)
        val other = try { ApiServer.start(0) } finally { System.clearProperty("retro.stub.roles") }
        try {
            // Points the app at the second server before login, so every request in this test goes
            // there.
            AppPrefs.setRequestUrl(other.baseUrl())
            deviceLogin()
            ARouterUtils.jumpToMemberCenter()
            val b = nextActivity(MemberCenterActivity::class.java).binding
            settle { b.tvCoinPrice.text.isNotEmpty() }
            b.llBuyCoin.performClick()
            val pay = startedIntent(PayPopActivity::class.java)
            // With payShow 0 the sheet is asked to open without its pay view, for the first
            // package v1.
            assertFalse(pay.getBooleanExtra("showPayView", true))
            assertEquals("v1", pay.getParcelableExtra<MemberPackageBean>("payPackageBean")!!.id)

            // Three unpaid orders, the same count that tooManyUnpaidOrdersAreRefused builds, make
            // the next buy show a refusal dialog and start nothing.
            repeat(3) { call { ApiClient.createOrder("c1") } }
            pass(600)
            b.llBuyCoin.performClick()
            settle { "未支付订单过多，请稍后再试" in dialogTexts() }
            assertTrue("温馨提示" in dialogTexts())
            assertNull(shadowOf(app).peekNextStartedActivity())
        } finally {
            // Stops the second server even when an assertion fails.
            other.stop()
        }
    }

    @Test
    fun unpaidOrderFailsAfterThreeChecksAndClosesThePayPage() {
        deviceLogin()
        val c = openPay("c1", true)
        val p = c.get()
        // The panel flag shows the bottom pay bar with c1's price of 10.
        assertEquals("10", p.binding.tvPrice.text.toString())
        assertEquals(View.VISIBLE, p.binding.clMainBottom.visibility)
        p.binding.tvPay.performClick()
        val page = toPayPage(c)
        // The order the sheet created on the pay click; the pay page loads the server's pay URL
        // for its rid.
        val rid = p.viewModel!!.createOrderBean!!.rid!!
        assertEquals("${server.baseUrl()}pay/$rid", shadowOf(page.binding.webView).lastLoadedUrl)

        // Returning to the sheet starts its order checks. The failure must take at least 3000 ms
        // of looper time, so the checks are spread out and not done at once.
        c.restart().resume()
        val back = SystemClock.uptimeMillis()
        settle { page.isFinishing && p.isFinishing }
        assertTrue(SystemClock.uptimeMillis() - back >= 3000)
        assertEquals("支付失败，如果已支付，请联系客服", ShadowToast.getTextOfLatestToast())
        // Read through the raw ApiService: the server still reports status 1 for the order.
        assertEquals("1", call { RetrofitClient.getInstance(app).getDefault(ApiService::class.java).getOrderStatus(rid) }!!.status)
    }

    @Test
    fun orderMarkedPaidByTheTestSucceedsAndUpdatesMember() {
        deviceLogin()
        val c = openPay("v1", false)
        val p = c.get()
        // Without the panel the bottom bar is hidden but keeps its space, and the sheet goes
        // straight to the pay page.
        assertEquals(View.INVISIBLE, p.binding.clMainBottom.visibility)
        toPayPage(c)
        // Marks the order paid before the sheet resumes, so the check after the return succeeds.
        assertTrue(server.markPaid(p.viewModel!!.createOrderBean!!.rid!!))
        c.restart().resume()
        settle { p.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // Buying v1 makes the user a VIP and sets coin to 300 in the stored user info.
        assertEquals(1, UserSession.userInfo!!.is_vip)
        assertEquals("300", UserSession.userInfo!!.coin)
    }

    @Test
    fun tooManyUnpaidOrdersAreRefused() {
        deviceLogin()
        // Two unpaid orders before the sheet opens and one after make three when tvPay is clicked,
        // so the click is refused and the sheet stays open.
        repeat(2) { call { ApiClient.createOrder("c1") } }
        val p = openPay("c1", true).get()
        call { ApiClient.createOrder("c1") }
        p.binding.tvPay.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "未支付订单过多，请稍后再试" }
        assertFalse(p.isFinishing)

        // Clears the toast so the next settle can only match a new one.
        ShadowToast.reset()
        val again = openPay("c1", true).get()
        settle { ShadowToast.getTextOfLatestToast() == "未支付订单过多，请稍后再试" }
        assertFalse(again.isFinishing)
        // Opened with no panel and three unpaid orders, the sheet closes itself and starts no pay
        // page.
        val direct = openPay("c1", false).get()
        settle { direct.isFinishing }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun payPageSendsAppLinksOutAndClosesOnItsTimers() {
        deviceLogin()
        ThirdPayHelper.pay("${server.baseUrl()}pay/x")
        val intent = startedIntent(H5PayActivity::class.java)
        val c = screen(H5PayActivity::class.java, intent)
        val w = c.get().binding.webView
        assertEquals("${server.baseUrl()}pay/x", shadowOf(w).lastLoadedUrl)
        assertEquals("支付", c.get().binding.titleBar.title)
        assertEquals(MIXED_CONTENT_NEVER_ALLOW, w.settings.mixedContentMode)
        val client = shadowOf(w).webViewClient
        // Web links stay in the WebView; a weixin link is handed to the system as a started
        // activity with that URI.
        assertFalse(client.shouldOverrideUrlLoading(w, "https://example.com/a"))
        assertTrue(client.shouldOverrideUrlLoading(w, "weixin://wap/pay?x=1"))
        assertEquals("weixin://wap/pay?x=1", shadowOf(app).nextStartedActivity.dataString)
        // After pause, the page closes between 19 and 21 seconds of looper time. A page left open
        // closes between 119 and 121 seconds.
        c.pause()
        pass(19_000)
        assertFalse(c.get().isFinishing)
        pass(2_000)
        assertTrue(c.get().isFinishing)

        val open = launch(H5PayActivity::class.java, intent)
        pass(119_000)
        assertFalse(open.isFinishing)
        pass(2_000)
        assertTrue(open.isFinishing)

        val ali = launch(H5PayActivity::class.java, intent)
        // An alipays link closes the page at once.
        shadowOf(ali.binding.webView).webViewClient.shouldOverrideUrlLoading(ali.binding.webView, "alipays://platformapi/startapp?x=1")
        assertTrue(ali.isFinishing)
    }

    @Test
    fun agreementPageLoadsAndPicksAnImageAfterAskingPermission() {
        // Runs without deviceLogin, so the agreement page opens logged out.
        AgreementRouter.openUserAgreement()
        val web = nextActivity(WebViewActivity::class.java)
        val w = web.binding.webView
        assertEquals("${server.baseUrl()}page/agreement?type=user", shadowOf(w).lastLoadedUrl)
        assertEquals("用户协议", web.binding.titleBar.title)
        assertEquals(MIXED_CONTENT_NEVER_ALLOW, w.settings.mixedContentMode)
        val picked = mutableListOf<Array<Uri>?>()
        val chrome = shadowOf(w).webChromeClient
        // Before the media permissions are granted, the chooser request answers the callback with
        // null and asks for the three permissions.
        chrome.onShowFileChooser(w, ValueCallback { picked += it }, null)
        assertEquals(listOf<Array<Uri>?>(null), picked)
        val perms = listOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, WRITE_EXTERNAL_STORAGE)
        assertEquals(perms, shadowOf(web).lastRequestedPermission.requestedPermissions.toList())

        // Once granted, the chooser is started for a result. A returned file URI reaches the page
        // as a content URI from the app's file provider.
        shadowOf(app).grantPermissions(*perms.toTypedArray())
        chrome.onShowFileChooser(w, ValueCallback { picked += it }, null)
        val chooser = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Two bytes, so the picked file exists on disk.
        val image = File(app.cacheDir, "pick.png").apply { writeBytes(byteArrayOf(1, 2)) }
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertEquals("content://com.torvenix.retro.utilcode.fileprovider/cache_path/pick.png", picked.last()!!.single().toString())

        val url = "${server.baseUrl()}page/agreement?type=privacy"
        // EmptyWebViewActivity takes its page and title from the web_url and title extras and uses
        // the same mixed-content setting.
        val empty = launch(EmptyWebViewActivity::class.java,
            Intent(app, EmptyWebViewActivity::class.java).putExtra("web_url", url).putExtra("title", "隐私政策"))
        assertEquals(url, shadowOf(empty.webView).lastLoadedUrl)
        assertEquals("隐私政策", empty.titleBar.title)
        assertEquals(MIXED_CONTENT_NEVER_ALLOW, empty.webView.settings.mixedContentMode)
    }
}
