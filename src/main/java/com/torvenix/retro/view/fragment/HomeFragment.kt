/*
 * Shows the home screen's category tabs. loadData asks HomeViewModel for category groups, and
 * observeData turns each non-empty result into a ViewPager2 of HomeImageFragment pages with
 * matching tab titles, then turns off pull-to-refresh. An empty result leaves the nested scroll
 * view visible and refresh enabled so the user can retry. Each category fetch also starts a domain
 * check until one succeeds; on success it saves the working domain and posts base_url_refresh,
 * which this fragment observes to refetch categories and user info. selectedIndex is kept across
 * rebuilds so the chosen tab is restored.
 */
package com.torvenix.retro.view.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.common.basic.BaseAppBVMFragment
import com.pelvezo.common.net.BaseUrlConstants
import com.pelvezo.common.other.TabFragmentStateAdapter
import com.torvenix.retro.databinding.FragmentHomeBinding
import com.torvenix.retro.exts.observeRefreshUserInfo
import com.torvenix.retro.model.HomeTab
import com.torvenix.retro.model.VersionData
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.DomainChecker
import com.torvenix.retro.utils.TabLayoutUtil
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.viewmodel.HomeViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import debug.BuildInfo
import event.EventKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.AppPrefs
import click.singleClick

@Route(path = "/fragment/HomeFragment")
class HomeFragment :
    BaseAppBVMFragment<MainActivity, FragmentHomeBinding, HomeViewModel>(FragmentHomeBinding::inflate),
    ViewPagerProvider {

    private var versionData: VersionData? = null

    /**
     * Lets child pages reach the pager through ViewPagerProvider; it is null once the binding is
     * gone.
     */
    override val viewPager: ViewPager2? get() = binding?.viewPager

    private var pagerAdapter: TabFragmentStateAdapter? = null
    /**
     * Written by the tab callback and read after each rebuild, so a reload returns to the tab the
     * user last picked.
     */
    private var selectedIndex: Int = 0
    private var categoryList: List<HomeTab> = emptyList()

    override fun createViewModel() = HomeViewModel()

    private var tabNames: MutableList<String> = mutableListOf()
    private var tabFragments: MutableList<HomeImageFragment> = mutableListOf()

    /**
     * 重建所有标签和碎片
     */
    private fun rebuildTabs() {
        if (!isAdded || isDetached) return
        // Both lists are cleared so a new result replaces the tabs instead of appending to them;
        // one name and one fragment are added per group in the same order, so index i matches in
        // both.
        tabNames.clear()
        tabFragments.clear()
        categoryList.forEach { group ->
            tabNames.add(group.name)
            tabFragments.add(
                HomeImageFragment.Factory.create(group).apply {
                    homeTab = group
                    setViewPagerProvider(this@HomeFragment)
                },
            )
        }
        // Adapter setup is posted to the pager's message queue, and the fragment may be detached
        // or its activity finishing by the time it runs, hence the second check.
        binding?.viewPager?.post {
            if (!isAdded || isDetached || activity == null || requireActivity().isFinishing) return@post
            // Keeps one page on each side of the current one alive.
            binding?.viewPager?.offscreenPageLimit = 1
            try {
                activity?.let {
                    val adapter = TabFragmentStateAdapter(it, tabFragments)
                    binding?.viewPager?.adapter = adapter
                }
                activity?.let {
                    TabLayoutUtil().initTabLayout(it, binding?.tabLayout, binding?.viewPager, tabNames, selectedIndex) { index ->
                        selectedIndex = index
                    }
                }
                // Jumps to the saved tab without animation; for example, if tab 2 was selected,
                // page 2 is shown again after the reload.
                setChildPage(selectedIndex)
            }catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        }
    }

    override fun loadData() {
        getHomeIndexCategory()
        viewModel?.getRoleConfig() // 角色配置信息
    }

    override fun observeData() {
        viewModel?.categoryGroups?.observe(viewLifecycleOwner) {
            binding?.refreshLayout?.finishRefresh()
            categoryList = it
            if (categoryList.isNotEmpty()) {
                rebuildTabs()
                // Once tabs exist, refresh is off and the retry area is hidden but still takes up
                // space.
                binding?.refreshLayout?.setEnableRefresh(false)
                binding?.nestedScrollView?.visibility = View.INVISIBLE
            } else {
                binding?.nestedScrollView?.visibility = View.VISIBLE
                binding?.refreshLayout?.setEnableRefresh(true)
            }
        }
        // Categories are fetched again only if none have loaded yet, while user info is always
        // requested.
        MessageBus.get(EventKeys.base_url_refresh).observe(this) {
            if (viewModel?.categoryGroups?.value.isNullOrEmpty()) getHomeIndexCategory()
            viewModel?.getUserInfo()
        }
        (activity as? MainActivity)?.viewModel?.versionData?.observe(viewLifecycleOwner) { versionData = it }
        // The home pop-up is requested only when both user info and cached version data are
        // present.
        observeRefreshUserInfo(this) { info ->
            versionData?.let { version ->
                if (info != null) viewModel?.getHomePopInfo(info, version)
            }
        }
        binding?.run {
            shapeLinearLayout.singleClick {
                ARouterUtils.navigateToUrl("/app/ScriptSearchActivity")
            }
        }
    }

    /**
     * Stays true until a domain check finds a working domain, so every fetch or pull-to-refresh
     * repeats the check until then.
     */
    var needCheckUrl = true

    fun getHomeIndexCategory() {
        viewModel?.getHomeIndexCategory()
        if (needCheckUrl) {
            // Debug builds whose host contains "admin" skip the domain check.
            if (BuildInfo.isDebug() && BaseUrlConstants.getHost(1).contains("admin")) return
            lifecycleScope.launch {
                // 对域名列表进行可用性验证
                val result = DomainChecker.checkDomains(AppPrefs.getDomains(), BaseUrlConstants.getHost(1))
                result.successDomain?.let {
                    AppPrefs.setRequestUrl(it)
                    // Waits 1000 ms after saving the domain before reporting failed domains and
                    // broadcasting the refresh.
                    delay(1000)
                    // 存在失败的域名时交给 ViewModel 处理
                    if (result.failedDomains.isNotEmpty()) viewModel?.reportDomainFailure(result.failedDomains)
                    needCheckUrl = false
                    MessageBus.get(EventKeys.base_url_refresh).post("")
                }
            }
        }
    }

    /**
     * 初始化SmartRefreshLayout下拉刷新控件
     */
    override fun initViews() {
        binding?.refreshLayout?.run {
            setRefreshHeader(ClassicsHeader(context))
            // finishRefresh is called by the categoryGroups observer, not here.
            setOnRefreshListener {
                getHomeIndexCategory()
            }
            setEnableLoadMore(false)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the pager from holding child fragments after the view is
        // destroyed.
        binding?.viewPager?.adapter = null
        pagerAdapter = null
        tabFragments.clear()
        tabNames.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    fun setChildPage(index: Int) {
        binding?.viewPager?.setCurrentItem(index, false)
    }

    companion object {
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }

}
