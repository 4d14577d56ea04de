/*
 * A bottom tab bar with home, messages and mine tabs plus a center button. Each tab has a selected
 * view and an unselected view taken from one inflated layout. Tapping an unselected view calls
 * changeTextView, which shows only that tab's selected view, and then reports the tab index to
 * BottomListener. The messages tab first checks UserSession.token. The center button only runs the
 * onScriptClick lambda.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.UserSession
import com.torvenix.retro.R
import com.torvenix.retro.utils.ARouterUtils

class MainBottomView : FrameLayout, View.OnClickListener {

    /**
     * These are nullable because findViewById returns null when the layout lacks the id. Every use
     * goes through ?., so a missing view is skipped silently.
     */
    var ivMineUnselected: View? = null//"我的"未选中
    var ivMsgUnselected: View? = null//"消息"未选中
    var ivHomeUnselected: View? = null//"首页"未选中
    var ivMineSelected: View? = null//"我的"选中
    var ivMsgSelected: View? = null//"消息"选中
    var ivHomeSelected: View? = null//"首页"选中
    var ivHomeAi: View? = null//中间按钮
    private var listener: BottomListener? = null

    var onScriptClick: () -> Unit = {}   // 中间按钮点击回调，默认空实现

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    /**
     * inflate with this as root attaches the layout directly to this FrameLayout. Only the
     * unselected views and the center button get the click listener; the selected views get none.
     */
    private fun initViews(mContext: Context) {
        val view: View = inflate(mContext, R.layout.main_layout_bottom, this)
        ivMineUnselected = view.findViewById(R.id.iv_mine_unselected)
        ivMsgUnselected = view.findViewById(R.id.iv_msg_unselected)
        ivHomeUnselected = view.findViewById(R.id.iv_home_unselected)
        ivMineSelected = view.findViewById(R.id.iv_mine_selected)
        ivMsgSelected = view.findViewById(R.id.iv_msg_selected)
        ivHomeSelected = view.findViewById(R.id.iv_home_selected)
        ivHomeAi = view.findViewById(R.id.iv_home_ai)
        ivMineUnselected?.setOnClickListener(this)
        ivHomeUnselected?.setOnClickListener(this)
        ivMsgUnselected?.setOnClickListener(this)
        ivHomeAi?.setOnClickListener(this)
    }

    /**
     * Index 0 is home, 1 is messages and 2 is mine. Any other index leaves all three selected
     * views hidden. INVISIBLE keeps their layout space, so the bar does not shift when the
     * selection changes.
     */
    fun changeTextView(index: Int) {
        //默认全部为未选中状态
        ivHomeUnselected?.visibility = VISIBLE
        ivMsgUnselected?.visibility = VISIBLE
        ivMineUnselected?.visibility = VISIBLE


        //选中状态默认隐藏
        ivMineSelected?.visibility = INVISIBLE
        ivHomeSelected?.visibility = INVISIBLE
        ivMsgSelected?.visibility = INVISIBLE



        //选中哪个，哪个显示；
        when (index) {
            0 -> ivHomeSelected?.visibility = VISIBLE
            1 -> ivMsgSelected?.visibility = VISIBLE
            2 -> ivMineSelected?.visibility = VISIBLE
        }
    }

    /**
     * Passing null removes the listener. Tab taps still switch the highlight, but nothing is
     * notified.
     */
    fun setListener(listener: BottomListener?) {
        this.listener = listener
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_home_unselected -> {
                changeTextView(0)
                listener?.onType(0)
            }

            R.id.iv_msg_unselected -> {
                // 检查登录状态，未登录则跳转到登录页
                val token = UserSession.token
                // When there is no token, the method returns before changeTextView and onType, so
                // the highlighted tab and the host's state stay as they were.
                if (token.isNullOrEmpty()) {
                    // 未登录，跳转登录页面
                    ARouterUtils.jumpToNeedLogin("")
                    return
                }
                
                // 已登录，正常跳转到消息页面
                changeTextView(1)
                listener?.onType(1)
            }
            R.id.iv_mine_unselected -> {
                changeTextView(2)
                listener?.onType(2)
            }

            // The center button never changes the tab highlight or calls BottomListener.
            R.id.iv_home_ai -> onScriptClick.invoke()//外部注入的点击回调
        }
    }

    /**
     * The type values passed to onType are the same 0/1/2 indices that changeTextView uses.
     */
    interface BottomListener {
        fun onType(type: Int)
    }
}
