/*
 * Shows common questions about dialogue models as a full-width sheet pinned to the bottom of the
 * window. loadData asks the view model for the question list, and the observer passes each
 * non-null list to the adapter. Tapping the close icon or the area outside the sheet finishes the
 * page, while taps on the sheet itself are swallowed. Enter and exit animations slide it in from
 * the bottom and back out.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import utils.ScreenUtils.screenWidth
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptModelQuestionBinding
import com.torvenix.retro.model.ScriptModelQuestionBean
import com.torvenix.retro.view.adapter.ScriptModelQuestionAdapter
import com.torvenix.retro.viewmodel.ScriptModelViewModel
import click.singleClick

/**
 * 脚本对话模型常见问题
 */
@Route(path = "/app/ScriptModelQuestionActivity")
class ScriptModelQuestionActivity : BaseAppBVMActivity<ActivityScriptModelQuestionBinding, ScriptModelViewModel>(ActivityScriptModelQuestionBinding::inflate) {

    /**
     * Created lazily on first access, which happens when initView attaches it to the list.
     */
    val questionAdapter by lazy { ScriptModelQuestionAdapter(this) }

    override fun observeData() {
        viewModel?.scriptModelQuestionList?.observe(this) {
            viewModel?.scriptModelQuestionList?.value?.let {
                questionAdapter.setData(it as MutableList<ScriptModelQuestionBean>)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullScreen(true)
        // The root layout's params object is changed in place to the screen width, while the
        // window gravity keeps the content at the bottom.
        val layoutParams = binding.rootLayout.layoutParams
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = screenWidth(this)
        binding.closeImage.singleClick {
            finish()
        }
        // Root taps that no child consumes close the page; the empty click below keeps taps on the
        // sheet from counting as outside taps.
        binding.rootLayout.singleClick {
            finish()
        }
        // 空点击：拦截事件，不关闭页面
        binding.bottomLayout.singleClick { }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ScriptModelQuestionActivity, LinearLayoutManager.VERTICAL, false)
            adapter = questionAdapter
        }
    }

    override fun createViewModel(): ScriptModelViewModel {
        return ScriptModelViewModel()
    }


    override fun finish() {
        super.finish()
        // Set after super.finish, so every exit slides the sheet down, whether it starts from a
        // tap or from elsewhere. The 0 gives the page beneath no enter animation.
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied right after super.onCreate so the sheet slides up when it opens.
        overridePendingTransition(R.anim.bottomview_anim_enter, R.anim.bottomview_anim_exit)
    }

    override fun loadData() {
        viewModel?.loadScriptModelQuestionList()
    }
}
