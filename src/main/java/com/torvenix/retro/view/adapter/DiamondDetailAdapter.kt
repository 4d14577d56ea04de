/*
 * Binds DiamondBean records into item_diamond_detail rows. Each row shows a type, a business type,
 * a coin amount and a creation time. Every ViewHolder looks up its views once, at construction.
 * The holder's bind fills them with the item at the given position and picks the added or deducted
 * coin column from the item's type.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.DiamondBean

class DiamondDetailAdapter(context: Context) : AppAdapter<DiamondBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<DiamondBean>.AppViewHolder(R.layout.item_diamond_detail) {
        val viewSplit: View? = findViewById<View>(R.id.view_split)
        val tvTypeName: TextView? = findViewById<TextView>(R.id.tv_type_name)
        val tvBusinessTypeName: TextView? = findViewById<TextView>(R.id.tv_business_type_name)
        val tvCoinAdd: TextView? = findViewById<TextView>(R.id.tv_coin_add)
        val tvCoinDel: TextView? = findViewById<TextView>(R.id.tv_coin_del)
        val tvCreatedAt: TextView? = findViewById<TextView>(R.id.tv_created_at)


        /**
         * The separator is hidden on the first row only. INVISIBLE keeps its space, so every row
         * has the same height.
         */
        override fun bind(position: Int) {
            if (position == 0) {
                viewSplit?.visibility = View.INVISIBLE
            } else {
                viewSplit?.visibility = View.VISIBLE
            }
            val item = getItem(position)
            if (item != null) {
                tvBusinessTypeName?.text = item.business_type_name
                tvTypeName?.text = item.type_name
                tvCoinAdd?.text = item.coin
                tvCoinDel?.text = item.coin
                tvCreatedAt?.text = item.created_at
                // Both coin views get the same text, and only visibility differs. A type of
                // exactly "add" shows the add view, and any other value, null included, shows the
                // deduction view.
                if (item.type == "add"){
                    tvCoinAdd?.visibility = View.VISIBLE
                    tvCoinDel?.visibility = View.INVISIBLE
                }else{
                    tvCoinAdd?.visibility = View.INVISIBLE
                    tvCoinDel?.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Equal items give equal ids because the id comes from hashCode. A null item falls back to its
     * position, so row 3 gets id 3.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return if (item != null) {
            item.hashCode().toLong()
        } else position.toLong()
    }
}
