/*
 * Shows report reasons as labels, and a tap marks exactly one of them selected. The selection
 * lives in each item's select flag, which bind reads to choose between two text views that show
 * the same title. A tap rewrites every flag, stores the tapped item in selectReport and redraws
 * the whole list.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.UserReport
import click.singleClick

class UserReportAdapter(context: Context) : AppAdapter<UserReport>(context) {

    /**
     * Null until the first tap, and nothing in this class clears it.
     */
    var selectReport: UserReport? = null
        private set
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }


    inner class ViewHolder : AppViewHolder(R.layout.item_user_report) {


        override fun bind(position: Int) {
            val item = getItem(position)

            // Views are looked up again on every bind instead of being cached in the holder.
            val  tvUnselected: ShapeTextView? = findViewById<ShapeTextView>(R.id.tv_unselected)
            val  tvSelected: ShapeTextView? = findViewById<ShapeTextView>(R.id.tv_selected)
            tvSelected?.text = item.title
            tvUnselected?.text = item.title


            // Both views carry the same title, so the flag only chooses which style is visible,
            // and INVISIBLE keeps the row size stable.
            if(item.select){
                tvUnselected?.visibility = View.INVISIBLE
                tvSelected?.visibility = View.VISIBLE
            }else{
                tvUnselected?.visibility = View.VISIBLE
                tvSelected?.visibility = View.INVISIBLE
            }



            itemView.singleClick {
                // Every other item's flag is cleared, so the old choice is unset: tapping index 2
                // after index 0 leaves only index 2 true.
                getData()?.forEachIndexed { index, bean ->
                    if(position == index){
                        bean.select = true
                        selectReport = bean
                    }else{
                        bean.select = false
                    }
                }
                // The whole list is refreshed because any row may have changed its flag.
                notifyDataSetChanged()
            }
        }
    }
}
