/*
 * Shows generated images in a horizontal bottom-sheet list and lets the user pick one to carry
 * into script creation or back to an editor. Route values injected by ARouter are copied into the
 * view model, which drives two LiveData streams. loadMoreState switches the footer item and the
 * two next buttons between loading and ready, and on success asks for the refreshed list.
 * scriptStyleBeanList replaces the adapter's data and toggles between the progress panel and the
 * list. Pulling past the right end requests another batch with the same image URI.
 */
package com.torvenix.retro.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.R
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptCustomImageShowBinding
import com.torvenix.retro.model.RoleBgBean
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.adapter.ScriptImgAdapter
import com.torvenix.retro.viewmodel.CustomScriptImageShowViewModel
import com.torvenix.retro.viewmodel.CustomScriptImageShowViewModel.LoadMoreState
import com.torvenix.retro.widget.horizontalrefreshlayout.RefreshCallBack
import com.torvenix.retro.widget.horizontalrefreshlayout.refreshhead.LoadingRefreshHeader
import event.EventKeys
import click.singleClick
import kotlinx.coroutines.launch
import utils.ScreenUtils
import message.MessageUtil

@Route(path = "/app/CustomScriptImageShowActivity")
class CustomScriptImageShowActivity :
    BaseAppBVMActivity<ActivityScriptCustomImageShowBinding, CustomScriptImageShowViewModel>(ActivityScriptCustomImageShowBinding::inflate) {

    override fun createViewModel(): CustomScriptImageShowViewModel = CustomScriptImageShowViewModel()

    /**
     * ARouter fills this from the route key imgUri, not the field name, and it is passed unchanged
     * to the first load and to each right-edge pull.
     */
    @Autowired(name = "imgUri")
    @JvmField
    var imageUri: Uri? = null

    @Autowired
    @JvmField
    var prompt: String? = null // 生成图片的文字

    @Autowired
    @JvmField
    var style: String? = null//风格

    @Autowired
    @JvmField
    var gender: String? = null//性别

    @Autowired
    @JvmField
    var isEdit: Boolean? = false//是否是编辑返回,true则返回，false则跳转创建剧本

    /**
     * Created on first use, so the observers and setupRecyclerView share one adapter whose data
     * list they edit in place.
     */
    private val adapter by lazy { ScriptImgAdapter(this@CustomScriptImageShowActivity) }
    /**
     * Setting the exit animation here makes every close path in this class, whether icon, root
     * tap, bus event or back press, slide the sheet down.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            R.anim.bottomview_anim_exit
        )
    }

    override fun observeData() {
        // An empty or null list keeps the progress panel and hides the list; a non-empty one stops
        // the progress and shows the list.
        viewModel?.scriptStyleBeanList?.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                binding.progressView.stopAll()
                binding.llProgress.isInvisible = true
                binding.refreshLayout.isVisible = true
            } else {
                binding.refreshLayout.isInvisible = true
                binding.llProgress.isVisible = true
            }
            showContentState()
            adapter.setData(list as MutableList<RoleBgBean>?)
            // Posting waits until the new data is laid out, so with five items it scrolls to
            // position 4, the newest at the right end.
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(
                    adapter.itemCount - 1
                )
            }
        }

        MessageBus.with(EventKeys.script_my_refresh).observe(this@CustomScriptImageShowActivity) {
            finish()
        }

        viewModel?.loadMoreState?.observe(this) { state ->
            when (state) {
                is LoadMoreState.Loading -> {
                    // Swaps in tvNext2, whose tap only shows a wait toast.
                    binding.tvNext.isInvisible = true
                    binding.tvNext2.isVisible = true
                    // 如果没有数据，占位加载
                    if (adapter.data.size == 0) {
                        // With no items yet there is no footer to overwrite, so the loading item
                        // is inserted instead.
                        adapter.data.add(RoleBgBean(null, false, true))
                        adapter.notifyItemInserted(0)
                    } else {
                        // 将底部下一页更新为加载中
                        adapter.data.set(
                            adapter.data.size - 1,
                            RoleBgBean(null, false, true)
                        )
                        // In a list of 4 only index 3 is refreshed, and the size stays 4.
                        adapter.notifyItemChanged(adapter.data.size - 1)
                    }
                }

                is LoadMoreState.Success -> {
                    //如果是一开始加载，非动画加载
                    if (binding.llProgress.isVisible) {
                        // The first load lets the progress bar reach 100 before fetching the list;
                        // later loads let the adapter animate first. Either way the fetch happens
                        // in the callback.
                        binding.progressView.finishTo100 {
                            viewModel?.getScriptShowList()
                        }
                    } else {
                        adapter.animateUpdate {
                            viewModel?.getScriptShowList()
                        }
                    }
                }

                is LoadMoreState.Idle -> {
                    // Idle goes through the failure path: footer reset, buttons restored and a
                    // retry toast.
                    onLoadFailed()
                }
            }
        }
    }


    /**
     * The progress animation starts before the first request so the panel is moving while it runs.
     */
    override fun loadData() {
        showProgress();
        viewModel?.loadMoreScriptStyles(imageUri)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        viewModel?.style = style
        viewModel?.prompt = prompt
        viewModel?.gender = gender
        setFullScreen(true)
        window.setGravity(Gravity.BOTTOM)
        val layoutParams = binding.clMainBottom.layoutParams
        // Stretches the bottom panel to the full screen width, while setGravity above anchors the
        // window to the bottom.
        layoutParams.width = ScreenUtils.screenWidth(this)//设置底部布局宽度为屏幕宽度
        binding.rootLayout.singleClick {
            finish()
        }
        binding.ivClose.singleClick {
            finish()
        }
        binding.tvNext2.singleClick {
            MessageUtil.show("图片生成中，请稍候")
        }
        binding.tvNext.singleClick {
            // Launched in lifecycleScope so the path lookup is tied to the activity's lifetime.
            lifecycleScope.launch {
                val path = adapter.getSelectImgPath(this@CustomScriptImageShowActivity)
                if (path == null) {
                    MessageUtil.show("图片选择错误，请重试")
                    return@launch
                }
                val model = ScriptSaveModel(
                    gender = gender,
                    img_url = path,
                    role_intro = prompt,
                    role_style = style
                )
                // Edit mode hands the model back over the bus and closes; otherwise the create
                // screen opens and this sheet is not finished here.
                if (isEdit == true) {
                    MessageBus.with(EventKeys.script_img_create_refresh).post(model)
                    finish()
                } else {
                    ARouterUtils.jumpToScriptCreate(model)
                }
            }
        }
        // System back goes through checkBeforeExit instead of finishing directly.
        onBackPressedDispatcher.addCallback(
            this@CustomScriptImageShowActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkBeforeExit()
                }
            })
        setupRecyclerView()
        setupRefresh()
    }

    /**
     * Only a Loading state blocks the exit; any other state, or none yet, closes the sheet.
     */
    fun checkBeforeExit() {
        // 检查加载更多状态
        when (viewModel?.loadMoreState?.value) {
            CustomScriptImageShowViewModel.LoadMoreState.Loading -> MessageUtil.show("图片生成中，请稍候")
            else -> finish()
        }
    }


    /**
     * Ends the pull indicator and restores the next button, needed after both success and failure.
     */
    private fun showContentState() {
        binding.tvNext.isVisible = true
        binding.tvNext2.isInvisible = true
        binding.refreshLayout.onRefreshComplete()
    }


    private fun onLoadFailed() {
        updateFooter(null)
        showContentState()
        MessageUtil.show("加载失败，请重试")
    }


    /**
     * With null the last slot is reset to its idle footer and earlier items stay; with a bean it
     * takes that slot and a new footer is appended, so a list of 4 grows to 5 and positions 3 and
     * 4 are refreshed.
     */
    private fun updateFooter(newData: RoleBgBean?) {
        if (newData == null) {
            // 失败时保留旧数据，只恢复底部状态
            adapter.data[adapter.data.size - 1] =
                RoleBgBean(null, true)
            adapter.notifyItemChanged(adapter.data.size - 1)
        } else {
            // 更新新内容
            adapter.data[adapter.data.size - 1] =
                newData
            adapter.data.add(RoleBgBean(null, true))
            adapter.notifyItemRangeChanged(adapter.data.size - 2, 2)
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            adapter = this@CustomScriptImageShowActivity.adapter
            setHasFixedSize(true)
            // With no item animator, the footer swaps above redraw without the default change
            // animation.
            itemAnimator = null
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.run {
            setRefreshCallback(object : RefreshCallBack {
                // Pulling at the left edge does nothing.
                override fun onLeftRefreshing() {
                }

                // The Loading state that follows turns the footer into a loading item.
                override fun onRightRefreshing() {
                    viewModel?.loadMoreScriptStyles(imageUri)
                }
            })
            setRefreshHeader(LoadingRefreshHeader(this@CustomScriptImageShowActivity), 1)
        }
    }

    /**
     * Called only from loadData; later loads show progress through the footer item.
     */
    private fun showProgress() {
        binding.tvNext.isInvisible = true
        binding.tvNext2.isVisible = true
        binding.progressView.startProgressAnimation()  //进度条动画
    }

    /**
     * Sets the enter animation so the sheet slides up when opened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.bottomview_anim_enter,
            R.anim.bottomview_anim_exit
        )
    }


}
