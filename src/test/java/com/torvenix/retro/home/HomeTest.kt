/*
 * Exercises the home tabs, paging, search and the character detail screen against the stub server,
 * with the main looper clock advanced so debounces and delays fire. Small helpers locate the home
 * fragment and the tab page for a category code, and read the card names out of the page's
 * adapter. Suspend API calls are run blocking on the IO dispatcher to set up server data before
 * the screens load. Server-side records are turned into strings, so tests can look for substrings
 * such as a reported host.
 */
package com.torvenix.retro.home

import android.content.Intent
import android.os.Looper
import android.view.View
import app.core.AppPrefs
import app.core.UserSession
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.DraftStore
import com.torvenix.retro.utils.UserInfoManager
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.ScriptDetailActivity
import com.torvenix.retro.view.ScriptSearchActivity
import com.torvenix.retro.view.ScriptTalkActivity
import com.torvenix.retro.view.fragment.HomeFragment
import com.torvenix.retro.view.fragment.HomeImageFragment
import com.torvenix.retro.view.adapter.HomeImgAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retro.stub.ApiServer
import java.time.Duration

class HomeTest : AppTestBase() {

    /** waitUntil with the app's clock running, so delays and debounces fire. */
    private fun settle(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Takes the first HomeFragment the activity holds, and fails if there is none.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /**
     * A page counts only once its view exists (binding not null); until then null is returned, so
     * callers poll.
     */
    private fun page(main: MainActivity, code: String) = main.supportFragmentManager.fragments
        .filterIsInstance<HomeImageFragment>().firstOrNull { it.homeTab?.code == code && it.binding != null }

    /**
     * Yields the card names, or an empty list when the page or its adapter is not there yet.
     */
    private fun cards(p: HomeImageFragment?) = (p?.binding?.recyclerView?.adapter as? HomeImgAdapter)?.data.orEmpty().map { it?.name }

    private fun records(what: String): List<String> = server.records(what).map { it.toString() }


    /**
     * Runs a suspend API call to completion on the IO dispatcher, blocking the test thread.
     */
    private fun <T> api(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun browseByCategoryAfterDomainFailover() {
        // A local address that is expected to refuse connections, so category loading fails on the
        // first host.
        val dead = "http://127.0.0.1:9/"
        AppPrefs.setRequestUrl(dead)
        // The only fallback domain is the stub server, so the failover can only switch to it.
        AppPrefs.saveDomains(listOf(server.baseUrl()))
        val main = launch(MainActivity::class.java)
        val home = home(main)
        // the dead host gives no categories: placeholder, then the live domain takes over and the tabs load
        settle { home.binding!!.nestedScrollView.visibility == View.VISIBLE }
        settle { home.binding!!.tabLayout.tabCount == 5 }
        // After failover the stored request URL is the live server's.
        assertEquals(server.baseUrl(), AppPrefs.getRequestUrl())
        // The failed host must be reported back to the server as a domainReport record.
        settle { records("domainReport").any { it.contains(dead) } }
        // The placeholder is hidden again once the tabs have loaded.
        assertEquals(View.INVISIBLE, home.binding!!.nestedScrollView.visibility)
        settle { cards(page(main, "all")).containsAll(listOf("林晚", "艾莉娅")) }

        home.binding!!.tabLayout.getTabAt(3)!!.view.performClick()   // 校园
        settle { cards(page(main, "campus")).isNotEmpty() }
        val campus = page(main, "campus")!!
        // The campus page lists only characters in that category: one name is present and the
        // other is absent.
        assertTrue(cards(campus).contains("林晚") && !cards(campus).contains("艾莉娅"))

        // Waits for the first row to be bound before clicking, so there is a view to tap.
        settle { campus.binding!!.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val name = cards(campus)[0]
        campus.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = nextActivity(ScriptDetailActivity::class.java)
        // The detail screen must show the card that was tapped.
        settle { detail.binding.tvName.text.toString() == name }
    }

    @Test
    fun shortLastPageEndsPaging() {
        // a user publishes characters so that "all" holds more than one page of 10
        deviceLogin()
        // Five extra published characters push "all" past one page of 10.
        repeat(5) { i -> api { ApiClient.saveScript(ScriptSaveModel(name = "分页角色$i", intro = "分页", adv_setting = "open", role_category = "冒险")) } }
        // A page size of 1000 fetches everything at once, which gives the count paging must reach.
        val total = api { ApiClient.getHomeMaterialList(1, 1000, "all").data!!.size }
        assertTrue(total > 10)
        // Clearing the role config lets the next wait confirm that it was loaded again by the main
        // screen.
        DraftStore.setRoleConfig(null)
        val main = launch(MainActivity::class.java)
        settle { cards(page(main, "all")).size == 10 && DraftStore.roleConfig != null }
        val p = page(main, "all")!!
        val footer = p.binding!!.refreshLayout.refreshFooter!!.view
        // The refresh library's own "no more data" footer text marks the end of paging.
        val nothing = app.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)
        var loads = 0
        while (!texts(footer).contains(nothing)) {
            // Caps the loop at 10 load-mores, so a footer that never ends fails instead of
            // hanging.
            assertTrue(loads++ < 10)
            val before = cards(p).size
            p.binding!!.refreshLayout.autoLoadMore()
            // A load is over when loading stops and the list has either grown or the footer has
            // reached its end text.
            settle { !p.binding!!.refreshLayout.isLoading && (cards(p).size > before || texts(footer).contains(nothing)) }
        }
        assertEquals(total, cards(p).size)
        // With 13 items, one load adds 3 and ends paging, giving 13 / 10 = 1; with 20, the second
        // load returns nothing, giving 2.
        assertEquals(total / 10, loads)   // paging stopped at the first short page

        settle { main.viewModel?.versionData?.value != null }
        UserInfoManager.updateUserInfo(UserSession.userInfo)      // a later user refresh asks for the home popup
        // The popup info is checked on the home fragment's view model, and it appears only after
        // the version data has loaded.
        settle { home(main).viewModel?.popInfoBean?.value?.title == "会员限时优惠" }
    }

    @Test
    fun searchOpensDetail() {
        val main = launch(MainActivity::class.java)
        settle { home(main).binding != null }
        // Tapping the search bar on home opens the search screen.
        home(main).binding!!.shapeLinearLayout.performClick()
        val search = nextActivity(ScriptSearchActivity::class.java)
        // Typing alone starts the search, and settle lets its debounce run.
        search.binding.searchInput.setText("学姐")
        val list = search.binding.recyclerView
        settle { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(texts(list).contains("林晚"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = nextActivity(ScriptDetailActivity::class.java)
        settle { detail.binding.tvName.text.toString() == "林晚" }
    }

    @Test
    fun emptyKeywordClearsListAndCancelCloses() {
        val search = launch(ScriptSearchActivity::class.java)
        search.binding.searchInput.setText("林")
        settle { search.binding.recyclerView.adapter!!.itemCount > 0 }
        search.binding.searchInput.setText("")
        settle { search.binding.recyclerView.adapter!!.itemCount == 0 }
        search.binding.searchInput.setText("林")
        later(200)                                   // the search is sent, then the box is cleared before it answers
        search.binding.searchInput.setText("")
        // Twenty rounds move the app clock about 1 s and real time about 400 ms, so the late
        // answer arrives and must be dropped.
        repeat(20) { later(50); Thread.sleep(20) }
        assertEquals(0, search.binding.recyclerView.adapter!!.itemCount)
        // A cleared box hides the result container, while a keyword with no match shows it.
        assertEquals(View.GONE, search.binding.containerLayout.visibility)
        search.binding.searchInput.setText("没有这个角色")
        settle { search.binding.containerLayout.visibility == View.VISIBLE }
        search.binding.cancelText.performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun detailShowsCharacterAndStartsChat() {
        // The detail screen reads the character id from the "scriptId" extra.
        val detail = launch(ScriptDetailActivity::class.java, Intent(app, ScriptDetailActivity::class.java).putExtra("scriptId", "101"))
        val b = detail.binding
        settle { b.tvName.text.toString() == "林晚" }
        assertEquals("官方", b.tvAuthor.text.toString())
        assertEquals("1280", b.tvFansNum.text.toString())
        assertEquals("（合上书抬头）你也来借这本书吗？", b.tvOpenRemark.text.toString())
        // Only the female marker is visible; the male one is INVISIBLE and so still keeps its
        // space.
        assertEquals(View.VISIBLE, b.ivFemale.visibility)
        assertEquals(View.INVISIBLE, b.ivMale.visibility)
        // Tags are shown with a leading "#".
        assertEquals(listOf("#校园", "#温柔"), texts(b.flTag))
        b.ivExpand.performClick()
        assertEquals(View.VISIBLE, b.ivCollapse.visibility)
        assertTrue(b.tvIntro.text.startsWith("图书馆里"))
        b.ivCollapse.performClick()
        assertEquals(View.VISIBLE, b.ivExpand.visibility)

        // A login is needed before starting the chat, and the id is passed on unchanged as
        // "scriptId".
        deviceLogin()
        b.flStartChat.performClick()
        assertEquals("101", startedIntent(ScriptTalkActivity::class.java).getStringExtra("scriptId"))

        // An empty id does not open the detail screen and shows a toast instead; idle lets the
        // toast post.
        ARouterUtils.jumpToScriptDetail("")
        idle()
        assertEquals("剧本id不存在", ShadowToast.getTextOfLatestToast())
    }
}
