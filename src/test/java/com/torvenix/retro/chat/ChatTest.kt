/*
 * Tests the chat screen for role 101: sending text and getting replies, continuing the story,
 * refusing empty input, a reply that fails for payment and is resent, loading older history, reply
 * tips, the model window, resetting the chat, the user's identity settings and a custom
 * background. Chats are opened the way the app opens them, through ARouterUtils with the role's
 * detail fetched from the server, and then picked up with nextActivity. Setup and checks also call
 * ApiClient directly inside runBlocking to send messages, buy coins or read back what the server
 * stored. waitFor moves the looper clock 50 ms per pass, so typing effects and delays can finish.
 */
package com.torvenix.retro.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.R
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.*
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

class ChatTest : AppTestBase() {
    /**
     * Every request and screen in this class uses this role id, and openChat's detail fetch throws
     * through checkData if the server has no such role.
     */
    private val role = "101"

    /**
     * Creates an order for c1 and has the server mark it paid, so later replies that need payment
     * go through.
     */
    private fun buyCoins() = runBlocking { server.markPaid(ApiClient.createOrder("c1").checkData().data!!.rid) }

    /**
     * Messages go straight to the server one by one, in order, without the screen; checkData makes
     * any refusal throw and fail the test.
     */
    private fun send(vararg msgs: String) = runBlocking { msgs.forEach { ApiClient.sendMessage(role, null, it, true).checkData() } }
    private fun serverChat() = runBlocking { ApiClient.getTalkMsgList(role).checkData().data!! }
    private fun serverSetting() = runBlocking { ApiClient.getScriptUserSetting(role).checkData().data!! }

    private fun openChat(): ScriptTalkActivity {
        ARouterUtils.jumpToScriptTalk(role, runBlocking { ApiClient.getScriptDetail(role).checkData().data })
        return nextActivity(ScriptTalkActivity::class.java)
    }


    /** Waits as waitUntil, letting the app's clock run on (typing, delays, animations). */
    private fun waitFor(done: () -> Boolean) = waitUntil { later(50); done() }

