/*
 * Binds ScriptBean cards into item_home_img rows. Each card shows a name, an intro, a message
 * count, a cover image and tags. The holder's views are found once per ViewHolder. A bound card
 * opens the script's detail page through ARouterUtils when clicked. Items may be null, and
 * nullable getItem results are tolerated both in binding and in id generation.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.exts.setTagsFromString
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import click.singleClick

/**
 * <p>
 *主页剧本 Adapter
 */
class HomeImgAdapter(context: Context) : AppAdapter<ScriptBean?>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<ScriptBean?>.AppViewHolder(R.layout.item_home_img) {

        val tvLeadRole: TextView? = findViewById<TextView>(R.id.tv_lead_role)
        val tvMsgNum: TextView? = findViewById<TextView>(R.id.tv_msg_num)
        val tvIntro: TextView? = findViewById<TextView>(R.id.tv_intro)
        val flexboxLayout: FlexboxLayout? = findViewById<FlexboxLayout>(R.id.flexboxLayout)
        val ivImgBg: ImageView? = findViewById<ImageView>(R.id.iv_img_bg)



        /**
         * A null item skips all binding, so the holder keeps whatever it last showed.
         */
        override fun bind(position: Int) {
            val data = getItem(position)
            if (data != null) {
                tvLeadRole?.text = data.name
                tvIntro?.text = data.intro
                tvMsgNum?.text = data.msg_num
                ivImgBg?.let {
                    // DiskCacheStrategy.ALL caches both the source and the center-cropped result.
                    // dontAnimate drops the crossfade, and the empty-cover placeholder shows until
                    // loading finishes.
                    Glide.with(context).load(data.img_url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                        .dontAnimate().placeholder(com.pelvezo.resource.R.mipmap.wd_znt_pic_kong).into(it)
                }
                // The click listener is set again on each bind, so a recycled holder navigates
                // with the id of its current item.
                itemView.singleClick {
                    ARouterUtils.instance.jumpToScriptDetail(data.id)
                }
                // The tag string is handed to setTagsFromString, which fills the flexbox with the
                // tags.
                flexboxLayout?.setTagsFromString(context, data.tag)
            }
        }
    }


    /**
     * A non-null item's id comes from its hashCode. A null item uses its position, so row 7 gets
     * id 7.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item?.hashCode()?.toLong() ?: position.toLong()
    }
}
