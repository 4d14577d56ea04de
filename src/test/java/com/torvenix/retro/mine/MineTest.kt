/*
 * Covers the Mine tab of the main screen: the user's own characters, the profile header, profile
 * editing with avatar upload, and the logged-out state. Server data is prepared through the app's
 * API client with blocking calls, and results are read back the same way to check what was stored.
 * The tab is reached by tapping the bottom bar and polling the fragment manager until the
 * fragment's view exists. Screens started from Mine are checked through their started intents, and
 * some are then launched from those intents so they receive the same extras.
 */
package com.torvenix.retro.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pelvezo.common.net.data.BaseResponse
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.R
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.model.UserInfoUpdateBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.view.LogoutResultHandler
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.ScriptEditPopActivity
import com.torvenix.retro.view.UserInfoSettingActivity
import com.torvenix.retro.view.fragment.MineFragment
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

class MineTest : AppTestBase() {

    /**
     * Blocks on the call, passes the response through checkData, and returns its data, which may
     * be null.
     */
    private fun <T> call(block: suspend () -> BaseResponse<T>): T? = runBlocking { block().checkData().data }

    /** Like waitUntil, but lets the app's delayed work (delays, animations) run too. */
    private fun settle(done: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** The Mine tab of the main screen, opened from the bottom bar. */
    private fun openMine(): Pair<MainActivity, MineFragment> {
        val main = launch(MainActivity::class.java)
        // Tapping the unselected Mine icon switches tabs; the fragment is then found by polling.
        main.findViewById<View>(R.id.iv_mine_unselected)!!.performClick()
        var mine: MineFragment? = null
        // The captured fragment counts only once its binding exists, so its views can be used.
        settle { mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull(); mine?.binding != null }
        return main to mine!!
    }


    /**
     * Only rows already attached to the list are searched, and first throws if no row shows that
     * name.
     */
    private fun row(mine: MineFragment, name: String): View = mine.binding!!.recyclerView.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_lead_role)!!.text == name }
    }

    @Test
    fun myCharactersOpenChatEditAndDelete() {
        deviceLogin()
        val ids = listOf("甲", "乙").map { n ->
            call { ApiClient.saveScript(ScriptSaveModel(name = n, intro = "简介$n", role_setting = "设定", open_remark = "你好")) }
            // The id is read back from the user's list by name, because it is taken from the list
            // and not from the save call.
            call { ApiClient.getScriptList(1, 100) }!!.first { it.name == n }.id!!
        }
        // The quota maximum comes from the server, so the expected label follows it instead of a
        // fixed number.
        val max = call { ApiClient.getScriptCount() }!!.max
        val (_, mine) = openMine()
        val b = mine.binding!!
        // Waits for both rows and the quota label, which load separately.
        settle { b.recyclerView.childCount == 2 && b.tagName.text.isNotEmpty() }
        assertEquals("免费创建(2/$max)", b.tagName.text.toString())
        assertEquals("智能体（2）", b.scriptTitle.text.toString())

        row(mine, "甲").performClick()
        // A row tap opens chat with the character's id and the full character as a parcel.
        val talk = startedIntent(com.torvenix.retro.view.ScriptTalkActivity::class.java)
        assertEquals(ids[0], talk.getStringExtra("scriptId"))
        assertEquals("甲", talk.getParcelableExtra<ScriptBean>("scriptBean")!!.name)

        row(mine, "乙").findViewById<View>(R.id.iv_other)!!.performClick()
        // The popup is launched from the intent the row started, so it gets the real extras.
        var pop = launch(ScriptEditPopActivity::class.java, startedIntent(ScriptEditPopActivity::class.java))
        pop.binding.editLayout.performClick()
        val edit = startedIntent(com.torvenix.retro.view.ScriptCreateActivity::class.java)
        // Edit opens the create screen in edit mode, carrying the model of the second character.
        assertTrue(edit.getBooleanExtra("isEdit", false))
        assertEquals(ids[1], edit.getParcelableExtra<ScriptSaveModel>("scriptSaveModel")!!.id)
        settle { pop.isFinishing }

        row(mine, "乙").findViewById<View>(R.id.iv_other)!!.performClick()
        pop = launch(ScriptEditPopActivity::class.java, startedIntent(ScriptEditPopActivity::class.java))
        pop.binding.deleteLayout.performClick()
        // Deleting needs the confirm button in the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(com.pelvezo.common.R.id.dialog_confirm)!!.performClick()
        // All three must hold together: the popup has closed, one row is left and the title count
        // has dropped to 1.
        settle { pop.isFinishing && b.recyclerView.childCount == 1 && b.scriptTitle.text == "智能体（1）" }
        // The server keeps only the first character.
        assertEquals(listOf("甲"), call { ApiClient.getScriptList(1, 100) }!!.map { it.name })
        assertEquals("智能体删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileShowsUserMembershipAndCopiesId() {
        val user = deviceLogin()
        call { ApiClient.updateUserInfo(UserInfoUpdateBean().apply { nick = "阿青"; sign = "今天也要开心" }) }
        // Creating an order and having the stub server mark it paid gives the user a membership.
        server.markPaid(call { ApiClient.createOrder("v1") }!!.rid!!)
        val (_, mine) = openMine()
        val b = mine.binding!!
        settle { b.userName.text == "阿青" }
        assertEquals("ID：${user.id}", b.userId.text.toString())
        assertEquals("今天也要开心", b.slogan.text.toString())
        // The expiry date has to match the yyyy-MM-dd shape, since its value depends on when the
        // test runs.
        assertTrue(b.levelTip.text.toString(), Regex("会员：\\d{4}-\\d{2}-\\d{2}到期").matches(b.levelTip.text))

        b.userIdCopy.performClick()
        idle()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // The copy button puts the bare user id, without the "ID：" prefix, on the clipboard.
        assertEquals(user.id, clip.getItemAt(0).text.toString())
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast())

        call { ApiClient.updateUserInfo(UserInfoUpdateBean().apply { nick = "阿青青" }) }
        // The nick changed on the server appears only after a pull-to-refresh.
        b.refreshLayout.autoRefresh()
        settle { b.userName.text == "阿青青" }

        b.memberCenter.performClick()
        // startedIntent asserts that each entry starts its own screen.
        startedIntent(com.torvenix.retro.view.MemberCenterActivity::class.java)
        b.diamondDetail.performClick()
        startedIntent(com.torvenix.retro.view.DiamondDetailActivity::class.java)
    }

    @Test
    fun editProfileUploadsAvatarAndMineShowsIt() {
        deviceLogin()
        val (_, mine) = openMine()
        mine.binding!!.editInfo.performClick()
        val page = launch(UserInfoSettingActivity::class.java, startedIntent(UserInfoSettingActivity::class.java))
        val b = page.binding
        b.etUserNick.setText("新名字")
        b.etUserSign.setText("新的签名")
        // Ticking the girl box stores tj_girl as "1" and tj_boy as "0".
        b.cbGirl.performClick()

        // A 300×200 PNG stands in for the chosen photo.
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        b.ivEditHead.performClick()
        idle()
        val picker = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // A picked photo leads on to a crop request; the crop activity is built from that intent
        // and its result is fed back to the page.
        val cropIntent = shadowOf(page).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).create().get()
        shadowOf(page).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        b.tvSave.performClick()
        settle { page.isFinishing }
        val stored = call { ApiClient.getUserInfo() }!!
        assertEquals(listOf("新名字", "新的签名", "1", "0"), listOf(stored.nick, stored.sign, stored.tj_girl, stored.tj_boy))
        val avatar = URL(stored.head_img).readBytes()
        // JPEG data starts with byte 0xFF, so the stored avatar is JPEG and not the PNG that was
        // picked.
        assertTrue(avatar.size > 100 && avatar[0] == 0xFF.toByte())
        // Mine picks up the saved nick without a manual refresh.
        settle { mine.binding!!.userName.text == "新名字" }
    }

    @Test
    fun editProfileLimitsNickAndSignLength() {
        deviceLogin()
        val b = launch(UserInfoSettingActivity::class.java).binding
        b.etUserNick.setText("一二三四五六七八九十十一")
        // Of the 12 characters entered, the first 10 are kept, and a toast names the limit.
        assertEquals("一二三四五六七八九十", b.etUserNick.text.toString())
        assertEquals("10", b.tvUserNickCount.text.toString())
        assertEquals("最多只能输入 10 个字", ShadowToast.getTextOfLatestToast())
        b.etUserSign.setText("字".repeat(201))
        // Input of 201 characters is cut to 200.
        assertEquals(200, b.etUserSign.text!!.length)
        assertEquals("200", b.tvUserSignCount.text.toString())
    }

    @Test
    fun loggedOutMineAsksToLogIn() {
        deviceLogin()
        val (_, mine) = openMine()
        call { ApiClient.logout() }
        // The server session is ended first, then the app-side logout handler runs before the
        // header is checked.
        LogoutResultHandler(true)
        val b = mine.binding!!
        settle { b.userName.text == "小伙伴，点我登录" }
        // In the logged-out state the id and copy button are INVISIBLE, and tapping the name opens
        // login.
        assertEquals(View.INVISIBLE, b.userId.visibility)
        assertEquals(View.INVISIBLE, b.userIdCopy.visibility)
        b.userName.performClick()
        startedIntent(com.torvenix.retro.view.LoginEmailActivity::class.java)
    }
}
