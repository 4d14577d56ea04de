/*
 * Shows a bottom sheet of extra actions for one script, identified by scriptId. Tapping the
 * refresh layout asks the view model to refresh that script. The page closes when a script_refresh
 * message carrying the same id arrives on the message bus. Taps outside the bottom layout also
 * close it, with the same slide-up and slide-down animations as the question sheet.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.Observer
import utils.ScreenUtils.screenWidth
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptMoreFunctionBinding
import com.torvenix.retro.viewmodel.ScriptModelViewModel
import event.EventKeys
import click.singleClick

/**
 * 脚本更多功能
 */
@Route(path = "/app/ScriptMoreFunctionActivity")
class ScriptMoreFunctionActivity : BaseAppBVMActivity<ActivityScriptMoreFunctionBinding, ScriptModelViewModel>(ActivityScriptMoreFunctionBinding::inflate) {

    @JvmField
    @Autowired
    var scriptId: String? = null

    override fun observeData() {
        MessageBus.get(EventKeys.script_refresh, String::class.java).observe(this, Observer {
            // Refresh messages for other scripts are ignored; while scriptId is null, a non-null
            // message never matches.
            if (it == scriptId) {
                finish()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullScreen(true)
        val layoutParams = binding.rootLayout.layoutParams
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = screenWidth(this)
        binding.rootLayout.singleClick {
            finish()
        }
        binding.refreshLayout.singleClick {
            // Passes scriptId as it is, possibly null. Closing waits for the matching bus message
            // rather than happening here.
            viewModel?.refreshScript(scriptId)
        }

        // 空点击：拦截事件，不关闭页面
        binding.bottomLayout.singleClick {}
    }

    override fun createViewModel(): ScriptModelViewModel {
        return ScriptModelViewModel()
    }


    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit)
    }

    override fun loadData() {
        viewModel?.loadScriptModelQuestionList()
    }
}
