/*
 * Robolectric test that starts the app either from the splash screen or from a given route, waits
 * for the screen to fill, then prints its class, texts and a screenshot path. The launcher path
 * also checks the home categories and the bottom tab labels.
 */
package com.torvenix.retro

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.SplashActivity
import com.torvenix.retro.view.fragment.HomeImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: boots the app as Android does and shows the screen it reaches.
 * `-Droute=/app/...` opens that route through ARouter instead of the launcher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTestBase() {

    @Test
    fun start() {
        // Set with -Droute; when absent or empty, the test starts from the launcher.
        val route = System.getProperty("route")
        val screen = if (route.isNullOrEmpty()) startFromLauncher() else openRoute(route)
        val texts = texts(screen.window.decorView)
        println("Screen: ${screen.javaClass.name}\nTexts: $texts\nScreenshot: ${screenshot(screen, screen.javaClass.simpleName)}")
    }

    private fun startFromLauncher(): Activity {
        launch(SplashActivity::class.java)
        val main = nextActivity(MainActivity::class.java)
        // Throws if the main screen has no tabLayout.
        val tabs = main.window.decorView.findViewById<TabLayout>(R.id.tabLayout)!!
        // The tabs are filled later, so the test waits for them before reading.
        waitUntil { tabs.tabCount > 0 }
        val categories = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // Expects exactly these five categories, in this order.
        assertEquals(listOf("推荐", "恋爱", "冒险", "校园", "奇幻"), categories)
        assertTrue(texts(main.window.decorView).containsAll(listOf("首页", "消息", "我的")))
        // the home tab's first cards, so the printed texts and screenshot show characters
        val page = { main.supportFragmentManager.fragments.filterIsInstance<HomeImageFragment>().firstOrNull { it.binding != null } }
        // Advances 100 ms per try until the first card of a bound HomeImageFragment list exists.
        waitUntil { later(100); page()?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        return main
    }

    private fun openRoute(route: String): Activity {
        // Robolectric records the started activity instead of launching it, so the intent is
        // fetched below.
        ARouter.getInstance().build(route).navigation(app)
        var intent: Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Lets the screen's first requests come back. */
    private fun settle() {
        // Idles and sleeps for three seconds of real time.
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }
}
