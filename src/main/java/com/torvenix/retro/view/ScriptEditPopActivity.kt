/*
 * A bottom-sliding popup offering edit and delete for the script passed in as scriptSaveModel. It
 * closes on a tap on the root layout, on cancel, or when a script_my_refresh event arrives on
 * MessageBus, which the edit action itself posts 300 ms after opening the edit screen. Delete asks
 * for confirmation first and then calls deleteMyScript with the script's id.
 */
package com.torvenix.retro.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptEditPopBinding
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.viewmodel.ScriptModelViewModel
import event.EventKeys
import dialog.CommonDialog
import dialog.OnDialogClickListener
import bus.MessageBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import click.singleClick

@Route(path = "/app/ScriptEditPopActivity")
class ScriptEditPopActivity : BaseAppBVMActivity<ActivityScriptEditPopBinding, ScriptModelViewModel>(
    ActivityScriptEditPopBinding::inflate
) {

    override fun createViewModel(): ScriptModelViewModel {
        return ScriptModelViewModel()
    }

    /**
     * Injected by ARouter from the route extras; when null, edit passes null on to the edit screen
     * and delete does nothing.
     */
    @Autowired
    @JvmField
    var scriptSaveModel: ScriptSaveModel? = null

    override fun isStatusBarDarkFont() = false

    /**
     * Nothing to load; all data comes in through scriptSaveModel.
     */
    override fun loadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rootLayout.singleClick {
            finish()
        }
        binding.cancelText.singleClick {
            finish()
        }
        binding.editLayout.singleClick {
            ARouterUtils.jumpToScriptEdit(scriptSaveModel, true)
            // The refresh event goes out 300 ms after the jump, and this popup's own observer in
            // observeData then finishes it.
            lifecycleScope.launch {
                delay(300)
                MessageBus.get(EventKeys.script_my_refresh).post("")
            }
        }
        binding.deleteLayout.singleClick {
            CommonDialog(this)
                .setTitleText("确认删除智能体？")
                .setConfirmText("确认删除")
                .setContentText("删除之后不可恢复。智能体将不再展示作者信息，与你之间再没有任何关系。")
                .setOnDialogClickListener(object : OnDialogClickListener {
                    override fun onClickConfirm() {
                        scriptSaveModel?.let {
                            viewModel?.deleteMyScript(it.id)
                        }
                    }

                    override fun onClickCancel() {
                    }
                })
                .show()
        }
    }

    override fun observeData() {
        // Any post on this key closes the popup, whether it comes from the edit action here or
        // from elsewhere.
        MessageBus.get(EventKeys.script_my_refresh).observe(this) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Applied after each finish call: no enter animation for the screen below, and the shared
        // bottom-view exit animation for this one.
        overridePendingTransition(0, com.pelvezo.common.R.anim.bottomview_anim_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super.onCreate so the opening transition uses the shared bottom-view
        // animations.
        overridePendingTransition(com.pelvezo.common.R.anim.bottomview_anim_enter, com.pelvezo.common.R.anim.bottomview_anim_exit)
    }
}
