/*
 * Shows a vertical list of dialogue models and saves the one the user picks. loadData asks the
 * view model for the list. When the list arrives, the observer hands it to the adapter and marks
 * the user's current model as selected. Tapping save reads the adapter's selection and passes its
 * code and name to the view model. The page closes once the save-success live data emits.
 */
package com.torvenix.retro.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import message.MessageUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.R
import com.torvenix.retro.databinding.ActivityScriptModelBinding
import com.torvenix.retro.model.ScriptModelBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.adapter.ScriptModelAdapter
import com.torvenix.retro.viewmodel.ScriptModelViewModel
import click.singleClick

/**
 * 脚本对话模型界面
 */
@Route(path = "/app/ScriptModelActivity")
class ScriptModelActivity : BaseAppBVMActivity<ActivityScriptModelBinding, ScriptModelViewModel>(ActivityScriptModelBinding::inflate) {

    /**
     * Built lazily on first use, so initView, the list observer and the save handler all share
     * this one instance.
     */
    val scriptModelAdapter by lazy { ScriptModelAdapter(this) }

    override fun isStatusBarDarkFont() = false

    override fun observeData() {
        // Any emission closes the page, and the emitted value itself is ignored.
        viewModel?.saveModelSuccess?.observe(this) {
            finish()
        }
        viewModel?.scriptModelList?.observe(this) {
            // A null list leaves the adapter as it was.
            viewModel?.scriptModelList?.value?.let {
                scriptModelAdapter.setData(it as MutableList<ScriptModelBean>)
                // Called after setData so the selection is applied to the new items.
                scriptModelAdapter.selectUserModel()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ScriptModelActivity, LinearLayoutManager.VERTICAL, false)
            adapter = scriptModelAdapter
        }
        binding.recyclerView.addHeaderView(R.layout.item_msg_top)
        binding.titleBar.setRightClick {
            ARouterUtils.navigateToUrl("/app/ScriptModelQuestionActivity")
        }
        binding.saveText.singleClick {
            // With no selection, a toast asks the user to choose a model and nothing is saved;
            // return@let leaves only this block.
            scriptModelAdapter.getSelectBean().let {
                if (it == null) {
                    MessageUtil.showToast("请选择对话模型")
                    return@let
                }
                viewModel?.saveScriptModelType(it.code, it.name)
            }
        }
    }

    override fun createViewModel(): ScriptModelViewModel {
        return ScriptModelViewModel()
    }

    override fun loadData() {
        viewModel?.loadScriptModelList()
    }
}
