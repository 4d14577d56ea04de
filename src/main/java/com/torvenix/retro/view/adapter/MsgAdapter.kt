/*
 * Shows MsgDetailBean messages as item_msg_detail rows with title, content and a reformatted
 * creation time. A click on a row passes the item's id to ARouterUtils.jumpToMsgDetail. Rows with
 * an image load it through Glide and swap which top view is visible.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.exts.convertDateFormat
import com.torvenix.retro.model.MsgDetailBean
import com.torvenix.retro.utils.ARouterUtils
import click.singleClick
import com.bumptech.glide.Glide

class MsgAdapter(context: Context) : AppAdapter<MsgDetailBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_msg_detail) {
        val tvCreatedAt by lazy { findViewById<TextView>(R.id.tv_created_at) }
        val tvItem by lazy { findViewById<TextView>(R.id.tv_item) }
        val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }
        val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
        val viewTopRadius by lazy { findViewById(R.id.view_top_radius) }
        val viewTop by lazy { findViewById(R.id.view_top) }
        val ivImg by lazy { findViewById<ShapeableImageView>(R.id.iv_img) }

        override fun bind(position: Int) {
            val item = getItem(position)
            tvTitle?.text = item.title
            tvContent?.text = item.content
            // A null created_at sets null text, which a TextView shows as empty.
            tvCreatedAt?.text = item.created_at?.convertDateFormat()
            // The listener is set again on every bind, so a recycled row opens the id of the item
            // it now shows.
            itemView.singleClick {
                ARouterUtils.jumpToMsgDetail(item.id)
            }
            // A null or empty img_url counts as no image, so the image is hidden and the rounded
            // top view is used. Each branch sets all three visibilities for recycled rows.
            if (item.img_url.isNullOrEmpty()) {
                ivImg?.visibility = View.GONE
                viewTopRadius?.visibility = View.VISIBLE
                viewTop?.visibility = View.GONE
            } else {
                ivImg?.let { Glide.with(it.context).load(item.img_url).into(it) }
                ivImg?.visibility = View.VISIBLE
                viewTopRadius?.visibility = View.GONE
                viewTop?.visibility = View.VISIBLE
            }
        }
    }
}
