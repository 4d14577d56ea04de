/*
 * Binds each PackageDescBean to an item_member_center_coin row. Items of type 1 show their value
 * as a price with its unit. Any other type shows the tag image instead, and every row shows the
 * item's name as its title.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.PackageDescBean

/**
 * 金币价格列表
 */
class MemberCenterCoinAdapter(context: Context) : AppAdapter<PackageDescBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_member_center_coin) {

        private val tvPriceUnit by lazy { findViewById<TextView>(R.id.tv_price_unit) }
        private val tvPrice by lazy { findViewById<TextView>(R.id.tv_price) }
        private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
        val ivTag by lazy { findViewById(R.id.iv_tag) }

        override fun bind(position: Int) {
            val item = getItem(position)
            // Each branch sets all three visibilities, so a recycled row never keeps the previous
            // item's layout. For example, a type 2 item bound after a type 1 item hides the old
            // price.
            if (item.type == 1) {
                tvPrice?.visibility = View.VISIBLE
                tvPriceUnit?.visibility = View.VISIBLE
                ivTag?.visibility = View.GONE
                tvPrice?.text = item.value
            } else {
                tvPrice?.visibility = View.GONE
                tvPriceUnit?.visibility = View.GONE
                ivTag?.visibility = View.VISIBLE
            }
            tvTitle?.text = item.name
        }
    }
}
