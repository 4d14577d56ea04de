/*
 * Drives the feedback and report screens end to end under Robolectric against the stub server,
 * checking both the widgets and what the server stored. Each test logs in through the device-login
 * helper, which also records the user id; server records are then filtered to that id, so entries
 * from other users are ignored. Picture picking is simulated by capturing the picker request and
 * answering it with a file URI. Because the buttons ignore repeat taps, the main looper clock is
 * advanced between clicks that must both register.
 */
package com.torvenix.retro.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.model.FeedbackBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.view.FeedBackActivity
import com.torvenix.retro.view.SettingActivity
import com.torvenix.retro.view.UserReportActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

class FeedbackTest : AppTestBase() {


    /** Past the buttons' repeat-tap guard. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Reads this user's history through the app's own API client; the `!!` makes the test fail if
     * the response carries no data.
     */
    private fun feedbacks(): List<FeedbackBean> = runBlocking { ApiClient.fetchFeedBackList().checkData().data!! }

    /** What of kind [what] reached the server from this test's user. */
    private fun records(what: String): List<JsonObject> = server.records(what).filter { it.get("who").asString == userId }

    /**
     * Filled by fromSettings and openFeedback from the device login's id.
     */
    private var userId = ""

    /** Logged in, Settings open, then the entry bar's screen as the app starts it. */
    private fun <T : Activity> fromSettings(type: Class<T>, bar: (SettingActivity) -> View): T {
        // The login has to come first, because the screens and records both depend on the
        // logged-in user.
        userId = deviceLogin().id.toString()
        val setting = launch(SettingActivity::class.java)
        bar(setting).performClick()
        // Returns the activity of the expected type that the bar's click started, so a wrong route
        // fails here.
        return nextActivity(type)
    }

    private fun openFeedback(): FeedBackActivity {
        userId = deviceLogin().id.toString()
        return launch(FeedBackActivity::class.java)
    }

    /** Hands [file] to the screen as the system picker's result would. */
    private fun pick(a: FeedBackActivity, file: File) {
        a.binding.flAddImage.performClick()
        // The add-image tap starts the picker for a result; its intent is captured so the reply
        // matches the request.
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // idle lets the result be handled, and later clears the tap guard so a following pick or
        // delete is accepted.
        idle()
        later()
    }

    /**
     * A 40×40 RGB PNG is written into the cache dir, far below the 1 MB picture limit.
     */
    private fun png(name: String) = File(app.cacheDir, name).also {
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    @Test
    fun feedbackIsSentWithPictureAndShownAsHistory() {
        val a = fromSettings(FeedBackActivity::class.java) { it.binding.feedbackEntryBar }
        val b = a.binding
        assertEquals(View.VISIBLE, b.layoutForm.visibility)
        assertFalse(b.tvSubmit.isEnabled)
        b.etIme.setText("聊天页面闪退")
        // The counter shows the text length over the 200 limit; the six characters entered give
        // "6/200".
        assertEquals("6/200", b.tvCount.text.toString())
        val pic = png("fb.png")
        pick(a, pic)
        // Picking an image must have asked for the media-images permission.
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in shadowOf(a).lastRequestedPermission.requestedPermissions)
        assertEquals(View.VISIBLE, b.flImage1.visibility)
        b.etPhone.setText("13800000000")
        b.tvSubmit.performClick()
        waitUntil { a.isFinishing }
        assertEquals("意见反馈已提交", toast())
        // single() fails unless exactly one feedback from this user reached the server.
        val sent = feedbacks().single()
        assertEquals("聊天页面闪退", sent.content)
        // The stored picture URL must return the same bytes as the picked file, so the upload is
        // unaltered.
        assertTrue(URL(sent.path!!.single()).readBytes().contentEquals(pic.readBytes()))

        // Reopening the screen after a submission shows the history list, and the submit button
        // acts as a switch back to the form.
        val again = launch(FeedBackActivity::class.java)
        waitUntil { again.binding.rvFeedback.visibility == View.VISIBLE && again.binding.rvFeedback.childCount == 1 }
        assertTrue("聊天页面闪退" in texts(again.binding.rvFeedback))
        assertEquals("反馈与建议", again.binding.tvSubmit.text.toString())
        again.binding.tvSubmit.performClick()
        assertEquals(View.VISIBLE, again.binding.layoutForm.visibility)
        assertEquals("提交", again.binding.tvSubmit.text.toString())
        // The form comes back empty, so submit starts disabled again.
        assertFalse(again.binding.tvSubmit.isEnabled)
    }

