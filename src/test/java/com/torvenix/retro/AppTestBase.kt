/*
 * Gives every UI test one shared HTTP server and, before each test, clears the stored user and
 * points the app's request URL at that server. Under the paused looper mode nothing posted to the
 * main thread runs until a test calls idle, later or waitUntil, so these helpers drive all
 * progress. waitUntil also sleeps so that network and worker threads get time to answer.
 * Activities are built only through launch or nextActivity, which record their controllers so the
 * @After hook can tear them down newest first. startedIntent and nextActivity drain the
 * application's queue of started intents and pick the one whose component matches the wanted
 * class.
 */
package com.torvenix.retro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.AppPrefs
import com.pelvezo.base.bean.UserInfo
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.UserInfoManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import retro.stub.ApiServer
import java.io.File

/** Runs the app under Robolectric against the stand-in server, one server for the whole run. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTestBase {

    companion object {
        /**
         * Port 0 lets the server take any free port, so tests must always read its address through
         * baseUrl and never assume a fixed one.
         */
        val server: ApiServer by lazy { ApiServer.start(0) }
    }

    /**
     * The cast throws ClassCastException if the running application is not AppApplication.
     */
    val app: AppApplication get() = RuntimeEnvironment.getApplication() as AppApplication

    @Before
    fun pointAppAtServer() {
        // Clearing the user first means every test starts logged out, which the gated-route tests
        // rely on.
        UserInfoManager.clearUserInfo()
        AppPrefs.setRequestUrl(server.baseUrl())
        // Draining the looper here runs anything the cleared session or the new URL posted before
        // the test body starts.
        idle()
    }

    /** Logs in through the app's own device login, as MainViewModel does, and returns the user. */
    fun deviceLogin(): UserInfo =
        runBlocking { ApiClient.deviceLogin().checkData().data!! }.also { UserInfoManager.updateUserInfo(it) }

    /** Runs the main looper and lets background work go on until [done] holds. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        // The deadline uses wall-clock time, not the looper's clock, so a done check that calls
        // later() can move the looper far ahead without using up this timeout.
        val end = System.currentTimeMillis() + timeoutMs
        // done() is checked before the deadline on each pass, so a condition that holds on the
        // very last pass still succeeds; the 20 ms sleep gives background threads time, since idle
        // runs only the main looper.
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Moves the main looper's clock on by [ms], running what falls due (delays, debounces, timers). */
    fun later(ms: Long) {
        // idleFor advances the paused looper's virtual clock and runs every task due by then; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Returns only the text of the most recent toast, or null if none has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The intent of the next screen of [type] the app starts, without creating that screen; the clock moves on meanwhile. */
    fun startedIntent(type: Class<*>): Intent {
        // Each pass moves the clock 100 ms and then drains all pending started intents. Intents
        // that don't match are consumed and lost, and if several match, the last one wins.
        var found: Intent? = null
        waitUntil {
            later(100)
            // generateSequence stops at the first null, which happens once the queue of started
            // intents is empty.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { if (it.component?.className == type.name) found = it }
            found != null
        }
        // found!! cannot fail here: waitUntil returns only after found is set and throws
        // otherwise.
        return found!!
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the next activity the app starts and creates it, as Android would. */
    fun <T : Activity> nextActivity(type: Class<T>, timeoutMs: Long = 15_000): T {
        // Unlike startedIntent, this does not advance the clock, so a start that is posted with a
        // delay only shows up if something else moves time on.
        var found: Intent? = null
        waitUntil(timeoutMs) {
            generateSequence { shadowOf(app).nextStartedActivity }
                .forEach { if (it.component?.className == type.name) found = it }
            found != null
        }
        // The activity is built from the intent the app sent, so its extras reach the new screen.
        return start(type, found!!)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T = start(type, intent)

    /**
     * Holds the controllers of every activity this test built, in start order.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * setup runs create, start, postCreate, resume and visible, so the returned activity is fully
     * resumed.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Screens a test opened end with it, so their listeners on the app's bus don't reach the next test. */
    @After
    fun closeStartedScreens() {
        // Reversing the list closes the newest screen first. runCatching keeps one activity that
        // fails during teardown, for example because it already finished, from stopping the rest.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /**
     * Walks the tree depth-first in child order and collects the texts of TextViews, which
     * includes EditTexts and Buttons. Blank texts are dropped.
     */
    fun texts(root: View): List<String> = when {
        // An INVISIBLE or GONE view hides its whole subtree, even if its children are VISIBLE.
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // coerceAtLeast(1) avoids a zero size for createBitmap when the decor view was never laid
        // out; such a view yields a 1x1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory the tests run in, and mkdirs creates the
        // folder on first use.
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
