/*
 * A FrameLayout holding a sliding panel. open shows this view and the mask, then slides the panel
 * in from a full width off to the right; close slides it back and hides the view when the
 * animation ends. opened guards both, so repeated calls do nothing, and the listener hears only
 * real changes. The rows' navigation reads the script and userInfo stored by the last updateInfo
 * call.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import click.singleClick
import com.bumptech.glide.Glide
import com.pelvezo.common.view.SettingBar
import com.torvenix.retro.R
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.ScriptUserInfoBean
import com.torvenix.retro.utils.ARouterUtils
import eightbitlab.com.blurview.BlurView

/**
 * Right drawer of the chat (layout_common_drawer): the character, then rows that open the chat
 * model, the chat background and the user's identity for this character. Hidden while closed.
 */
class SlideInDrawerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val panel: View
    private var listener: OnDrawerStateChangeListener? = null
    private var mask: View? = null
    private var script: ScriptBean? = null
    private var userInfo: ScriptUserInfoBean? = null
    private var opened = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_drawer, this, true)
        panel = findViewById<View>(R.id.blurView)!!
        // Clickable so that taps on the panel are consumed and never reach this view's close
        // listener.
        panel.isClickable = true
        // Starts hidden; open makes it visible.
        visibility = GONE
        // A tap on this view outside the panel closes the drawer.
        setOnClickListener { close() }
        item(R.id.sb_talk_model) { ARouterUtils.jumpToNeedLogin("/app/ScriptModelActivity") }
        item(R.id.sb_talk_bg) { ARouterUtils.jumpToScriptBgSetting(roleId(), script?.img_url, userInfo?.userBg) }
        for (id in intArrayOf(R.id.sb_name, R.id.sb_sex, R.id.sb_role_setting))
            item(id) { ARouterUtils.jumpToIdentitySetting(roleId(), userInfo, script) }
    }

    /**
     * Every row closes the drawer before it navigates.
     */
    private fun item(id: Int, go: () -> Unit) = findViewById<View>(id)!!.singleClick { close(); go() }

    /**
     * The character's id is preferred, with the user info's role_id as the fallback.
     */
    private fun roleId() = script?.id ?: userInfo?.role_id

    fun setOnDrawerStateChangeListener(listener: OnDrawerStateChangeListener) {
        this.listener = listener
    }

    /** [mask] dims the chat while the drawer is open and closes it on tap; [blur] is the panel's backdrop over [root]. */
    fun setMaskAndBlur(mask: View, blur: BlurView?, root: View) {
        this.mask = mask
        // Tapping the mask closes the drawer as well.
        mask.setOnClickListener { close() }
    }

    fun isOpened() = opened

    fun open() {
        if (opened) return
        opened = true
        visibility = VISIBLE
        mask?.visibility = VISIBLE
        // Placed a full panel width to the right before animating to 0.
        panel.translationX = panelWidth()
        panel.animate().translationX(0f).setDuration(250).start()
        listener?.onDrawerOpened(true)
    }

    fun close() {
        if (!opened) return
        opened = false
        mask?.visibility = GONE
        // The end action checks opened again, so an open during the slide-out keeps the view
        // visible.
        panel.animate().translationX(panelWidth()).setDuration(250).withEndAction { if (!opened) visibility = GONE }.start()
        listener?.onDrawerOpened(false)
    }

    /**
     * The panel's width is 0 until it is laid out, so the layout params width is used instead.
     */
    private fun panelWidth() = panel.width.takeIf { it > 0 }?.toFloat() ?: panel.layoutParams.width.toFloat()

    fun updateInfo(script: ScriptBean?, userInfo: ScriptUserInfoBean?) {
        this.script = script
        this.userInfo = userInfo
        findViewById<TextView>(R.id.tv_script_name)!!.text = script?.name
        // The image loads only when there is a script, so a null script leaves the previous
        // picture.
        script?.let { Glide.with(this).load(it.getSmallUrl()).into(findViewById<ImageView>(R.id.iv_bg_small)!!) }
        // One label when userBg is null or empty, another otherwise.
        bar(R.id.sb_talk_bg).setRightText(if (userInfo?.userBg.isNullOrEmpty()) "默认" else "自定义")
        // A null or empty name or gender falls back to the not-set text.
        bar(R.id.sb_name).setRightText(userInfo?.name?.takeIf { it.isNotEmpty() } ?: "未设置")
        bar(R.id.sb_sex).setRightText(userInfo?.gender?.takeIf { it.isNotEmpty() } ?: "未设置")
        // Only whether a setting exists is shown, not its content.
        bar(R.id.sb_role_setting).setRightText(if (userInfo?.setting.isNullOrEmpty()) "未设置" else "已设置")
    }

    fun updateModelInfo(modelName: String) {
        bar(R.id.sb_talk_model).setRightText(modelName)
    }

    private fun bar(id: Int) = findViewById<SettingBar>(id)!!
}
