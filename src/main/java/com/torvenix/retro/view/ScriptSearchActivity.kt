/*
 * Every text change and every load-more asks ScriptSearchViewModel for results, and the observer
 * of getHomeScriptListSuccess renders them. The view model's isRefresh decides whether a delivered
 * page replaces the grid or is appended, and its pageSize decides when loading stops. Both are
 * read only after the view model reports success.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvezo.base.RecyclerViewHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityScriptSearchBinding
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.view.adapter.HomeImgAdapter
import com.torvenix.retro.viewmodel.ScriptSearchViewModel
import click.singleClick

/** Searches characters by keyword as the user types; a card opens its detail. */
@Route(path = "/app/ScriptSearchActivity")
class ScriptSearchActivity : BaseAppBVMActivity<ActivityScriptSearchBinding, ScriptSearchViewModel>(
    ActivityScriptSearchBinding::inflate
) {
    private lateinit var adapter: HomeImgAdapter

    override fun createViewModel() = ScriptSearchViewModel()

    /**
     * Trimmed, so leading or trailing spaces never change the query. An empty or null field gives
     * "" rather than null.
     */
    private fun keyword() = binding.searchInput.text?.toString()?.trim().orEmpty()

    override fun initView(savedInstanceState: Bundle?) {
        adapter = HomeImgAdapter(this)
        RecyclerViewHelper.getInstance().setupRecyclerView(binding.recyclerView, adapter, 2, 1)
        // Pull-to-refresh is off because new searches come only from typing. The refresh layout is
        // left only with loading further pages.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // false asks for the next page of the current keyword.
        binding.refreshLayout.setOnLoadMoreListener { viewModel?.searchDebounced(keyword(), false) }
        // true starts over from the first page on each edit.
        binding.searchInput.doAfterTextChanged { viewModel?.searchDebounced(keyword(), true) }
        binding.cancelText.singleClick { finish() }
    }

    override fun observeData() {
        viewModel?.getHomeScriptListSuccess?.observe(this) { success ->
            binding.refreshLayout.finishLoadMore()
            // finishLoadMore runs before this check, so the footer stops spinning on failure too.
            if (!success) return@observe
            val vm = viewModel ?: return@observe
            val list: List<ScriptBean?> = vm.scriptBeanList.value.orEmpty()
            // list is the page just delivered, not the whole result. It replaces the grid for a
            // new keyword and is appended otherwise.
            if (vm.isRefresh) adapter.setData(list.toMutableList()) else adapter.addData(list)
            // A page shorter than pageSize is the last one.
            binding.refreshLayout.setNoMoreData(list.size < vm.pageSize)
            // Load-more is only offered once something is listed.
            binding.refreshLayout.setEnableLoadMore(adapter.count > 0)
            // The empty-state container shows only when a non-empty keyword found nothing, so a
            // cleared field shows no empty message.
            binding.containerLayout.visibility =
                if (adapter.count == 0 && keyword().isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