    @Test
    fun reportIsSentWithChosenCategory() {
        val a = fromSettings(UserReportActivity::class.java) { it.binding.userReportEntryBar }
        val b = a.binding
        // The report screen offers 12 categories, and submit is disabled until one is chosen and
        // both fields are filled.
        assertEquals(12, b.recyclerView.adapter!!.itemCount)
        assertFalse(b.labelText.isEnabled)
        b.recyclerView.getChildAt(1).performClick()
        idle()
        assertTrue("不友善" in texts(b.recyclerView))
        // The tapped row, at index 1, shows its selected marker.
        assertEquals(View.VISIBLE, b.recyclerView.getChildAt(1).findViewById<View>(com.torvenix.retro.R.id.tv_selected)!!.visibility)
        b.editText.setText("反复发送骚扰内容")
        b.clearEditText.setText("13900000000")
        assertTrue(b.labelText.isEnabled)
        b.labelText.performClick()
        waitUntil { a.isFinishing }
        assertEquals("我们收到您的投诉与举报！", toast())
        // Exactly one report for this user must exist, carrying the chosen category, the text and
        // the phone number.
        val r = records("accusation").single()
        assertEquals("不友善", r.get("type").asString)
        assertEquals("反复发送骚扰内容", r.get("content").asString)
        assertEquals("13900000000", r.get("mobile").asString)
    }

    @Test
    fun phoneMustBeElevenDigitsStartingWithOne() {
        val reports = records("accusation").size
        val a = openFeedback()
        a.binding.etIme.setText("建议")
        // This has 11 digits but starts with 2, so it is refused with the wrong-number toast.
        a.binding.etPhone.setText("23800000000")
        a.binding.tvSubmit.performClick()
        assertEquals("请输入正确手机号", toast())
        later()
        // This one starts with 1 but has only 7 digits, so it is refused as well and the screen
        // stays open.
        a.binding.etPhone.setText("1380000")
        a.binding.tvSubmit.performClick()
        idle()
        assertFalse(a.isFinishing)
        // Neither attempt may have reached the server.
        assertTrue(feedbacks().isEmpty())

        // The report screen enforces the same phone rule; the record count taken before the test
        // must not change.
        val r = launch(UserReportActivity::class.java)
        r.binding.recyclerView.getChildAt(0).performClick()
        r.binding.editText.setText("广告")
        r.binding.clearEditText.setText("23800000000")
        r.binding.labelText.performClick()
        assertEquals("请输入正确手机号", toast())
        assertFalse(r.isFinishing)
        assertEquals(reports, records("accusation").size)
    }

    @Test
    fun picturesOverOneMegabyteAreRefusedAndAtMostThreeKept() {
        val a = openFeedback()
        val b = a.binding
        // 1,048,577 bytes is one byte over 1024 × 1024, so the file is refused with a toast and no
        // slot is filled.
        pick(a, File(app.cacheDir, "big.jpg").apply { writeBytes(ByteArray(1_048_577)) })
        assertEquals("图片最大不能超过1M", toast())
        assertEquals(View.GONE, b.flImage1.visibility)
        // Three pictures fill all three slots, and the add slot is hidden once the limit is
        // reached.
        repeat(3) { pick(a, png("p$it.png")) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(b.flImage1, b.flImage2, b.flImage3, b.flAddImage).map { it.visibility })
        // Deleting the second picture shifts the rest down, so the third slot empties and adding
        // is possible again.
        b.ivDelete2.performClick()
        assertEquals(View.GONE, b.flImage3.visibility)
        assertEquals(View.VISIBLE, b.flAddImage.visibility)
    }

    @Test
    fun blankDescriptionKeepsSubmitOff() {
        val b = openFeedback().binding
        b.etIme.setText("   ")
        // The counter counts the spaces as typed, while the submit button ignores input that is
        // only whitespace.
        assertEquals("3/200", b.tvCount.text.toString())
        assertFalse(b.tvSubmit.isEnabled)
        b.etIme.setText(" 好 ")
        assertTrue(b.tvSubmit.isEnabled)
    }
}
