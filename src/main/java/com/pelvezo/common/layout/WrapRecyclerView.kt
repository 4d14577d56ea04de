/*
 * Wraps whatever adapter is set in a ConcatAdapter of headers, the adapter and footers. Header and
 * footer views are inflated once and held by two small adapters, one item per view. The same two
 * adapters are reused on every setAdapter call.
 */
package com.pelvezo.common.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView with header and footer views around its adapter's items. */
class WrapRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private val headers = ViewsAdapter()
    private val footers = ViewsAdapter()

    override fun setAdapter(adapter: Adapter<*>?) {
        // A null adapter clears everything, headers and footers included. getAdapter then returns
        // the ConcatAdapter, not the adapter passed in.
        super.setAdapter(adapter?.let { ConcatAdapter(headers, it, footers) })
    }

    /**
     * Headers added before or after setAdapter both show, since the shared headers adapter
     * notifies its insert.
     */
    fun addHeaderView(@LayoutRes layout: Int): View = inflate(layout).also(headers::add)

    fun addFooterView(@LayoutRes layout: Int): View = inflate(layout).also(footers::add)

    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, this, false)

    private class ViewsAdapter : Adapter<ViewHolder>() {
        private val views = ArrayList<View>()

        fun add(view: View) {
            views += view
            notifyItemInserted(views.size - 1)
        }

        override fun getItemCount() = views.size
        // The view type is the position, so onCreateViewHolder can pick the view by index.
        // ConcatAdapter's default isolated view types keep header type 0 apart from footer type 0.
        override fun getItemViewType(position: Int) = position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(views[viewType]) {}.apply { setIsRecyclable(false) }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
    }
}