    /**
     * Collects views with [id] that are actually shown, depth-first, adding each view after its
     * children.
     */
    private fun View.shown(id: Int): List<View> =
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).shown(id) } else emptyList()) +
            listOfNotNull(takeIf { it.id == id && it.isShown })

    /**
     * Climbs the parents up to the direct child of a RecyclerView, which is the row that takes
     * clicks. It throws if no RecyclerView lies above.
     */
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()
    private fun ScriptTalkActivity.rows() = talkMsgAdapter.getData()
    /**
     * Done when the list holds exactly n rows and no row still has isNew set.
     */
    private fun ScriptTalkActivity.typed(n: Int) = waitFor { rows().size == n && rows().none { it.isNew } }
    /**
     * Clicks [click] and returns the next activity of [type] that the app starts, already created.
     */
    private fun <T : Activity> Activity.opens(type: Class<T>, click: View) = click.performClick().let { nextActivity(type) }

    @Test
    fun sendsTypedTextThenContinuesTheStory() {
        deviceLogin()
        val a = openChat()
        // The two opening rows, the intro and the opening remark, must be fully typed before
        // input.
        a.typed(2)
        assertTrue(texts(a.binding.rcv).any { it.contains("你也来借这本书吗") })
        a.binding.etContent.setText("你好")
        a.binding.ivSend.performClick()
        // A send from the screen adds two rows, one for the user's text and one for the reply.
        a.typed(4)
        val first = serverChat().last()
        assertEquals("你好", first.msg)
        assertTrue(texts(a.binding.rcv).containsAll(listOf("你好", first.reply)))
        // The single visible next button continues the story without user text, so the server
        // stores an exchange with an empty msg.
        a.binding.rcv.shown(R.id.iv_next).single().performClick()
        a.typed(5)
        val next = serverChat().last()
        assertEquals("", next.msg)
        assertEquals(next.reply, a.rows().last().reply)
    }

    @Test
    fun emptyInputIsRefusedAndNoIdCloses() {
        deviceLogin()
        val a = openChat()
        a.typed(2)
        a.binding.ivSend.performClick()
        assertEquals("请输入内容", toast())
        // The empty send added nothing, so the list still holds only the two opening rows.
        assertEquals(2, a.rows().size)
        // Launched without a role id extra, the screen finishes at once and shows a toast.
        val none = launch(ScriptTalkActivity::class.java)
        assertTrue(none.isFinishing)
        assertEquals("剧本不存在，请稍后重试", toast())
    }

    @Test
    fun failedReplyIsMarkedAndResent() {
        deviceLogin()
        // Twenty exchanges are stored before the chat opens, and the message sent from the screen
        // after them is refused for payment.
        send(*Array(20) { "第${it + 1}句" })
        val a = openChat()
        // Stored history shows one row per exchange, so 20 exchanges plus 2 opening rows make 22.
        a.typed(22)
        a.binding.etContent.setText("还在吗")
        a.binding.ivSend.performClick()
        waitFor { a.rows().last().error }
        assertEquals("钻石不足，请充值", toast())
        buyCoins()
        // After coins are bought, tapping the failed row's error icon resends the message, and it
        // now succeeds.
        a.binding.rcv.shown(R.id.iv_error).single().performClick()
        a.typed(24)
        // Only one row holds the message, so the resend reused the failed row; the reply brings
        // the count to 24.
        assertEquals(1, a.rows().count { it.msg == "还在吗" })
        assertTrue(a.rows().none { it.error })
        assertEquals("还在吗", serverChat().last().msg)
    }

    @Test
    fun pullDownLoadsOlderHistoryBeforeTheFirstId() {
        deviceLogin()
        // Coins are bought first so that all 25 sends are accepted.
        buyCoins()
        send(*Array(25) { "第${it + 1}句" })
        val a = openChat()
        // Only the newest 20 exchanges load at first, so the oldest one shown is the 6th.
        a.typed(20)
        assertEquals("第6句", a.rows().first().msg)
        a.binding.refreshLayout.autoRefresh()
        // Pulling down adds the 5 older exchanges together with the intro and the opening remark:
        // 20 + 5 + 2 = 27.
        waitFor { a.rows().size == 27 }
        assertEquals(listOf("intro", "open_remark", "msg"), a.rows().take(3).map { it.type })
        assertEquals("第1句", a.rows()[2].msg)
    }

    @Test
    fun replyTipsCopyShowAndSend() {
        deviceLogin()
        val a = openChat()
        a.typed(2)
        a.binding.ivAiReply.performClick()
        // The tip panel counts as open once its third tip row is shown.
        waitFor { a.binding.llTip3.isShown }
        val tips = listOf(a.binding.tvTip1, a.binding.tvTip2, a.binding.tvTip3).map { it.text.toString() }
        assertTrue(tips[0].contains("你也来借这本书吗"))
        // The edit icon copies a tip into the input, the detail icon opens a dialog with the full
        // text, and tapping a tip row sends it.
        a.binding.ivTipEdit1.performClick()
        assertEquals(tips[0], a.binding.etContent.text.toString())
        a.binding.ivTipDetail2.performClick()
        assertEquals(tips[1], ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_content).text.toString())
        a.binding.llTip3.performClick()
        a.typed(4)
        assertEquals(tips[2], serverChat().last().msg)
        a.viewModel!!.scriptTipList.value = tips.toMutableList()   // tips that come after the panel closed
        assertTrue(a.binding.refreshLayout.autoRefresh())          // older history can still be pulled
        a.binding.ivAiReply.performClick()
        waitFor { a.binding.llTip3.isShown }
        a.viewModel!!.scriptTipList.value = mutableListOf()        // no tips: the panel closes
        assertFalse(a.binding.llBottom.isShown)
        assertTrue(a.binding.refreshLayout.autoRefresh())
    }

    @Test
    fun modelWindowOpensTheModelListAndSavesTheChoice() {
        deviceLogin()
        val a = openChat()
        // The model window appears by itself after the chat opens, so the test waits for it to
        // show.
        waitFor { a.easyWindow?.isShowing() == true }
        val window = a.easyWindow!!.decorView
        assertEquals("基础", window.requireViewById<TextView>(R.id.tv_model).text.toString())
        val m = a.opens(ScriptModelActivity::class.java, window.requireViewById(R.id.ll_main))
        // The list holds two models, with basic selected at first.
        waitFor { m.scriptModelAdapter.itemCount == 2 }
        assertEquals("basic", m.scriptModelAdapter.getSelectBean()?.code)
        // The Q&A screen opens from the title bar's third child, which ties this test to that
        // layout's child order.
        val qa = m.opens(ScriptModelQuestionActivity::class.java, m.binding.titleBar.getChildAt(2))
        waitFor { texts(qa.binding.recyclerView).contains("对话模型有什么区别？") }
        waitFor { m.binding.recyclerView.shown(R.id.tv_name).size == 2 }
        // The second model is chosen by clicking the row that contains its name.
        m.binding.recyclerView.shown(R.id.tv_name)[1].row().performClick()
        m.binding.saveText.performClick()
        waitFor { m.isFinishing }
        // Saving writes the model to the user's profile on the server, and the label in the
        // still-open window follows it.
        assertEquals("pro", runBlocking { ApiClient.getUserInfo().checkData().data!!.model })
        waitFor { window.requireViewById<TextView>(R.id.tv_model).text.toString() == "进阶" }
    }

    @Test
    fun resetClearsTheConversation() {
        deviceLogin()
        send("你好")
        val a = openChat()
        a.typed(3)
        val more = a.opens(ScriptMoreFunctionActivity::class.java, a.binding.ivMore)
        // The added message is 5 characters repeated 200 times, 1000 in all. It is added after the
        // more screen opens, so its typing is still running when the reset comes.
        a.talkMsgAdapter.addAiMessage(a.binding.rcv, "很长的回复".repeat(200))
        val typing = a.rows().last()
        // On the more-functions screen, refreshLayout is the control that resets the chat.
        more.binding.refreshLayout.performClick()
        // After the reset, both the screen and the server hold only the two opening rows.
        waitFor { more.isFinishing && a.rows().size == 2 }
        assertEquals(2, serverChat().size)
        // 40 seconds of looper time would let a typing effect that kept running finish all 1000
        // characters, so a shorter text proves the typing stopped.
        later(40_000)
        assertTrue(typing.isNew && typing.reply!!.length < 1000)    // the reset stopped its typing
    }

    @Test
    fun identityNeedsGenderAndKeepsLengthLimits() {
        deviceLogin()
        val a = openChat()
        a.typed(2)
        // The identity row inside the chat opens the identity settings.
        val s = a.opens(IdentitySettingActivity::class.java, a.binding.rcv.shown(R.id.ll_user_identity).single())
        s.binding.tvSubmit.performClick()
        assertEquals("请选择性别", toast())
        // 25 characters are typed into the name and 20 are kept, which the counter shows; 1005 are
        // typed into the intro and 1000 are kept.
        s.binding.etUserName.setText("名".repeat(25))
        assertEquals("20", s.binding.tvNameCount.text.toString())
        s.binding.etUserIntro.setText("设".repeat(1005))
        assertEquals(1000, s.binding.etUserIntro.text!!.length)
        s.binding.llFemale.performClick()
        later(600) // past the submit button's repeat-tap guard
        s.binding.tvSubmit.performClick()
        waitFor { s.isFinishing }
        assertEquals("身份设定已设置成功", toast())
        val set = serverSetting()
        // The server stores exactly the cut-down values together with the chosen gender.
        assertEquals(listOf("女", "名".repeat(20), 1000), listOf(set.gender, set.name, set.setting!!.length))
        // Once the identity is set, the identity row disappears from the chat.
        waitFor { a.binding.rcv.shown(R.id.ll_user_identity).isEmpty() }
    }

    @Test
    fun ownBackgroundIsCroppedShownAndSaved() {
        deviceLogin()
        val a = openChat()
        a.typed(2)
        // The drawer's contents load asynchronously, so the test waits until the role name is
        // filled in.
        waitFor { a.binding.drawerView.requireViewById<TextView>(R.id.tv_script_name).text.isNotEmpty() }
        a.binding.titleBar.getChildAt(2).performClick()
        val bg = a.opens(ScriptBgSettingActivity::class.java, a.binding.drawerView.requireViewById(R.id.sb_talk_bg))
        bg.binding.flAdd.performClick()
        // A 90x200 RGB PNG in the cache serves as the picked file.
        val pick = File(app.cacheDir, "pick.png").also { ImageIO.write(BufferedImage(90, 200, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Answers the picker's result request with the file URI, after which the screen starts the
        // crop for result.
        shadowOf(bg).receiveResult(shadowOf(bg).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pick)))
        val cropIntent = shadowOf(bg).nextStartedActivityForResult.intent
        // The crop screen is only created, not resumed, and the result it set there is read from
        // its shadow and passed back.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).create().get()
        shadowOf(bg).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertNotNull(bg.newUri)
        val detail = bg.opens(ImageDetailActivity::class.java, bg.binding.ivUserBgBig)
        assertEquals(bg.newUri, detail.uri)
        // Tapping the photo closes the detail screen.
        detail.binding.photoView.performClick()
        assertTrue(detail.isFinishing)
        bg.binding.ivBgUser.performClick()
        bg.binding.tvSaveBg.performClick()
        waitFor { bg.isFinishing }
        assertEquals("对话背景设置成功", toast())
        // The saved background is a file on the server, so the picture was uploaded before saving.
        assertTrue(serverSetting().userBg!!.startsWith(server.baseUrl() + "files/"))
    }
}
