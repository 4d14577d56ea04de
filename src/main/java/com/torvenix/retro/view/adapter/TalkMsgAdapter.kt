/*
 * Adapts a list of ChatMessage items to four row layouts chosen by the message's type string, and
 * reports taps back through lambda properties that the owner assigns. AI replies are added with
 * addAiMessage, whose coroutine fills in the reply one character at a time and rebinds that row
 * after each one. The shared lastContentIndex decides which row shows its next button, and
 * showOnlyNextView keeps only one such button visible at a time. Rows that are FadeContentLayout
 * get their fade mask set on bind and again during scrolling. After replacing the data, call
 * resetState so typing stops and the index is rebuilt before the rows rebind.
 */
package com.torvenix.retro.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.exts.postScrollToRealBottom
import com.torvenix.retro.exts.setTextWithGreenHighlight
import com.torvenix.retro.exts.setTrimmedText
import com.torvenix.retro.model.ChatMessage
import com.torvenix.retro.model.ScriptUserInfoBean
import com.torvenix.retro.widget.FadeContentLayout
import com.torvenix.retro.widget.TypewriterTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import listutil.ListUtils
import click.singleClick

class TalkMsgAdapter(context: Context, private val scope: LifecycleCoroutineScope, var enableFadeMask: Boolean) :
    AppAdapter<ChatMessage>(context) {

        companion object {}

        /**
         * Maps "intro" to 2, "open_remark" to 3 and "msg" to 4, and every other type to 1;
         * onCreateViewHolder must use the same numbers.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getData()[position]
            return when {
                item.type == "intro" -> 2
                item.type == "open_remark" -> 3
                item.type == "msg" -> 4
                else -> 1
            }
        }

        /**
         * Returns "" for an empty list; otherwise the last item's reply if it is non-empty, else
         * its msg, so reply "" with msg "hi" gives "hi".
         */
        fun getLastMsg(): String{
            val dataList = getData()
            if (ListUtils.isEmpty(dataList)) return ""
            val chatMessage = dataList[dataList.size-1]
            Logger.log("dev----------${Gson().toJson(chatMessage)}")
            val reply = chatMessage.reply
            return if (reply.isNullOrEmpty()){
                chatMessage.msg
            }else{
                chatMessage.reply ?: ""
            }
        }

        /**
         * Cancels typing before the full rebind so the coroutine stops changing rows, and
         * recomputes lastContentIndex first so each bound row compares against the fresh value.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun resetState() {
            typingJob?.cancel()
            updateLastContentIndex()
            notifyDataSetChanged()
        }

    /**
     * The running typing coroutine; it sets itself back to null only after typing every character.
     */
    private var typingJob: Job? = null
    /**
     * Position of the row allowed to show its next button; -1 means no row shows it.
     */
    private var lastContentIndex = -1
    private var lastMenuIndex = -1

    /**
     * Only the first "open_remark" row depends on userInfo, so only that row is rebound; the
     * return value is its position, or -1 when there is none.
     */
    fun updateUserInfo(mUserInfo: ScriptUserInfoBean?): Int {
        userInfo = mUserInfo
        val mPosition = getData().indexOfFirst { chatMessage -> chatMessage.type == "open_remark" }
        if (mPosition != -1) {
            notifyItemChanged(mPosition)
        }
        return mPosition
    }

    /**
     * Default no-op callbacks; the row click handlers read these properties when tapped, so
     * reassigning them takes effect without a rebind.
     */
    var nextScriptClick = {}
    var introClick = {}
    var userInfoSetClick = {}
    /**
     * Receives the text currently shown in the right-hand bubble of a failed row.
     */
    var errorReSend: (String) -> Unit = {}

    private var replyJob: Job? = null
    private var userInfo : ScriptUserInfoBean? = null

    // 当前显示的"下一步"按钮
    private var visibleNextView: ImageView? = null

    // 只让当前传入的"下一步"按钮可见，隐藏之前显示的那个
    private fun showOnlyNextView(current: ImageView?) {
        if (current == null) return
        // Recycled holders can hand back the same ImageView, so the old one is hidden only when it
        // is a different view; otherwise the current button would be hidden and then shown again.
        if (visibleNextView != current) {
            visibleNextView?.visibility = View.GONE
            visibleNextView = current
        }
        current.visibility = View.VISIBLE
    }

    // 从尾部查找最后一条有内容的消息索引
    fun updateLastContentIndex() {
        val messages = getData()
        // Scans backwards and stops at the first row with text; for types [intro, open_remark "a",
        // msg with empty aiMsg] it stops at index 1, because intro rows never count.
        for (i in messages.indices.reversed()) {
            val msg = messages[i]
            val hasContent = when (msg.type) {
                "msg"         -> msg.aiMsg.isNotEmpty()
                "open_remark" -> msg.normalMsg.isNotEmpty()
                else          -> false
            }
            if (hasContent) {
                lastContentIndex = i
                return
            }
        }
        lastContentIndex = -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AppAdapter<ChatMessage>.AppViewHolder {
        // Unknown view types fall back to OtherViewHolder, so a new message type still gets a row.
        return when (viewType) {
            2 -> {
                IntroductionAIViewHolder()
            }

            3 -> {
                OpenRemarkViewHolder()
            }

            4 -> {
                ContentAiViewHolder()
            }

            else -> {
                OtherViewHolder()
            }
        }
    }


    inner class OpenRemarkViewHolder : AppViewHolder(R.layout.item_msg_script_open_remark) {
        val tvContentLeft: TypewriterTextView? = findViewById<TypewriterTextView>(R.id.tv_content_left)
        val llContentLeft: ShapeLinearLayout? = findViewById<ShapeLinearLayout>(R.id.ll_content_left)
        val llUserIdentity: LinearLayout? = findViewById<LinearLayout>(R.id.ll_user_identity)
        val ivNext: ImageView? = findViewById<ImageView>(R.id.iv_next)
        override fun bind(position: Int) {
            val item = getItem(position)

            if (item.normalMsg.isNotEmpty()) {
                llContentLeft?.visibility = View.VISIBLE
                tvContentLeft?.setTextWithGreenHighlight(item.normalMsg)

            } else {
                llContentLeft?.visibility = View.GONE
            }


            // Listeners are set again on every bind, because a recycled holder may have been bound
            // to a different position.
            ivNext?.singleClick { nextScriptClick() }
            llUserIdentity?.singleClick { userInfoSetClick() }
            // The identity row stays visible while gender is null or empty, which includes the
            // case where userInfo itself is null.
            if (userInfo?.gender.isNullOrEmpty()) llUserIdentity?.visibility = View.VISIBLE else llUserIdentity?.visibility = View.GONE

            val llc = itemView as? FadeContentLayout
            // Sets the mask from the row's current top; the scroll listener repeats this as the
            // row moves.
            llc?.setUnifiedMask(0f, 40f, llc.getTop())

            // Rows other than lastContentIndex hide their button directly, so a recycled view
            // never keeps a stale visible button.
            if (position == lastContentIndex) {
                showOnlyNextView(ivNext)
            } else {
                ivNext?.visibility = View.GONE
            }
        }
    }

    inner class IntroductionAIViewHolder :
        AppViewHolder(R.layout.item_msg_script_introduction_ai) {
        val tvContent: TextView? = findViewById<TextView>(R.id.tv_content)
        val ivOpenIntroduction: View? = findViewById(R.id.iv_open_introduction)
        override fun bind(position: Int) {
            val item = getItem(position)
            val llc = itemView as? FadeContentLayout
            ivOpenIntroduction?.singleClick { introClick() }
            tvContent?.setTrimmedText(item.normalMsg)

            llc?.setUnifiedMask(0f, 40f, llc.getTop())
        }
    }

    inner class ContentAiViewHolder : AppViewHolder(R.layout.item_msg_script_content_ai) {
        val tvContentLeft: TypewriterTextView? = findViewById<TypewriterTextView>(R.id.tv_content_left)
        val tvContentRight: ShapeTextView? = findViewById<ShapeTextView>(R.id.tv_content_right)
        val llContentLeft: ShapeLinearLayout? = findViewById<ShapeLinearLayout>(R.id.ll_content_left)
        val llContentRight: ShapeLinearLayout? = findViewById<ShapeLinearLayout>(R.id.ll_content_right)
        val ivError: ImageView? = findViewById<ImageView>(R.id.iv_error)
        val ivNext: ImageView? = findViewById<ImageView>(R.id.iv_next)
        override fun bind(position: Int) {
            val item = getItem(position)
            val llc = itemView as? FadeContentLayout
            llc?.setUnifiedMask(0f, 40f, llc.getTop())

            if (item.aiMsg.isNotEmpty()) {
                llContentLeft?.visibility = View.VISIBLE
                tvContentLeft?.setTextWithGreenHighlight(item.aiMsg)
            } else {
                llContentLeft?.visibility = View.GONE
            }

            if (item.normalMsg.isNotEmpty()) {
                tvContentRight?.setText(item.normalMsg)
                llContentRight?.visibility = View.VISIBLE
            } else {
                llContentRight?.visibility = View.GONE
            }

            // INVISIBLE keeps the icon's space, so the layout does not shift when the error flag
            // changes.
            if (item.error) {
                ivError?.visibility = View.VISIBLE
            } else {
                ivError?.visibility = View.INVISIBLE
            }

            // Resends the displayed right-hand text, not item.normalMsg, then removes the failed
            // row; nothing happens if the text is null.
            ivError?.singleClick {
                val text = tvContentRight?.text
                if (text != null) {
                    errorReSend(text.toString())
                    removeItem(item)
                }
            }

            ivNext?.singleClick { nextScriptClick() }
            if (position == lastContentIndex) {
                showOnlyNextView(ivNext)
            } else {
                ivNext?.visibility = View.GONE
            }
        }
    }

    /**
     * Fallback row for unrecognised types; it binds no data.
     */
    inner class OtherViewHolder : AppViewHolder(R.layout.item_msg_other) {
        override fun bind(position: Int) {

        }

    }

    fun addAiMessage(
        recyclerView: RecyclerView, fullText: String
    ) {
        // Cancelling stops the earlier coroutine, so its message keeps only the text typed so far
        // and isNew stays unchanged.
        typingJob?.cancel()

        val message = ChatMessage("msg", "", "", fullText, true)
        addItem(message)
        // The index is captured right after adding, and the typing loop checks it against the list
        // on each step.
        val newIndex = getData().lastIndex
        lastContentIndex = newIndex

        // Posting the scroll waits for the new row to be laid out before moving to the bottom.
        recyclerView.post {
            recyclerView.postScrollToRealBottom()
        }

        // 逐字显示回复
        typingJob = scope.launch {
            val sb = StringBuilder()

            // One character every 30 ms, so a 100-character reply takes about 3 seconds.
            for (ch in fullText) {
                delay(30)
                // A reload replaces the list before resetState runs; typing stops there.
                if (getData().getOrNull(newIndex) !== message) return@launch
                sb.append(ch)
                // reply holds the growing prefix, which getLastMsg returns while typing is still
                // running.
                message.reply = sb.toString()
                notifyItemChanged(newIndex)
                recyclerView.post {
                    // Scrolls 10 px per character so that growing text stays in view.
                    recyclerView.smoothScrollBy(0, 10)
                }
            }

            // These steps run only when every character was typed; they are skipped on
            // cancellation or on the early return.
            message.isNew = false
            typingJob = null
        }
    }

    // ----------------- 动画相关 -----------------

    /** 创建滚动监听器，滚动时刷新可见项的渐隐遮罩 */
    fun createFadeScrollListener(): RecyclerView.OnScrollListener {

        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // With the flag off, scrolling leaves every mask unchanged.
                if (!enableFadeMask) return
                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                for (pos in first..last) {
                    (lm.findViewByPosition(pos) as? FadeContentLayout)?.let { l ->
                        l.enableFadeMask = true                   // 确保开关生效
                        // Recomputes the mask from the child's top as it moves.
                        l.setUnifiedMask(0f, 40f, l.getTop())
                    }
                }
            }
        }
    }

    /** 根据滚动位置实时刷新遮罩 */
    fun refreshFadeMasks(recyclerView: RecyclerView) {
        // Unlike the scroll listener, this only updates layouts whose own enableFadeMask is
        // already on, and it never switches the flag on.
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        for (pos in first..last) {
            (lm.findViewByPosition(pos) as? FadeContentLayout)?.let { l ->
                if (l.enableFadeMask) {
                    l.setUnifiedMask(0f, 40f, l.getTop())
                    // Forces a redraw only for rows whose top is within 100 px of the list's top
                    // edge.
                    if (l.getTop() < 100) {
                        l.invalidate()
                    }
                }
            }
        }
    }

    // 轻微滚动一下
    fun nudgeScroll(recyclerView: RecyclerView) {
        // A 5 px scroll is enough to trigger onScrolled and so refresh the masks.
        recyclerView.scrollBy(0, 5)
    }

    /**
     * Flags the last item as failed and rebinds it, so a "msg" row then shows its error icon.
     */
    fun markLastError() {
        val idx = getData().lastIndex
        getData()[idx].error = true
        notifyItemChanged(idx)
    }
}
