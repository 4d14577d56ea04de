/*
 * Shows a bottom sheet where the user picks one of two options, stored in the nullable flag
 * isOpen, and returns that choice to the caller. initView docks the window to the bottom, wires
 * the taps and calls refreshOpenState, which shows one of two view groups to match the flag. Every
 * close path on screen runs onBackPressed, which puts isOpen in the "resultData" extra with
 * RESULT_OK before finishing.
 */
package com.torvenix.retro.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.R
import com.pelvezo.common.basic.BaseViewModel
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptOpenDisclosureBinding
import click.singleClick
import utils.ScreenUtils

@Route(path = "/app/ScriptOpenDisclosureActivity")
class ScriptOpenDisclosureActivity : BaseAppBVMActivity<ActivityScriptOpenDisclosureBinding, BaseViewModel>(ActivityScriptOpenDisclosureBinding::inflate) {

    /**
     * A plain field, so the injector can assign it directly.
     */
    @JvmField
    var isOpen: Boolean? = true

    override fun initView(savedInstanceState: Bundle?) {
        this.setFullScreen(true)
        val layoutParams = binding.rootLayout.layoutParams
        // Bottom gravity plus a root as wide as the screen keeps the sheet at the bottom edge
        // across the full width.
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = ScreenUtils.screenWidth(this)
        binding.closeImage.singleClick{ onBackPressed() }
        // Tapping outside the sheet closes it the same way as the close icon, so the result is
        // still set.
        binding.rootLayout.singleClick{ onBackPressed() }
        // 拦截点击，避免触发外层关闭
        binding.bottomLayout.singleClick{ }
        binding.bgOne.singleClick{ isOpen = true;refreshOpenState() }
        binding.bgTwo.singleClick{ isOpen = false;refreshOpenState() }
        // Brings the groups in line with the starting value of isOpen before any tap.
        refreshOpenState()
    }

    override fun observeData() {

    }

    override fun createViewModel(): BaseViewModel {
       return BaseViewModel()
    }


    override fun loadData() {

    }

    fun refreshOpenState() {
        // Comparing with true sends null to the else branch, which shows groupTwo as if false had
        // been chosen.
        if (isOpen == true) {
            binding.groupOne.visibility = View.VISIBLE
            // INVISIBLE keeps the hidden group's space, so the layout does not shift on toggle.
            binding.groupTwo.visibility = View.INVISIBLE
        } else {
            binding.groupTwo.visibility = View.VISIBLE
            binding.groupOne.visibility = View.INVISIBLE
        }

    }


    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity; the extra may carry null.
        setResult(Activity.RESULT_OK, Intent().putExtra("resultData",isOpen) )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit)
    }
}
