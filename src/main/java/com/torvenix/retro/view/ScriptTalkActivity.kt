/*
 * Runs the chat screen for one script: a message list backed by the view model's chatList, an
 * input box with a send button, a side drawer, pull-down loading of older history, and a bottom
 * panel holding up to three suggested replies. loadData starts the view model's loads and gives
 * chatList to the adapter. observeData then reacts to the view model's LiveData, to bus events and
 * to user-info refreshes. A floating, draggable window shows the model name. It is hidden while
 * the drawer is open, the keyboard is up or setBottomPanelVisible runs with a non-true argument,
 * and it comes back in showListBottom. Keyboard changes, found through a global layout listener,
 * switch the screen between the panel state and the list-bottom state.
 */
package com.torvenix.retro.view

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.singleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.pelvezo.resource.R.mipmap
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.R
import com.torvenix.retro.databinding.ActivityScriptTalkBinding
import com.torvenix.retro.exts.observeRefreshUserInfo
import com.torvenix.retro.exts.setTopCropMatrix
import com.torvenix.retro.exts.setupAutoTopCrop
import com.torvenix.retro.exts.setVisibleWhenTextNotEmpty
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.adapter.TalkMsgAdapter
import com.torvenix.retro.viewmodel.ScriptTalkViewModel
import com.torvenix.retro.widget.OnDrawerStateChangeListener
import com.torvenix.retro.widget.dialog.ScriptIntroDialog
import com.torvenix.retro.widget.dialog.ScriptTipDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import drag.DefaultDraggableRule
import eightbitlab.com.blurview.BlurView
import event.EventKeys
import com.hjq.window.EasyWindow
import com.bumptech.glide.Glide
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.LoginGate
import org.libpag.PAGImageView
import message.MessageUtil
import bus.MessageBus

@Route(path = "/app/ScriptTalkActivity")
class ScriptTalkActivity : BaseAppBVMActivity<ActivityScriptTalkBinding, ScriptTalkViewModel>(ActivityScriptTalkBinding::inflate) {

    /**
     * Set from the intent extras before initView runs; initView finishes the activity when this is
     * null or empty.
     */
    @JvmField
    var scriptId: String? = null
    /**
     * May be null; then the name labels stay empty and the intro click does nothing.
     */
    @JvmField
    var script: ScriptBean? = null
    var loadingView: PAGImageView? = null

    /**
     * Spinner row in the list footer; shown when refreshState is 1 and hidden again at 2.
     */
    var llBottomLoading: ShapeFrameLayout? = null
    /**
     * Stays null until setDragView first builds it, so every use goes through a safe call.
     */
    var easyWindow: EasyWindow? = null
    /**
     * Last keyboard state and height seen by onKeyboardVisibilityChanged, used there to skip
     * layouts that change nothing.
     */
    private var keyboardShown = false
    private var lastKeyboardHeight = 0

    val talkMsgAdapter: TalkMsgAdapter by lazy {
        TalkMsgAdapter(this, lifecycleScope, true)
    }

