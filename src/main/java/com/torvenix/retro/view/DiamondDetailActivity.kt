/*
 * Shows the user's diamond totals above four swipeable tabs of DiamondDetailFragment lists,
 * filtered by "all", "add", "sub" and "expired". loadData and each pull-to-refresh call
 * getTotalDiamond on the view model. The observer copies the result into three text views and ends
 * the refresh spinner. A page-change callback points the refresh layout at the current tab's
 * recycler view. onDestroy detaches the callback and adapter before the base teardown.
 */
package com.torvenix.retro.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityDiamondDetailBinding
import com.torvenix.retro.utils.TabLayoutUtil
import com.torvenix.retro.view.fragment.DiamondDetailFragment
import com.torvenix.retro.viewmodel.DiamondViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import event.EventKeys

@Route(path = "/app/DiamondDetailActivity")
class DiamondDetailActivity : BaseAppBVMActivity<ActivityDiamondDetailBinding, DiamondViewModel>({ ActivityDiamondDetailBinding.inflate(it) }) {
    private var adapter: FragmentStateAdapter? = null

    override fun observeData() {
        viewModel?.diamondTotalBean?.observe(this, Observer {
            binding.tvTotalCoin.text = it.total_coin
            binding.tvCoin.text = it.coin
            binding.tvLimitTimeCoin.text = it.limit_time_coin
            // The spinner stops only when a totals value is emitted, so a refresh that emits
            // nothing leaves it running.
            binding.refreshLayout.finishRefresh()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViewPager()
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))

            setOnRefreshListener { refreshLayout ->
                MessageBus.with(EventKeys.diamond_refresh).post(true)
                viewModel?.getTotalDiamond()
            }
            setEnableLoadMore(false)
        }
    }

    override fun createViewModel(): DiamondViewModel = DiamondViewModel()

    override fun onDestroy() {
        // Unregistering before clearing the adapter keeps onPageSelected from running against a
        // pager that is being torn down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.adapter = null
        adapter = null
        super.onDestroy()
    }

    override fun loadData() {
        viewModel?.getTotalDiamond()
    }

    private fun setupViewPager() {
        adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> DiamondDetailFragment.newInstance("all") //全部

                    1 -> DiamondDetailFragment.newInstance("add") //收入

                    2 -> DiamondDetailFragment.newInstance("sub") //支出

                    3 -> DiamondDetailFragment.newInstance("expired") //已过期

                    else -> throw IllegalStateException("Invalid position $position")
                }
            }

            // The count follows tabTitles, so a title added without a matching when branch would
            // throw IllegalStateException.
            override fun getItemCount(): Int = tabTitles.size
        }

        binding.viewPager.apply {
            adapter = this@DiamondDetailActivity.adapter
            // Keeps up to two pages on each side of the current one created.
            offscreenPageLimit = 2

            registerOnPageChangeCallback(pageChangeCallback)
        }

        // 初始化TabLayout
        TabLayoutUtil().initTabLayout(this, binding.tabLayout, binding.viewPager, tabTitles, selectedPosition, true) {
            selectedPosition = it
        }
    }

    private val tabTitles = listOf("全部", "收入", "支出", "已过期")

    private var selectedPosition = 0 //tab

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Returns early when the fragment is not yet attached, leaving the refresh layout on
            // its previous child.
            val frag = findFragment(position) ?: return
            binding.refreshLayout.setChildRecyclerView(frag.binding?.recyclerView)
        }
    }

    fun findFragment(position: Int): DiamondDetailFragment? {
        // FragmentStateAdapter tags its fragments with "f" + item id
        val tag = "f$position"
        return supportFragmentManager.findFragmentByTag(tag) as? DiamondDetailFragment
    }
}
