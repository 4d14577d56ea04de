/*
 * Lists MemberPackageBean packages as single-choice rows. The adapter holds one selectedPosition,
 * and bind draws the selected or normal background from it. A tap calls selectItem, which
 * refreshes the affected rows, and callers read the current choice through selectBean.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.MemberPackageBean

/**
 * 钻石价格相关列表
 */
class MemberCenterDiamondAdapter(context: Context) :
    AppAdapter<MemberPackageBean>(context) {

    /**
     * Starts at 0, so the first package is selected before any tap.
     */
    private var selectedPosition: Int = 0

    // 获取当前选中的 bean
    val selectBean: MemberPackageBean?
        get() = if (selectedPosition in data.indices) data[selectedPosition] else null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_member_center_diamond) {

        val tvDiscountActivity by lazy { findViewById<TextView>(R.id.tv_discount_activity) }
        val tvDiamond by lazy { findViewById<TextView>(R.id.tv_diamond) }
        private val tvPrice by lazy { findViewById<TextView>(R.id.tv_price) }
        val bgNormal by lazy { findViewById(R.id.bg_normal) }
        private val bgSelected by lazy { findViewById(R.id.bg_selected) }
        override fun bind(position: Int) {
            val item = getItem(position)

            tvDiscountActivity?.text = item.desc
            tvDiamond?.text = item.name
            tvPrice?.text = item.price

            bgSelected?.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
            // On the selected row the normal background becomes INVISIBLE rather than GONE, so it
            // still keeps its place in the layout.
            bgNormal?.visibility = if (position == selectedPosition) View.INVISIBLE else View.VISIBLE

            // 点击切换选中状态
            itemView.setOnClickListener {
                selectItem(position)
            }
        }

    }

    // 选择指定位置
    fun selectItem(position: Int) {
        // Tapping the row that is already selected does nothing. Otherwise, for example moving
        // from 0 to 2, rows 0 and 2 are both redrawn so only row 2 shows bgSelected.
        if (position == selectedPosition) return
        val oldPos = selectedPosition
        selectedPosition = position
        if (oldPos != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPos)
        }
        notifyItemChanged(selectedPosition)
    }
}
