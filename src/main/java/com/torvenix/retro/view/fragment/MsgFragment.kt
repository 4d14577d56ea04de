/*
 * Shows the main message list in a recycler view with pull-to-refresh and an empty-state view, and
 * opens a script chat when an item is tapped. Every reload goes through
 * viewModel.loadMainMsgList(false): on first load, on pull-to-refresh, on resume when needRefresh
 * is set or the list is empty, and on the member-refresh and base-URL-refresh bus events. The view
 * model answers through msgListSuccess, whose observer copies orderMsgList into the adapter, ends
 * the refresh animation and toggles the empty view. Taps go the other way: the adapter callback
 * requests script detail, and the scriptBean observer routes to the chat screen.
 */
package com.torvenix.retro.view.fragment

import android.view.View
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.RecyclerViewHelper
import com.pelvezo.common.basic.BaseAppBVMFragment
import com.torvenix.retro.R
import com.torvenix.retro.databinding.FragmentMsgBinding
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.MainActivity
import com.torvenix.retro.view.adapter.MsgOrderAdapter
import com.torvenix.retro.viewmodel.MsgViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import event.EventKeys

@Route(path = "/fragment/MsgFragment")
class MsgFragment : BaseAppBVMFragment<MainActivity, FragmentMsgBinding, MsgViewModel>(FragmentMsgBinding::inflate) {

    companion object {
        fun newInstance(): MsgFragment = MsgFragment()
    }

    /**
     * Set when a script message is sent; onResume then reloads the list.
     */
    var needRefresh = false
    private var selectedPosition = -1
    private var orderAdapter: MsgOrderAdapter? = null

    override fun createViewModel(): MsgViewModel = MsgViewModel()

    override fun loadData() {
        viewModel?.loadMainMsgList(false)
        // Only marks the list stale here, so the reload waits for the next onResume.
        MessageBus.typedChannel(EventKeys.script_msg_send, String::class.java).observe(this) { onScriptMsgSent(it) }
    }

    override fun observeData() {
        binding?.refreshLayout?.let { refreshLayout ->
            refreshLayout.setRefreshHeader(ClassicsHeader(refreshLayout.context))
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { onRefresh(it) }
        }

        // On a false or null result the adapter keeps its previous rows, but the refresh still
        // ends and the empty view is recomputed from whatever the adapter holds.
        viewModel?.msgListSuccess?.observe(this) { success ->
            if (success == true) {
                val list = viewModel?.orderMsgList?.value
                // A null, non-mutable or empty list clears the adapter, so an empty response shows
                // the empty view.
                if (list is MutableList && list.isNotEmpty()) {
                    orderAdapter?.setData(list)
                } else {
                    orderAdapter?.setData(arrayListOf())
                }
            }
            binding?.refreshLayout?.finishRefresh()
            if (orderAdapter?.getData().isNullOrEmpty()) {
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.emptyView?.visibility = View.GONE
            }
        }

        viewModel?.scriptBean?.observe(this) {
            ARouterUtils.jumpToScriptTalk(it?.id, it)
        }

        MessageBus.channel(EventKeys.refresh_member_action).observe(this) { onMemberRefresh(it) }
        MessageBus.channel(EventKeys.base_url_refresh).observe(this) { onBaseUrlRefresh(it) }
    }

    override fun initViews() {
        activity?.let { act ->
            if (orderAdapter == null) {
                orderAdapter = MsgOrderAdapter(requireContext()).apply {
                    // The tap only requests detail; navigation happens later, in the scriptBean
                    // observer.
                    onItemClick = { pos, item ->
                        selectedPosition = pos
                        viewModel?.loadScriptDetailInfo(item)
                    }
                }
            }
            binding?.recyclerView?.let { rv ->
                RecyclerViewHelper.getInstance().bindRecyclerView(act, rv, orderAdapter)
                rv.addFooterView(R.layout.item_msg_bottom_main)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also reloads when the adapter holds no rows, so a failed or empty earlier load is
        // retried each time the fragment comes back to the foreground.
        if (needRefresh || orderAdapter?.getData().isNullOrEmpty()) {
            viewModel?.loadMainMsgList(false)
        }
    }

    private fun onScriptMsgSent(str: String?) {
        needRefresh = true
    }

    private fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        viewModel?.loadMainMsgList(false)
    }

    private fun onMemberRefresh(tag: Any?) {
        viewModel?.loadMainMsgList(false)
    }

    private fun onBaseUrlRefresh(tag: Any?) {
        viewModel?.loadMainMsgList(false)
    }
}
