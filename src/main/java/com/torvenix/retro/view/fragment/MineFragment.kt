/*
 * Shows the user's profile header and a two-column staggered grid of the user's own scripts, all
 * filled from a MineViewModel. initViews wires pull-to-refresh, the list adapter and click
 * handlers. loadData requests the script list, and observeData binds view model LiveData, the
 * user-info stream and MessageBus events to the views. Picking a script asks the view model for
 * its detail, and navigation happens only when that detail arrives. User info reloads on every
 * resume, while scripts reload only when needRefresh is set or a list is already shown.
 */
package com.torvenix.retro.view.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.RecyclerViewHelper
import com.pelvezo.common.R
import com.pelvezo.common.basic.BaseAppBVMFragment
import com.torvenix.retro.databinding.FragmentMineBinding
import com.torvenix.retro.exts.observeRefreshUserInfo
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.ClipboardUtil
import com.torvenix.retro.utils.LocalImageCache
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.adapter.MyScriptAdapter
import com.torvenix.retro.viewmodel.MineViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import event.EventKeys
import listutil.ListUtils.isEmpty
import click.singleClick
import com.bumptech.glide.Glide
import app.core.UserSession
import activityutil.ActivityUtils.runIfAlive
import com.pelvezo.resource.R as ResourceR

@Route(path = "/fragment/MineFragment")
class MineFragment : BaseAppBVMFragment<MainActivity, FragmentMineBinding, MineViewModel>(FragmentMineBinding::inflate) {

    //创建ViewModel
    override fun createViewModel(): MineViewModel {
        return MineViewModel()
    }

    /**
     * Taken from the RecyclerView only after setupRecyclerView has installed a
     * StaggeredGridLayoutManager, and otherwise stays null.
     */
    var myLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * 设置角色列表适配器
     */
    private var scriptAdapter: MyScriptAdapter? = null

    //设置角色适配器
    fun setupScriptList() {
        activity?.let { fragmentActivity ->
            scriptAdapter = MyScriptAdapter(fragmentActivity)
            // The click only starts a detail request; the jump to the talk page happens in the
            // scriptBean observer in observeData.
            scriptAdapter?.onItemClick = { scriptId ->
                //页面跳转
                viewModel?.getScriptDetailInfo(scriptId)
            }
            binding?.recyclerView?.let {
                RecyclerViewHelper.getInstance()
                    .setupRecyclerView(it, scriptAdapter, 2, 1)
                // Captured once, so later setupScriptList calls keep the first manager.
                if (myLayoutManager == null && it.layoutManager is StaggeredGridLayoutManager) {
                    myLayoutManager = it.layoutManager as StaggeredGridLayoutManager
                }
            }
        }
    }

