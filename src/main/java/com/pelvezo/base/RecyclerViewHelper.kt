/*
 * Installs one of three layout managers on a RecyclerView, then the adapter. All three entry
 * points go through setup, which always sets the manager before the adapter.
 */
package com.pelvezo.base

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Sets a RecyclerView's layout manager and adapter; orientation is RecyclerView.HORIZONTAL (0) or VERTICAL (1). */
class RecyclerViewHelper private constructor() {
    /**
     * A linear list, vertical by LinearLayoutManager's default.
     */
    fun bindRecyclerView(context: Context, recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) =
        setup(recyclerView, adapter, LinearLayoutManager(context))

    /**
     * The false is reverseLayout, so items start at the top, or at the left when horizontal.
     */
    fun setGridLayout(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int, orientation: Int) =
        setup(recyclerView, adapter, GridLayoutManager(recyclerView.context, spanCount, orientation, false))

    /**
     * Staggered grid: items of unequal size fill spanCount columns (or rows) without lining up.
     */
    fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int, orientation: Int) =
        setup(recyclerView, adapter, StaggeredGridLayoutManager(spanCount, orientation))

    private fun setup(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, manager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = manager
        // A null adapter leaves the list empty.
        recyclerView.adapter = adapter
    }

    companion object {
        private val instance = RecyclerViewHelper()
        fun getInstance() = instance
    }
}
