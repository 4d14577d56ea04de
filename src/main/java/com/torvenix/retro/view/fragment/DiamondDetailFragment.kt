/*
 * Shows a paged list of DiamondViewModel's material records for one type. Refresh, load-more, the
 * first load and the diamond_refresh bus event all call getMineMaterialList. One observer of
 * materialListSuccess then sets or appends the page, stops both refresh indicators and switches
 * between the list and the empty view.
 */
package com.torvenix.retro.view.fragment

import android.os.Bundle
import android.view.View
import bus.MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.RecyclerViewHelper
import com.pelvezo.common.basic.BaseAppBVMFragment
import com.torvenix.retro.databinding.FragmentDiamondDetailBinding
import com.torvenix.retro.view.DiamondDetailActivity
import com.torvenix.retro.view.adapter.DiamondDetailAdapter
import com.torvenix.retro.viewmodel.DiamondViewModel
import event.EventKeys

/** One tab of the diamond records: all, add, sub or expired, a page at a time. */
@Route(path = "/fragment/DiamondDetailFragment")
class DiamondDetailFragment :
    BaseAppBVMFragment<DiamondDetailActivity, FragmentDiamondDetailBinding, DiamondViewModel>(FragmentDiamondDetailBinding::inflate) {

    companion object {
        /**
         * The type travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(type: String) = DiamondDetailFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }

    private var adapter: DiamondDetailAdapter? = null
    /**
     * Read from the arguments on each use; missing arguments mean "all".
     */
    private val type get() = arguments?.getString("type") ?: "all"

    override fun createViewModel() = DiamondViewModel()

    override fun initViews() {
        val binding = binding ?: return
        adapter = DiamondDetailAdapter(requireContext())
        RecyclerViewHelper.getInstance().bindRecyclerView(requireActivity(), binding.recyclerView, adapter)
        binding.refreshLayout.setOnRefreshListener { viewModel?.getMineMaterialList(true, type) }
        // Load-more also passes the adapter's current item count along with the type.
        binding.refreshLayout.setOnLoadMoreListener { viewModel?.getMineMaterialList(false, type, adapter?.itemCount) }
    }

    override fun observeData() {
        viewModel?.materialListSuccess?.observe(viewLifecycleOwner) { success ->
            val binding = binding ?: return@observe
            val list = viewModel?.materialList?.value.orEmpty()
            if (success == true) {
                // When nowPage is 1 the page replaces the list; later pages are appended.
                if (viewModel?.nowPage == 1) adapter?.setData(list) else adapter?.addData(list)
            }
            // Both indicators stop whichever request finished, including on failure.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // No-more-data is set only after a successful page shorter than pageSize, for example
            // 7 items with pageSize 20. A failure clears it, so load-more can be tried again.
            binding.refreshLayout.setNoMoreData(success == true && list.size < (viewModel?.pageSize ?: 0))
            // The empty view shows whenever the adapter has nothing, including after a failed
            // first load.
            val empty = (adapter?.itemCount ?: 0) == 0
            binding.nestedScrollView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        }
        // Observed with viewLifecycleOwner, so the event reloads page one only while the view
        // exists.
        MessageBus.with(EventKeys.diamond_refresh).observe(viewLifecycleOwner) { viewModel?.getMineMaterialList(true, type) }
    }

    override fun loadData() {
        viewModel?.getMineMaterialList(true, type)
    }
}
