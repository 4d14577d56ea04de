/*
 * Binds PayPackageBean items to item_member_package rows, showing each name and a price with two
 * decimals. Which row looks chosen comes only from each item's isSelect flag, so changing the
 * selection means changing the items themselves.
 */
package com.torvenix.retro.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.view.ShapeView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.pay.PayPackageBean

class MemberPackageAdapter protected constructor() :
    AppAdapter<PayPackageBean>(null) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_member_package) {

        val clMain by lazy { findViewById<ConstraintLayout>(R.id.cl_main) }
        private val tvPrice by lazy { findViewById<TextView>(R.id.tv_price) }
        private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
        val ivCheck by lazy { findViewById<ShapeView>(R.id.iv_check) }

        override fun bind(position: Int) {
            val item = getItem(position)
            try {
                tvPrice?.text = String.format("%.2f", item.price.toDouble())
            } catch (e: Throwable) {
                // 价格无法解析时保持原样
            }
            tvTitle?.text = item.name
            ivCheck?.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            clMain?.isSelected = item.isSelect
        }
    }
}
