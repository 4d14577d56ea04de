/*
 * Runs the chat list, the system notice list and the logged-out message tab through the real
 * screens. Each test logs in with deviceLogin, opens a screen and waits with waitUntil until the
 * server's data fills a RecyclerView. It then clicks a row or tab and checks the activity started
 * next through nextActivity. Rows are picked by the text of one of their TextViews, read with rows
 * and title, not by position.
 */
package com.torvenix.retro.msg

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.R
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.UserInfoManager
import com.torvenix.retro.view.LoginEmailActivity
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.MsgDetailActivity
import com.torvenix.retro.view.MsgListActivity
import com.torvenix.retro.view.ScriptTalkActivity
import com.torvenix.retro.view.fragment.MsgFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MsgTest : AppTestBase() {

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels on every call, so rows the
     * adapter has just received are bound as child views before they are read. Views with adapter
     * position -1, such as rows being removed, are dropped.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) >= 0 }
    }

    /**
     * Null when the row has no view with that id, so rows of another layout never match a title.
     */
    private fun title(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun myChatsListTheCharactersChattedWithAndOpenTheChat() {
        deviceLogin()
        // Chats with script 102 first, so the list holds the 顾寒 row whose click must open
        // ScriptTalkActivity with scriptId 102.
        runBlocking { ApiClient.sendMessage("102", null, "你好", true).checkData() }
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.iv_msg_unselected)!!.performClick()
        // The fragment must have a view before requireView below, which throws otherwise.
        waitUntil { main.supportFragmentManager.fragments.any { it is MsgFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.first { it is MsgFragment }.requireView().findViewById<RecyclerView>(R.id.rcv)!!
        waitUntil { rows(list).size >= 2 }
        val titles = rows(list).map { title(it, R.id.tv_msg_title) }
        assertTrue(titles.toString(), "顾寒" in titles)
        rows(list).first { title(it, R.id.tv_msg_title) == "顾寒" }.performClick()
        val talk = nextActivity(ScriptTalkActivity::class.java)
        assertEquals("102", talk.intent.getStringExtra("scriptId"))
    }

    @Test
    fun systemNoticesListAndShowTheirDetail() {
        deviceLogin()
        ARouter.getInstance().build("/app/MsgListActivity").navigation(app)
        val listScreen = nextActivity(MsgListActivity::class.java)
        val list = listScreen.findViewById<RecyclerView>(R.id.rcv)!!
        waitUntil { rows(list).isNotEmpty() }
        val first = rows(list).first()
        // The title comes from the first row, so the detail check holds for whichever notice the
        // server lists first.
        val noticeTitle = title(first, R.id.tv_title)
        first.performClick()
        val detail = nextActivity(MsgDetailActivity::class.java)
        // Waits rather than asserting at once, because the detail title must come to equal the
        // clicked row's title.
        waitUntil { detail.findViewById<TextView>(R.id.tv_title)!!.text.toString() == noticeTitle }
        assertTrue(detail.findViewById<TextView>(R.id.tv_content)!!.text.isNotBlank())
    }

    @Test
    fun msgTabSendsALoggedOutUserToLogIn() {
        deviceLogin()
        val main = launch(MainActivity::class.java)
        // The main screen is fully built while logged in before the user is cleared, so only the
        // tab click meets the logged-out state.
        waitUntil { main.supportFragmentManager.fragments.any { it is MsgFragment && it.view != null } }
        UserInfoManager.clearUserInfo()
        main.findViewById<View>(R.id.iv_msg_unselected)!!.performClick()
        nextActivity(LoginEmailActivity::class.java)
        // The home tab stays selected, so the click did not switch to the messages tab.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_home_selected)!!.visibility)
    }
}
