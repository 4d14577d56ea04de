/*
 * Shows one home tab's items in a refreshable, pageable grid. create stores the HomeTab in the
 * arguments, onCreate reads it back, and initViews passes it to the HomeViewModel before wiring
 * the refresh layout, recycler view and direction layout. Pull-to-refresh and load-more both call
 * getHomeMaterialList. handleResult observes the success flag and either replaces the adapter data
 * when nowPage is 1 or appends it otherwise, then updates the footer through setNoMoreData.
 */
package com.torvenix.retro.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.RecyclerViewHelper
import com.pelvezo.common.basic.BaseAppBVMFragment
import com.torvenix.retro.databinding.FragmentHomeImgBinding
import com.torvenix.retro.model.HomeTab
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.adapter.HomeImgAdapter
import com.torvenix.retro.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import activityutil.ActivityUtils
import listutil.ListUtils

@Route(path = "/fragment/HomeImageFragment")
class HomeImageFragment : BaseAppBVMFragment<MainActivity, FragmentHomeImgBinding, HomeViewModel>(FragmentHomeImgBinding::inflate) {

    companion object Factory {
        fun create(homeTab: HomeTab): HomeImageFragment {
            val fragment = HomeImageFragment()
            val bundle = Bundle()
            // The key must match the one read with getParcelable in onCreate, or homeTab stays
            // null.
            bundle.putParcelable("homeTab", homeTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    var homeTab: HomeTab? = null//当前fragment展示的tab数据
    private var adapter: HomeImgAdapter? = null
    var myLayoutManager: StaggeredGridLayoutManager? = null
    private var viewPagerProvider: ViewPagerProvider? = null
    /**
     * Holds the argument last passed to setNoMoreData, so true means the footer may still load
     * more.
     */
    var hasMoreDataFlag: Boolean = true

    override fun createViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    override fun loadData() {
        viewModel?.getHomeMaterialList(true, 0)
    }

    override fun observeData() {
        viewModel?.getHomeScriptListSuccess?.observe(this, this::handleResult)
    }

    override fun initViews() {
        // homeTab was read from the arguments in onCreate, which runs before this method.
        viewModel?.homeTab = homeTab
        /**----------------------------refreshLayout-----------------------**/
        binding?.refreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            this.setOnRefreshListener(::reloadData)
            this.setOnLoadMoreListener(::loadMoreData)
        }
        /**----------------------------recyclerView-----------------------**/
        activity?.let {
            adapter = HomeImgAdapter(it)
            binding?.recyclerView?.apply {
                RecyclerViewHelper.getInstance().setupRecyclerView(this, this@HomeImageFragment.adapter, 2, 1)
                // Only the first staggered grid manager found after setup is kept; later calls
                // leave it unchanged.
                if (myLayoutManager == null && this.layoutManager is StaggeredGridLayoutManager) {
                    myLayoutManager = this.layoutManager as StaggeredGridLayoutManager
                }
            }
        }
        /**----------------------------directionLayout-----------------------**/
        binding?.directionLayout?.post {
            // Posted so it runs after the view is attached. If no provider was set, or its
            // viewPager is null, the return skips binding.
            binding?.directionLayout?.bindParentViewPager(viewPagerProvider?.viewPager ?: return@post)
        }
    }

    private fun handleResult(isSuccess: Boolean) {
        // Stops any fling before the data below is replaced or appended.
        binding?.recyclerView?.stopScroll()
        if (isSuccess) {
            if (viewModel?.nowPage == 1) {//如果是第一页，则说明是刷新数据
                // Jumps back to the top only for a refresh, posted so the scroll happens after the
                // new data is set.
                if (viewModel?.isRefresh == true) {
                    binding?.recyclerView?.post {
                        binding?.recyclerView?.scrollToPosition(0)
                    }
                }
                binding?.refreshLayout?.finishRefresh()
                adapter?.setData(viewModel?.scriptBeanList?.value)
                val list = viewModel?.scriptBeanList?.value
                // Switches between the list and the empty view and updates the footer state
                ActivityUtils.runIfAlive(this) {
                    if (ListUtils.isEmpty(list)) {
                        binding?.recyclerView?.visibility = View.INVISIBLE
                        binding?.nestedScrollView?.visibility = View.VISIBLE
                    } else {
                        binding?.recyclerView?.visibility = View.VISIBLE
                        binding?.nestedScrollView?.visibility = View.INVISIBLE
                    }
                    // The elvis binds before the comparison. With pageSize 20 and 12 items, 12 <
                    // 20 calls setNoMoreData(false) and the footer shows no more data. An empty
                    // list likewise gives 0 < 20.
                    if (list?.size ?: 0 < (viewModel?.pageSize ?: 0)) {
                        setNoMoreData(false)
                    } else {
                        setNoMoreData(true)
                    }
                }
            } else {//如果不是第一页，则说明是加载更多
                binding?.refreshLayout?.finishLoadMore()
                adapter?.let { homeAdapter ->
                    val list = viewModel?.scriptBeanList?.value
                    list?.let { data ->
                        if (data.size < (viewModel?.pageSize ?: 0)) {
                            homeAdapter.isLastPage = true
                            setNoMoreData(false)
                        } else {
                            homeAdapter.isLastPage = false
                            setNoMoreData(true)
                        }
                        // An empty page changes only the flags and adds no rows.
                        if (data.size > 0) {
                            homeAdapter.addData(data)
                        }
                    }
                }
            }
        } else {
            // Ends both indicators on failure, whichever one was pending.
            binding?.refreshLayout?.finishLoadMore()
            binding?.refreshLayout?.finishRefresh()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeTab = arguments?.getParcelable("homeTab")
    }

    /**
     * 获取数据
     */
    fun reloadData(refreshlayout: RefreshLayout) {
        viewModel?.getHomeMaterialList(true, 0)
    }


    /**
     * 加载更多
     */
    fun loadMoreData(refreshlayout: RefreshLayout) {
        // Uses the adapter's current item count as the offset. If the adapter was never created,
        // the offset is null.
        viewModel?.getHomeMaterialList(false, adapter?.count)
    }


    fun setNoMoreData(isNoMoreData: Boolean) {
        hasMoreDataFlag = isNoMoreData
        // The refresh layout expects the opposite sense, so the stored flag is negated.
        binding?.refreshLayout?.setNoMoreData(!isNoMoreData)
    }

    fun setViewPagerProvider(provider: ViewPagerProvider) {
        viewPagerProvider = provider
    }

}
