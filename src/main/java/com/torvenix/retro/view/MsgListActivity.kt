/*
 * Shows a pull-to-refresh list of messages from MsgViewModel. Both the first load and each pull
 * call getDetailMsgList. When msgListSuccess fires, the adapter gets the view model's
 * msgDetailList and the refresh header stops.
 */
package com.torvenix.retro.view

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.RecyclerViewHelper
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityMsgListBinding
import com.torvenix.retro.view.adapter.MsgAdapter
import com.torvenix.retro.viewmodel.MsgViewModel
import com.scwang.smart.refresh.header.ClassicsHeader

@Route(path = "/app/MsgListActivity")
class MsgListActivity : BaseAppBVMActivity<ActivityMsgListBinding, MsgViewModel>(ActivityMsgListBinding::inflate) {


    private var adapter : MsgAdapter? = null

    override fun observeData() {
        // The emitted value is ignored and the list is read from msgDetailList instead, so the
        // view model must fill that list before it posts msgListSuccess.
        viewModel?.msgListSuccess?.observe(this) {
            adapter?.setData(viewModel?.msgDetailList)
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = MsgAdapter(this)
        binding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                viewModel?.getDetailMsgList()
            }
            // The list only refreshes by pulling down; it never pages.
            setEnableLoadMore(false)
        }
        RecyclerViewHelper.getInstance().bindRecyclerView(this, binding.rcv, adapter)
    }

    override fun createViewModel(): MsgViewModel {
        return MsgViewModel()
    }

    override fun loadData() {
        viewModel?.getDetailMsgList()
    }
}
