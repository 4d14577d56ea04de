/*
 * Binds a list of message entries to rows built from the item_msg_order layout. Each row shows the
 * entry's formatted time, text and name. An entry whose type is "system" shows a fixed system
 * icon; any other entry shows a cover image loaded with Glide. Tapping a system row routes to the
 * message list screen, and tapping any other row calls the host-assigned onItemClick callback.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.MsgItemBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.utils.TimeFormatUtil
import com.torvenix.retro.widget.TopCropImageView
import click.singleClick
import com.bumptech.glide.Glide

/**
 * 私聊
 */
class MsgOrderAdapter(context: Context) :
    AppAdapter<MsgItemBean>(context) {

    /**
     * Every row uses the same layout, so viewType is ignored and each holder is created the same
     * way.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Receives the row position and the entry's role_id, which may be null. It defaults to a
     * no-op, so taps on non-system rows do nothing until the host assigns a handler.
     */
    var onItemClick: ((position: Int, id: String?) -> Unit) = DefaultItemClick

    private object DefaultItemClick : ((Int, String?) -> Unit) {
        override fun invoke(position: Int, id: String?) {}
    }

    inner class ViewHolder : AppAdapter<MsgItemBean>.AppViewHolder(R.layout.item_msg_order) {
        /**
         * Lazy lookups resolve on first use inside bind, and the nullable types let the safe calls
         * below skip any view the layout lacks.
         */
        private val ivSystemImg: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_system_img) }
        private val ivHeadImg: TopCropImageView? by lazy { findViewById<TopCropImageView?>(R.id.iv_head_img) }

        private val tvMsgContent: TextView? by lazy { findViewById<TextView?>(R.id.tv_msg_content) }
        private val tvMsgTime: TextView? by lazy { findViewById<TextView?>(R.id.tv_msg_time) }
        private val tvMsgTitle: TextView? by lazy { findViewById<TextView?>(R.id.tv_msg_title) }
        override fun bind(position: Int) {
            getItem(position)?.let { item ->
                run {
                    // A null or zero timestamp clears the text instead of formatting epoch zero,
                    // so the `?: 0` fallback below is only reached with a non-null value.
                    if (item.time == null || item.time == 0L) {
                        tvMsgTime?.text = ""
                    } else {
                        tvMsgTime?.text = TimeFormatUtil.formatTimestamp(item.time ?: 0)
                    }
                    tvMsgContent?.text = item.msg
                    tvMsgTitle?.text = item.name
                    // The match on "system" is exact, so a null or any other type falls to the
                    // avatar branch.
                    if (item.type == "system") {
                        ivSystemImg?.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps each icon's space reserved, so the row
                        // layout does not shift between the two kinds of entry.
                        ivHeadImg?.visibility = View.INVISIBLE
                    } else {
                        ivSystemImg?.visibility = View.INVISIBLE
                        ivHeadImg?.visibility = View.VISIBLE
                        ivHeadImg?.let { Glide.with(context).load(item.cover_url).into(it) }
                    }

                    // The listener is replaced on every bind, so a recycled view always acts on
                    // its current entry and position.
                    itemView?.singleClick {
                        if (item.type == "system") {
                            ARouterUtils.instance.jumpToNeedLogin("/app/MsgListActivity")
                        } else {
                            onItemClick.invoke(position, item.role_id)
                        }
                    }
                }

            }
        }
    }
}