    override fun observeData() {

        observeRefreshUserInfo(this) {
            // Follows the emitted user, so a logged-out emission sets the cached id to null.
            if (userId != it?.id) {
                userId = it?.id
            }
            // 如果正在刷新，结束刷新效果
            if (binding?.refreshLayout?.isRefreshing == true) {
                binding?.refreshLayout?.finishRefresh()
                if (it == null) {
                    ARouterUtils.jumpToLogin()
                }
            }

            binding?.headImage?.let { imageView ->
                Glide.with(this).load(
                    LocalImageCache.resolveLocalPath(imageView.context, it?.head_img)
                ).placeholder(ResourceR.mipmap.wd_tx).into(imageView)
            }

            // Defaults used for the logged-out state and for missing fields of a logged-in user.
            val level_tip = "0"
            val user_sign = "这个人很懒，什么也没留下～"
            if(it==null){
                binding?.levelTip?.text = ""
                //隐藏ID，显示登录
                binding?.userId?.visibility =View.INVISIBLE
                binding?.userIdCopy?.visibility =View.INVISIBLE
                binding?.userName?.text ="小伙伴，点我登录"
                binding?.slogan?.text = user_sign
                binding?.chatNum?.text = level_tip
            }else{
                binding?.levelTip?.text = it.getMemberEndTime()
                //显示ID
                binding?.userIdCopy?.visibility =View.VISIBLE
                binding?.userId?.visibility =View.VISIBLE
                binding?.userName?.text = it.nick
                // Falls back to "0" when role_count is null.
                binding?.chatNum?.text = it.role_count?:level_tip
                binding?.userId?.text = "ID："+it.id
                binding?.slogan?.text = it.sign?:user_sign
            }
        }

        // Every emission navigates, passing both the script's id and the whole bean, even when the
        // bean is null.
        viewModel?.scriptBean?.observe(this) { ARouterUtils.jumpToScriptTalk(it?.id, it) }

        val events = EventKeys

        // Only raises the flag; the actual reload waits for the next onResume.
        MessageBus.get(events.script_msg_send, String::class.java)
            .observe(this) { needRefresh = true }

        //脚本数量刷新
        viewModel?.scriptCountBean?.observe(this) { it ->
            if (it != null) {
                binding?.scriptCountLayout?.visibility = View.VISIBLE
                // For count 3 and max 10 this shows "免费创建(3/10)" and the title "智能体（3）".
                binding?.tagName?.text = "免费创建${"(${it.count}/${it.max})"}"
                val num = "（${it.count}）"
                binding?.scriptTitle?.text = "智能体${num}"
            } else {
                // INVISIBLE rather than GONE keeps the layout's space reserved.
                binding?.scriptCountLayout?.visibility = View.INVISIBLE
                binding?.scriptTitle?.text= "智能体（0）"
            }
        }

        MessageBus.get(events.script_my_refresh)
            .observe(this) { viewModel?.getMineScript() }
        // A base URL change reloads both the script list and the user info.
        MessageBus.get(events.base_url_refresh)
            .observe(this) {
                viewModel?.getMineScript()
                viewModel?.getUserInfo()
            }

        // Reads the current LiveData value rather than the lambda argument; both are normally the
        // same emission.
        viewModel?.scriptBeanList?.observe(this) { it ->
            // 结束刷新效果
            binding?.refreshLayout?.finishRefresh()
            //角色列表更新
            scriptAdapter?.setData(viewModel?.scriptBeanList?.value)

            // 根据列表是否为空切换列表与空布局的显示
            val list = viewModel?.scriptBeanList?.value
            runIfAlive(this) {
                // An empty or null list hides the grid and shows the scrollView empty layout
                // instead.
                if (isEmpty(list)) {
                    binding?.recyclerView?.visibility = View.INVISIBLE
                    binding?.scrollView?.visibility = View.VISIBLE
                } else {
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.scrollView?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Set by the script_msg_send bus event and checked in onResume to force a script reload.
     */
    var needRefresh = false
    private var userId: String? = null

    override fun initViews() {
        binding?.refreshLayout?.let {
            //下拉刷新的头部
            it.setRefreshHeader(
                ClassicsHeader(it.context)
                    .setAccentColorId(R.color.common_color_ffffff_40)
                    .setPrimaryColorId(R.color.common_color_000000)
            )
            // Both requests run; the spinner is stopped by the script-list observer, or by the
            // user-info observer if that answers first.
            it.setOnRefreshListener {
                viewModel?.getUserInfo()
                viewModel?.getMineScript()
            }
            //取消上拉加载效果
            it.setEnableLoadMore(false)
        }
        //========================================= 数据加载 ============================================
        setupScriptList()
        //========================================= 数据加载结束 ============================================

        //========================================= 事件 ============================================
        binding?.settingIcon?.let { it.singleClick { ARouterUtils.jumpToNeedLogin("/app/SettingActivity") } }
        binding?.editInfo?.let { it.singleClick { ARouterUtils.jumpToNeedLogin("/app/UserInfoSettingActivity") } }
        binding?.diamondDetail?.let { it.singleClick { ARouterUtils.jumpToNeedLogin("/app/DiamondDetailActivity") } }
        binding?.memberCenter?.let {
            it.singleClick {
                ARouterUtils.jumpToMemberCenter()
            }
        }
        binding?.userName?.let { it.singleClick { ARouterUtils.jumpToNeedLogin("") } }
        // Loads draft scripts only when the host activity is a MainActivity.
        binding?.scriptCountLayout?.let { it.singleClick { if(activity is MainActivity){(activity as MainActivity).loadDraftScript()} } }

        //打开banner
        binding?.bannerImage?.let {
            it.singleClick {
                ARouterUtils.jumpToMemberCenter()
            }
        }

        //点 userid 复制
        binding?.userIdCopy?.let {
            it.singleClick {
                // Copies the id from UserSession rather than the displayed text, and copies
                // nothing when no user is stored.
                UserSession.userInfo?.id?.let { ClipboardUtil.copyToClipboard(it) }
            }
        }
        //========================================= 事件结束 ============================================
    }


    /**
     * Loads scripts only; user info comes from the request in onResume.
     */
    override fun loadData() {
        viewModel?.getMineScript()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.getUserInfo()
        //这个要在布局刷新
        if (needRefresh||!viewModel?.scriptBeanList?.value.isNullOrEmpty()) {
            viewModel?.getMineScript()
        }
    }

    companion object {
        fun create() = MineFragment()
    }

}
