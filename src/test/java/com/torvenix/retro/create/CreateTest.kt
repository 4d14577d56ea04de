/*
 * Tests role creation across its screens: choosing a look, either an own cropped picture or a
 * generated style picture; filling in details with tags, an opening remark and a cover; saving to
 * the server; editing the look again; drafts; and the crop screen. Flows that start screens for a
 * result are answered by hand. answer takes the screen's latest result request and feeds a result
 * back, while runFor first launches the requested screen with that intent, lets the test act on
 * it, and returns whatever result it set. Pictures are real PNG files in the cache directory, so
 * crops can be measured by reading them back with ImageIO.
 */
package com.torvenix.retro.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.AppTestBase
import com.torvenix.retro.R
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.DraftStore
import com.torvenix.retro.view.*
import com.torvenix.retro.view.adapter.ScriptImgAdapter
import com.torvenix.retro.view.adapter.ScriptStyleImgAdapter
import com.torvenix.retro.view.crop.CropImageActivity
import com.torvenix.retro.widget.TagGroupView
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retro.stub.ApiServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

class CreateTest : AppTestBase() {

    /**
     * Reads page 1 at 100 per page of the user's own roles, with an empty list when data is null.
     */
    private fun myRoles() = runBlocking { ApiClient.getScriptList(1, 100).checkData().data.orEmpty() }
    /**
     * Each pass moves the looper clock 50 ms before checking, so delayed work and animations can
     * finish.
     */
    private fun waitFor(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    private fun picture(name: String, w: Int, h: Int) =
        File(app.cacheDir, name).also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it) }

    /** A new toast since [count], or null. */
    private fun toastAfter(count: Int) = if (ShadowToast.shownToastCount() > count) ShadowToast.getTextOfLatestToast() else null
    /** A tap a while after the last one (buttons ignore repeat taps within 500 ms). */
    private fun tap(v: View) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { v.performClick() }
    /**
     * Clicks a view of the latest dialog and throws if the dialog has no view with that id.
     */
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().requireViewById<View>(id).performClick()

    /** Answers the screen's last start-for-result with what [answer] gives for that intent. */
    private fun answer(a: Activity, answer: (Intent) -> Pair<Int, Intent?>) {
        // nextStartedActivityForResult removes the request from the queue, so each answer uses up
        // one request. The idle afterwards runs what onActivityResult posted.
        val intent = shadowOf(a).nextStartedActivityForResult.intent
        val (code, data) = answer(intent)
        shadowOf(a).receiveResult(intent, code, data)
        idle()
    }

    /** Runs the started screen as Android would and hands its result back. */
    private fun <T : Activity> runFor(a: Activity, type: Class<T>, act: (T) -> Unit) = answer(a) {
        // The screen is fully set up from the request's intent, and its result code and data are
        // read only after act returns.
        val b = launch(type, it)
        act(b)
        shadowOf(b).resultCode to shadowOf(b).resultIntent
    }

    private fun pickAndCrop(a: Activity, file: File) {
        // First answers the picker with the file, then runs the crop screen the app starts in
        // response without any user action, handing its output back.
        answer(a) { Activity.RESULT_OK to Intent().setData(Uri.fromFile(file)) }
        runFor(a, UCropActivity::class.java) {}
    }

    /**
     * Reads the image at a file URI and returns its width and height.
     */
    private fun size(uri: Uri) = ImageIO.read(File(uri.path!!)).let { listOf(it.width, it.height) }
    /**
     * Returns the chips of a tag group in layout order, including any add chip.
     */
    private fun chips(v: TagGroupView) = v.requireViewById<ViewGroup>(R.id.tag_flow_layout).let { f -> (0 until f.childCount).map { f.getChildAt(it) } }
    /**
     * Returns the first chip whose name matches and throws NoSuchElementException if none does.
     */
    private fun chip(v: TagGroupView, text: String) = chips(v).first { it.requireViewById<TextView>(R.id.tv_tag_name).text == text }

    private fun openLook(): CustomScriptImageActivity {
        deviceLogin()
        ARouterUtils.navigateToUrl("/app/CustomScriptImageActivity")
        // The four look styles must be loaded before the screen is used.
        return nextActivity(CustomScriptImageActivity::class.java).also { a -> waitFor { (a.binding.recyclerView.adapter?.itemCount ?: 0) == 4 } }
    }

    private fun openDetails(): ScriptCreateActivity {
        deviceLogin()
        // The details screen opens as if coming from the look screen, with a female role, a 90x160
        // own picture and the custom style.
        ARouterUtils.jumpToScriptCreate(ScriptSaveModel(gender = "女", img_url = Uri.fromFile(picture("look.png", 90, 160)).toString(), role_style = "自定义"))
        // The four category chips and the local picture URI must both be ready before the test
        // goes on.
        return nextActivity(ScriptCreateActivity::class.java).also { c -> waitFor { chips(c.binding.selectTagRoleCategory).size == 4 && c.nativeUri != null } }
    }

    @Test
    fun ownPictureLookNeedsPictureThenOpensDetails() {
        val a = openLook()
        assertEquals(listOf("自定义", "动漫", "写实", "水彩"), (a.binding.recyclerView.adapter as ScriptStyleImgAdapter).data.map { it.name })
        // Next stays disabled without a picture, yet tapping it still shows a toast.
        assertFalse(a.binding.tvNext.isEnabled)
        a.binding.tvNext.performClick()
        assertEquals("请上传图片", toast())
        a.binding.sflGirlUnselected.performClick()
        a.binding.llAddScriptBg.performClick()
        // A 300x400 picture keeps its full 400 height, and 9:16 of that is 400 x 9 / 16 = 225
        // wide.
        pickAndCrop(a, picture("own.png", 300, 400))
        assertTrue(a.binding.ivScriptBg.isVisible && a.binding.tvNext.isEnabled)
        assertEquals(listOf(225, 400), size(a.newUri!!))                   // cropped to 9:16
        tap(a.binding.tvNext)
        val c = nextActivity(ScriptCreateActivity::class.java)
        assertEquals(listOf("女", "自定义"), listOf(c.scriptModel?.gender, c.scriptModel?.role_style))
        // The details screen receives the cropped file, not the picked one, as its name prefix
        // shows.
        assertTrue(File(Uri.parse(c.scriptModel!!.img_url).path!!).name.startsWith("script_cro_img_"))
    }

    @Test
    fun styledLookGeneratesPicturesAndOneIsPicked() {
        val a = openLook()
        // Item 1 is the second style, a generated one, so a description field appears and next
        // stays disabled.
        a.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(a.binding.etScriptUserDes.isShown && !a.binding.tvNext.isEnabled)
        a.binding.tvNext.performClick()
        assertEquals("请填写形象描述", toast())
        a.binding.ivDescriptionCreate.performClick()
        // Generating a description fills the field with text that names the chosen style.
        waitFor { a.binding.etScriptUserDes.text.toString().contains("动漫") }
        val prompt = a.binding.etScriptUserDes.text.toString().trim()
        tap(a.binding.tvNext)
        val s = nextActivity(CustomScriptImageShowActivity::class.java)
        val pictures = { (s.binding.recyclerView.adapter as ScriptImgAdapter).data.mapNotNull { it.url } }
        // One picture is generated on arrival, and next shows once it is ready.
        waitFor { pictures().size == 1 && s.binding.tvNext.isVisible }
        // Locking the server's private api object, read by reflection, holds back the server's
        // answer to the next generation request while this block runs, so the screen can be
        // checked in the middle of a generation.
        synchronized(ApiServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(server)) {
            pull(s.binding.refreshLayout)                        // the server answers once this block ends
            idle()
            s.onBackPressedDispatcher.onBackPressed()            // blocked while the next one is generated
            assertEquals("图片生成中，请稍候", toast())
            assertFalse(s.isFinishing)
        }
        waitFor { pictures().size == 2 && s.binding.tvNext.isVisible }
        // Both generated pictures are files on the server.
        assertTrue(pictures().all { it.startsWith(server.baseUrl() + "files/") })
        s.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        s.binding.tvNext.performClick()
        val c = nextActivity(ScriptCreateActivity::class.java)
        // The description, the style and the gender 男 carry into the details screen; no gender was
        // chosen on this path.
        assertEquals(listOf(prompt, "动漫", "男"), listOf(c.scriptModel?.role_intro, c.scriptModel?.role_style, c.scriptModel?.gender))
        // Here img_url is a local file path that must exist, unlike the file URI used on the
        // own-picture path.
        assertTrue(File(c.scriptModel!!.img_url!!).exists())
    }

    private fun pull(v: View) {
        val t = SystemClock.uptimeMillis()
        // Every event uses the same timestamp, at half the view's height, and x runs from 300 down
        // to -100 as one gesture.
        fun send(action: Int, x: Float) = v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, v.height / 2f, 0))
        send(MotionEvent.ACTION_DOWN, 300f)
        listOf(280f, 200f, 100f, 0f, -100f).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, -100f)
    }

    @Test
    fun detailsCheckEachFieldThenSaveAndShowMine() {
        val c = openDetails()
        // Counts toasts before tapping next and confirming, so the result is only a new toast's
        // text, and null means no toast appeared.
        fun submit(): String? {
            val n = ShadowToast.shownToastCount()
            tap(c.binding.tvNext)
            dialogButton(com.pelvezo.common.R.id.dialog_confirm)
            idle()
            return toastAfter(n)
        }
        assertNull(submit())                                   // name (the code's message is empty)
        c.binding.cetName.setInputText("小雨")
        assertNull(submit())                                   // intro
        c.binding.cetIntro.setInputText("雨天出生的少女")
        assertEquals("请选择人物分类", submit())
        chip(c.binding.selectTagRoleCategory, "恋爱").performClick()
        assertEquals("请选择人物标签", submit())
        chips(c.binding.shareTagTag).last().performClick()      // "+ 标签" opens the tag editor
        // The tag editor runs for a result, and its selected tags come back to the details screen.
        runFor(c, ScriptTagCreateActivity::class.java) { t ->
            waitFor { chips(t.binding.tagBg).isNotEmpty() }
            t.binding.tvNext.performClick()
            assertEquals("请至少选择一个标签", toast())
            chips(t.binding.tagCustom).last().performClick()     // "+ 自定义"
            // A 7-character custom tag is cut to its first 5 characters.
            ShadowDialog.getLatestDialog().requireViewById<EditText>(R.id.et_input).setText("一二三四五六七")
            dialogButton(R.id.tv_sure)
            assertEquals("一二三四五", chips(t.binding.tagCustom).first().requireViewById<TextView>(R.id.tv_tag_name).text)
            // One custom tag plus four personality tags reach the limit of 5, so the sixth is
            // refused and the count reads 5/5.
            listOf("校园", "都市", "古风", "末世").forEach { chip(t.binding.tagPersonality, it).performClick() }
            chip(t.binding.tagBg, "温柔").performClick()
            assertEquals("最多选择5个标签", toast())
            assertEquals("5/5", t.binding.tvScriptCreateTitle.text)
            t.binding.tvNext.performClick()
        }
        // Selected tags come back with the custom tag first, in selection order.
        assertEquals(listOf("一二三四五", "校园", "都市", "古风", "末世"), c.binding.shareTagTag.getSelectedTags())
        assertNull(submit())                                   // character setting
        c.binding.cetRoleSetting.setInputText("说话轻声细语")
        assertEquals("请输入开场白", submit())
        c.binding.cetOpenRemark.setInputText("又下雨了呢。")
        c.binding.llOpenDisclosure.performClick()
        // Choosing the second option and going back leaves the role not open, which the server
        // later stores with status 私密.
        runFor(c, ScriptOpenDisclosureActivity::class.java) { it.binding.bgTwo.performClick(); it.onBackPressed() }
        assertFalse(c.isOpen())
        c.binding.ivSmallReplace.performClick()                 // cover: 1:1 crop of the picture
        runFor(c, UCropActivity::class.java) {}
        // The 90x160 picture gives a 90x90 cover.
        assertEquals(listOf(90, 90), size(c.smallUri!!))
        assertEquals("7", c.binding.tvNext2.text)
        c.binding.tvNext2.performClick()
        dialogButton(com.pelvezo.common.R.id.dialog_confirm)
        val main = nextActivity(MainActivity::class.java)
        // Saving returns to MainActivity with the selectPosition1 extra set to 2.
        assertEquals("2", main.intent.getStringExtra("selectPosition1"))
        val saved = myRoles().single()
        assertEquals(listOf("小雨", "雨天出生的少女", "恋爱", "一二三四五,校园,都市,古风,末世", "私密"),
            listOf(saved.name, saved.intro, saved.role_category, saved.tag, saved.status_name))
        // Both the picture and the cover were uploaded, as separate files.
        assertTrue(listOf(saved.img_url, saved.cover_url).all { it!!.startsWith(server.baseUrl() + "files/") } && saved.img_url != saved.cover_url)
        // Saving removes any stored draft.
        assertNull(DraftStore.getDraftScript())
    }

    @Test
    fun editedLookGoesBackToDetailsEveryTime() {
        val c = openDetails()
        // The loop runs twice to show that the look screen returns to the same details screen on
        // every edit, not just the first.
        repeat(2) { n ->
            c.binding.titleBar.getChildAt(2).performClick()      // the look, to change it
            val a = nextActivity(CustomScriptImageActivity::class.java)
            waitFor { a.binding.recyclerView.adapter?.itemCount == 4 }
            assertFalse(a.isFinishing)
            // The gender chosen in the details carries over into the look screen.
            assertEquals("女", a.gender)
            a.binding.llAddScriptBg.performClick()
            pickAndCrop(a, picture("new$n.png", 90, 160))
            tap(a.binding.tvNext)
            // Waits until the look screen closes and the details screen holds the new picture's
            // URI.
            waitFor { a.isFinishing && c.scriptModel?.img_url == a.newUri.toString() }
        }
    }

    @Test
    fun draftIsKeptOnBackAndReopensFromTheCentreButton() {
        val c = openDetails()
        c.binding.cetName.setInputText("草稿角色")
        c.onBackPressedDispatcher.onBackPressed()
        // Going back with unsaved input asks whether to keep a draft.
        assertEquals("是否存为草稿", ShadowDialog.getLatestDialog().requireViewById<TextView>(com.pelvezo.common.R.id.dialog_title).text)
        dialogButton(com.pelvezo.common.R.id.dialog_confirm)
        waitFor { c.isFinishing }
        assertEquals("草稿角色", DraftStore.getDraftScript()?.name)
        // Confirming keeps the draft locally, while nothing is saved on the server.
        assertTrue(myRoles().isEmpty())
        val main = launch(MainActivity::class.java)
        // The centre button on the main screen reopens the details from the draft, including the
        // name and the picture.
        main.requireViewById<View>(R.id.iv_home_ai).performClick()
        val d = nextActivity(ScriptCreateActivity::class.java)
        assertEquals("草稿角色", d.binding.cetName.getInputText().toString())
        waitFor { d.nativeUri != null }                         // with its picture
        d.onBackPressedDispatcher.onBackPressed()
        // Cancelling the same question discards the draft.
        dialogButton(com.pelvezo.common.R.id.dialog_cancel)     // discard
        assertNull(DraftStore.getDraftScript())
    }

    @Test
    fun cropScreenRotatesAndReturnsTheCrop() {
        deviceLogin()
        // A plain Activity serves as the caller so that the crop route's result request can be
        // caught.
        val caller = launch(Activity::class.java)
        // The input is a 200x100 picture with a 1:2 aspect, and the route is started for a result
        // with request code 7.
        ARouter.getInstance().build("/app/CropImageActivity").withParcelable("uri", Uri.fromFile(picture("wide.png", 200, 100)))
            .withInt("aspectX", 1).withInt("aspectY", 2).navigation(caller, 7)
        // Waits until the router has started the crop screen for a result.
        waitFor { shadowOf(caller).peekNextStartedActivityForResult() != null }
        val a = launch(CropImageActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
        waitFor { a.binding.cropImageView.requireViewById<ImageView>(R.id.ImageView_image).drawable != null }
        a.binding.tvRotate.performClick()
        // tvRecognition confirms the crop and sets RESULT_OK, with the cropped file as the result
        // data.
        a.binding.tvRecognition.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(listOf(80, 160), size(shadowOf(a).resultIntent.data!!))   // 200x100 turned, then 1:2 inside
    }
}
