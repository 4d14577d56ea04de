/*
 * Base RecyclerView adapter that owns a mutable list and follows each change with the matching
 * notify call. Subclasses create AppViewHolder instances and fill them in bind, which
 * onBindViewHolder calls with the position. The holders are inner, so they reach the adapter's
 * context and the attached RecyclerView. That RecyclerView is remembered only as the parent for
 * inflating item layouts.
 */
package com.pelvezo.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView adapter over a list of [T]; each holder inflates its own layout and fills it in [AppViewHolder.bind]. */
abstract class AppAdapter<T>(context: Context?) : RecyclerView.Adapter<AppAdapter<T>.AppViewHolder>() {
    /**
     * A null context fails here, at construction, with a NullPointerException.
     */
    val context: Context = context!!
    private var recyclerView: RecyclerView? = null

    /** The items; assigning replaces the list (kept as given) and redraws. */
    @get:JvmName("data")
    @set:JvmName("data")
    var data: MutableList<T> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Set by the owner once the last page is loaded. */
    var isLastPage = false

    val count: Int get() = data.size

    fun getData(): MutableList<T> = data

    fun setData(list: List<T>?) {
        // A list that passes the MutableList cast is kept as the same object, shared with the
        // caller. Null, or a list that fails the cast, is copied into a new mutable list.
        data = (list as? MutableList<T>) ?: list.orEmpty().toMutableList()
    }

    fun addData(list: List<T>) {
        val start = data.size
        data.addAll(list)
        // Positions start where the old list ended; for example, 10 items plus 5 new ones notify
        // an insert at 10 through 14.
        notifyItemRangeInserted(start, list.size)
    }

    fun addItem(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    fun removeItem(item: T) {
        // Only the first equal item is removed, and an item not in the list is ignored.
        val index = data.indexOf(item)
        if (index < 0) return
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): T = data[position]

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) = holder.bind(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * The layout is inflated against the attached RecyclerView without being attached to it, so
     * its root layout params apply. Before the adapter is attached the parent is null.
     */
    open inner class AppViewHolder(@LayoutRes layout: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, recyclerView, false)) {

        /** Fills the holder for the item at [position]. */
        open fun bind(position: Int) {}

        fun findViewById(@IdRes id: Int): View? = itemView.findViewById(id)

        /**
         * The cast is unchecked, so a wrong V fails only where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmName("findTypedViewById")
        fun <V : View?> findViewById(@IdRes id: Int): V? = itemView.findViewById<View>(id) as V?
    }
}