    override fun createViewModel(): ScriptTalkViewModel = ScriptTalkViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // Returning here keeps the listeners and loads from running without an id.
        if (scriptId.isNullOrEmpty()) {
            MessageUtil.showToast("剧本不存在，请稍后重试")
            finish()
            return
        }
        binding.titleBar.setRightClick { onRightClick(it) }
        binding.drawerView.setOnDrawerStateChangeListener(
            object : OnDrawerStateChangeListener {
                // The floating model window is cancelled while the drawer is open and shown again
                // once it closes.
                override fun onDrawerOpened(opened: Boolean) {
                    if (opened) {
                        easyWindow?.cancel()
                    } else{
                        easyWindow?.show()
                    }
                }
            }
        )
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this.context))
            setOnRefreshListener { onRefreshLoad(it) }
            // Only pull-down is used, and it loads older history through onRefreshLoad.
            setEnableLoadMore(false)
        }
        binding.drawerView.setMaskAndBlur(binding.viewMask, binding.drawerView.findViewById<BlurView>(R.id.blurView), binding.root)
        binding.clScriptDetail.singleClick { ARouterUtils.instance.jumpToScriptDetail(scriptId) }
        addKeyboardListener()
        binding.rcv.apply {
            // stackFromEnd keeps a short conversation pinned to the bottom, next to the input box.
            val lm = LinearLayoutManager(this@ScriptTalkActivity, RecyclerView.VERTICAL, false)
                .also { it.stackFromEnd = true }
            addOnScrollListener(talkMsgAdapter.createFadeScrollListener())
            // Touching the list while the suggestion panel is open closes the panel and consumes
            // the touch; otherwise it returns false so normal scrolling goes on.
            setOnTouchListener { v, event -> onTouchHideBottom(v, event) }
            layoutManager = lm
            adapter = talkMsgAdapter
        }
        binding.ivSend.singleClick {
            hideBottomPanel()
            sendMessage()
        }
        binding.ivMore.singleClick {
            hideBottomPanel()
            ARouterUtils.instance.jumpToScriptMoreFunction(scriptId)
        }
        binding.etContent.setVisibleWhenTextNotEmpty(binding.ivSend)
        // The footer sits after the last chat item, which is why scrollListToBottom scrolls to
        // chatList.size rather than lastIndex.
        val footerView = binding.rcv.addFooterView(R.layout.item_msg_bottom)
        llBottomLoading = footerView?.findViewById<ShapeFrameLayout>(R.id.ll_bottom_loading)
        loadingView = footerView?.findViewById<PAGImageView>(R.id.iv_loading)?.apply {
            setPath("assets://loading_script.pag")
            // A repeat count of -1 makes the animation loop until the view stops it.
            setRepeatCount(-1)
            play()
        }
        // 为含 PAGImageView 的气泡配置循环播放
        binding.pagTipLoading1.apply {
            setPath("assets://loading_script_tip.pag")
            setRepeatCount(-1)
            play()
        }
        binding.pagTipLoading2.apply {
            setPath("assets://loading_script_tip.pag")
            setRepeatCount(-1)
            play()
        }
        binding.pagTipLoading3.apply {
            setPath("assets://loading_script_tip.pag")
            setRepeatCount(-1)
            play()
        }
        talkMsgAdapter.userInfoSetClick = {
            val userInfoBean = viewModel?.scriptUserInfoBean?.value
            ARouterUtils.instance.jumpToIdentitySetting(scriptId, userInfoBean, script)
        }
        // Resends the text of the failed message as the explicit q argument, so the input box is
        // not read.
        talkMsgAdapter.errorReSend = { q -> sendMessage(q) }
        talkMsgAdapter.introClick = {
            script?.let {
                ScriptIntroDialog.Builder(this)
                    .setName(it.name)
                    .setIntro(it.intro)
                    .show()
            }
        }
        bindQuickReplyButtons()
        bindScriptInfo()
    }

    override fun observeData() {
        // A blank model_name cancels the floating window. Otherwise the window is built on first
        // use or just has its label text updated.
        observeRefreshUserInfo(this) {
            if (it?.model_name.isNullOrEmpty()) {
                if (easyWindow?.isShowing() == true) {
                    easyWindow?.cancel()
                }
            } else {
                if (easyWindow == null) {
                    setDragView(it?.getModelName())
                } else {
                    easyWindow?.setText(R.id.tv_model, it?.getModelName())
                }
            }
            binding.drawerView.updateModelInfo(it?.model_name ?: "请选择模型")
        }
        // Posts the current reply on the bus, then asks for the next turn with null content and
        // the false flag.
        talkMsgAdapter.nextScriptClick = {
            MessageBus.get(EventKeys.script_msg_send).post(viewModel?.sendMsgReply ?: "")
            viewModel?.sendMsg(scriptId, null, false)
        }
        viewModel?.scriptTipList?.observe(this) {
            binding.llBottom.run {
                // Tips are written only while the panel is open, and setBottomPanelVisible(true)
                // below runs only while it stays open.
                if (visibility == View.VISIBLE) {
                    // 只有底部面板可见时才添加数据
                    if (it.isNullOrEmpty()) {
                        hideBottomPanel()
                    } else {
                        // Slots are filled from the third down to the first. Slots past the list
                        // size keep the GONE set by the ivAiReply click; a list of 2 shows llTip1
                        // and llTip2 and leaves llTip3 hidden.
                        if (it.size > 2) {
                            binding.llTip3.visibility = View.VISIBLE
                            binding.tvTip3.text = it[2]
                        }
                        if (it.size > 1) {
                            binding.llTip2.visibility = View.VISIBLE
                            binding.tvTip2.text = it[1]
                        }
                        if (it.isNotEmpty()) {
                            binding.llTip1.visibility = View.VISIBLE
                            binding.tvTip1.text = it[0]
                        }
                        // Once real tips arrive, the three loading placeholders are hidden.
                        binding.pagTipLoading1.visibility = View.GONE
                        binding.pagTipLoading2.visibility = View.GONE
                        binding.pagTipLoading3.visibility = View.GONE
                    }
                }
            }
            if (binding.llBottom.visibility == View.VISIBLE) setBottomPanelVisible(true)
        }
        MessageBus.get(EventKeys.script_refresh, String::class.java).observe(this) {
            onScriptRefresh(it)
        }
        // Asks for suggestions based on the last message and opens the panel with all three tip
        // rows hidden and their loading placeholders showing, until scriptTipList delivers.
        binding.ivAiReply.singleClick {
            viewModel?.loadScriptTipList(talkMsgAdapter.getLastMsg())
            binding.ivAiReply.setImageResource(mipmap.lt_ico_aihf02)
            KeyboardUtils.hideSoftInput(this)
            binding.llBottom.visibility = View.VISIBLE
            binding.llTip1.visibility = View.GONE
            binding.llTip2.visibility = View.GONE
            binding.llTip3.visibility = View.GONE
            binding.pagTipLoading1.visibility = View.VISIBLE
            binding.pagTipLoading2.visibility = View.VISIBLE
            binding.pagTipLoading3.visibility = View.VISIBLE
            binding.rcv.post {
                talkMsgAdapter.refreshFadeMasks(binding.rcv)
            }
            // Passing true keeps the floating window and the panel open; the call only disables
            // pull-refresh and scrolls to the bottom.
            lifecycleScope.launch {
                delay(20L)
                setBottomPanelVisible(true)
            }
        }
        viewModel?.refreshState?.observe(this) {
            // 0 resets the adapter and scrolls to the bottom, 1 shows the footer spinner, and 2
            // ends a send. Any other value is ignored.
            when (it) {
                0 -> {
                    talkMsgAdapter.resetState()
                    scrollListToBottom()
                    talkMsgAdapter.nudgeScroll(binding.rcv)
                }
                1 -> {  // sending
                    llBottomLoading?.visibility = View.VISIBLE
                    scrollListToBottom()
                }
                2 -> {
                    // An empty reply at state 2 marks the last message as failed instead of adding
                    // an AI bubble.
                    if (viewModel?.sendMsgReply.isNullOrEmpty()) {
                        talkMsgAdapter.markLastError()
                    }else{
                        talkMsgAdapter.addAiMessage(binding.rcv, viewModel?.sendMsgReply ?: "")
                        scrollListToBottom()
                    }
                    llBottomLoading?.visibility = View.GONE
                }
            }
        }
        MessageBus.get(EventKeys.script_user_info_refresh).observe(this) {
            onUserInfoRefresh(it)
        }
        viewModel?.scriptUserInfoBean?.observe(this) {
            // With no user info or an empty userBg, the background falls back to the script's
            // img_url. The small image always comes from the script.
            if (it == null || it.userBg.isNullOrEmpty()) {
                // 默认背景
                Glide.with(this)
                    .load(script?.getSmallUrl())
                    .into(binding.ivScriptSmall)

                Glide.with(this).load(script?.img_url ?: "").into(binding.ivScriptBg)
            } else {
                Glide.with(this)
                    .load(script?.getSmallUrl())
                    .into(binding.ivScriptSmall)
                Glide.with(this).load(it.userBg ?: "").into(binding.ivScriptBg)
            }
            binding.ivScriptBg.setupAutoTopCrop()

            talkMsgAdapter.updateUserInfo(it)
            binding.drawerView.updateInfo(script, viewModel?.scriptUserInfoBean?.value)
        }
        viewModel?.historyChatList?.observe(this) {
            // Called before the null check, so the refresh header stops even when no history came
            // back.
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                // Older messages go in at index 0, and the matching range insert of it.size at 0
                // keeps the adapter's positions in step.
                viewModel?.chatList?.addAll(0, it)
                talkMsgAdapter.updateLastContentIndex()
                talkMsgAdapter.notifyItemRangeInserted(0, it.size)
            }
        }
    }

    override fun loadData() {
        viewModel?.loadTalkMsgList(scriptId)
        viewModel?.loadScriptDetail(scriptId)
        viewModel?.loadScriptUserSetting(scriptId)
        talkMsgAdapter.setData(viewModel?.chatList)
    }

    private fun onRightClick(view: View) {
        KeyboardUtils.hideSoftInput(this)
        binding.drawerView.open()
    }

    /**
     * Back closes the drawer first, then the suggestion panel, and only then leaves the screen.
     */
    override fun onBackPressed() {
        when {
            binding.drawerView.isOpened() -> {
                binding.drawerView.close()
            }
            binding.llBottom.visibility == View.VISIBLE -> {
                hideBottomPanel()
            }
            else -> super.onBackPressed()
        }
    }

    private fun onRefreshLoad(it: RefreshLayout) {
        viewModel?.loadHistoryMsg(scriptId)
    }

    private fun onScriptRefresh(scriptId: String?) {
        // Bus events carry a script id; only an event for this screen's script reloads the
        // messages.
        if (scriptId == this.scriptId) {
            viewModel?.loadTalkMsgList(this.scriptId)
        }
    }

    private fun onTouchHideBottom(view: View, event: MotionEvent): Boolean {
        return if (binding.llBottom.visibility == View.VISIBLE) {
            hideBottomPanel()
            true
        } else {
            false
        }
    }

    private fun onUserInfoRefresh(o: Any?) {
        // Reloads the user settings through LoginGate.runAfterLogin.
        LoginGate.runAfterLogin(this) {
            viewModel?.loadScriptUserSetting(scriptId)
        }
    }

    /**
     * Does nothing when the panel is already gone. Otherwise it restores the idle AI icon and
     * returns to the list-bottom state.
     */
    fun hideBottomPanel() {
        if (binding.llBottom.visibility == View.VISIBLE) {
            binding.ivAiReply.setImageResource(mipmap.lt_ico_aihf)
            binding.llBottom.visibility = View.GONE
            showListBottom()
        }
    }

    fun showListBottom() {
        // When easyWindow is null the safe call does nothing, so this only re-shows a window that
        // already exists and is not showing.
        if (easyWindow == null || easyWindow?.isShowing() == false) {
            easyWindow?.show()
        }
        binding.refreshLayout.setEnableRefresh(true)
        // Posted so the fade masks are measured after the pending layout pass.
        binding.rcv.post {
            talkMsgAdapter.refreshFadeMasks(binding.rcv)
        }
    }

    /**
     * Posting waits for pending inserts to be laid out. With 5 messages the target is position 5,
     * the footer added in initView; a null list gives 0.
     */
    fun scrollListToBottom() {
        binding.rcv.post {
            // 滚动到聊天记录之后的位置，即列表底部
            val lastItemPosition = viewModel?.chatList?.size ?: 0
            binding.rcv.scrollToPosition(lastItemPosition)
        }
    }

    /**
     * The default false, used when the keyboard opens, cancels the floating window and closes the
     * panel. true leaves both open. Either way pull-refresh is turned off and the list scrolls to
     * the bottom after 20 ms.
     */
    fun setBottomPanelVisible(showBottom: Boolean? = false) {
        if (easyWindow?.isShowing() == true && showBottom != true) {
            easyWindow?.cancel()
        }
        binding.refreshLayout.setEnableRefresh(false)
        if (showBottom != true && binding.llBottom.visibility == View.VISIBLE) {
            binding.ivAiReply.setImageResource(mipmap.lt_ico_aihf)
            binding.llBottom.visibility = View.GONE
        }
        lifecycleScope.launch {
            delay(20L)
            scrollListToBottom()
        }
    }

    /**
     * A non-empty q is sent instead of the typed text. Only when q is absent is empty input
     * rejected with a toast. The input box is cleared in both cases.
     */
    fun sendMessage(q: String? = null) {
        val text = binding.etContent.text.toString()
        val content = if (q.isNullOrEmpty()) {
            if (text.isEmpty()) {
                MessageUtil.showToast("请输入内容")
                return
            }
            text
        } else q

        // Posts the sendMsgReply held before this send, since the new reply has not arrived yet.
        MessageBus.get(EventKeys.script_msg_send).post(viewModel?.sendMsgReply ?: "")
        binding.etContent.setText("")
        // The user message is added before the notify, so lastIndex points at the new item. The
        // request is sent only after the bubble is shown.
        viewModel?.addUserMessage(content)
        talkMsgAdapter.notifyItemInserted(
            viewModel?.chatList?.lastIndex ?: 0
        )
        viewModel?.sendMsg(scriptId, content, true)
    }

    fun bindScriptInfo() {
        binding.tvScriptName.text = script?.name
        binding.tvMsgNum.text = script?.msg_num
    }

    /**
     * Builds the window once. Each call then resets it to its draggable rule's initial position
     * and shows it.
     */
    fun setDragView(modelName: String?) {
        if (easyWindow == null) {
            easyWindow = EasyWindow.with(this)
                .setContentView(R.layout.window_script_model)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setText(R.id.tv_model, modelName)
                .setWindowDraggableRule(DefaultDraggableRule())
                .setOnClickListener(R.id.ll_main) { _, _: ShapeLinearLayout ->
                    ARouterUtils.instance.jumpToNeedLogin("/app/ScriptModelActivity")
                }
        }
        // Set the window's initial position through its draggable rule
        val efWindow = easyWindow
        if (efWindow != null) {
            (efWindow.windowDraggableRule as? DefaultDraggableRule)?.setInitialPosition(efWindow)
            efWindow.show()
        }

    }

    /**
     * Each of the three tip slots has the same three actions. The edit icon copies the tip into
     * the input with the cursor at the end. Tapping the row closes the panel and sends the tip.
     * The detail icon shows the full tip in a dialog.
     */
    fun bindQuickReplyButtons() {
        binding.ivTipEdit1.singleClick {
            val text = binding.tvTip1.text
            if (text != null) {
                binding.etContent.setText(text)
                binding.etContent.setSelection(text.length)
            }
        }
        binding.llTip1.singleClick {
            val text = binding.tvTip1.text
            if (text != null) {
                hideBottomPanel()
                sendMessage(text.toString())
            }
        }
        binding.ivTipEdit2.singleClick {
            val text = binding.tvTip2.text
            if (text != null) {
                binding.etContent.setText(text)
                binding.etContent.setSelection(text.length)
            }
        }
        binding.llTip2.singleClick {
            val text = binding.tvTip2.text
            if (text != null) {
                hideBottomPanel()
                sendMessage(text.toString())
            }
        }
        binding.ivTipEdit3.singleClick {
            val text = binding.tvTip3.text
            if (text != null) {
                binding.etContent.setText(text)
                binding.etContent.setSelection(text.length)
            }
        }
        binding.llTip3.singleClick {
            val text = binding.tvTip3.text
            if (text != null) {
                hideBottomPanel()
                sendMessage(text.toString())
            }
        }
        binding.ivTipDetail1.singleClick {
            val text = binding.tvTip1.text
            if (text != null) {
                ScriptTipDialog.Builder(this)
                    .setContent(text.toString())
                    .show()
            }
        }
        binding.ivTipDetail2.singleClick {
            val text = binding.tvTip2.text
            if (text != null) {
                ScriptTipDialog.Builder(this)
                    .setContent(text.toString())
                    .show()
            }
        }
        binding.ivTipDetail3.singleClick {
            val text = binding.tvTip3.text
            if (text != null) {
                ScriptTipDialog.Builder(this)
                    .setContent(text.toString())
                    .show()
            }
        }
    }

    fun addKeyboardListener() {
        // 监听键盘显示/隐藏，重置布局
        binding.root.viewTreeObserver.addOnGlobalLayoutListener { onKeyboardVisibilityChanged() }
    }

    private fun onKeyboardVisibilityChanged() {
        // Runs before the change check, so the background crop is redone on every layout even when
        // the keyboard state is the same.
        binding.ivScriptBg.setTopCropMatrix()
        // 重新计算键盘高度
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.root.rootView.height
        // Keyboard height is the root view's height minus the bottom of the visible frame. With a
        // height of 2400 and a bottom of 1500, keypadHeight is 900, above the 360 limit, so the
        // keyboard counts as showing.
        val keypadHeight = screenHeight - rect.bottom
        val isKeyboardShowing = keypadHeight > screenHeight * 0.15 // 通常键盘高度超过屏幕15%认为是显示状态

        // 只有当键盘状态或高度真正改变时才重置布局
        if (isKeyboardShowing == keyboardShown && abs(lastKeyboardHeight - keypadHeight) < 20) {
            // Small jitter is ignored: a height going from 900 to 910 with the same state differs
            // by 10, under 20, so nothing changes.
            return
        }
        keyboardShown = isKeyboardShowing
        lastKeyboardHeight = keypadHeight
        if (isKeyboardShowing) {
            // The no-argument call hides the floating window and the suggestion panel while the
            // user types.
            setBottomPanelVisible()
        } else {
            showListBottom()
        }
    }
}
