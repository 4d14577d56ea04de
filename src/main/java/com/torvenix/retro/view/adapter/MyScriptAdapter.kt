/*
 * Binds saved script models to rows built from the item_my_script layout. Each row shows a status
 * badge, name, intro, message count and a background image loaded with Glide. Tapping the row
 * passes the script id to the host's onItemClick callback, while tapping iv_other opens the edit
 * popup for that model. Item ids come from each model's hashCode.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.shape.view.ShapeTextView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.utils.ARouterUtils
import click.singleClick
import com.bumptech.glide.Glide

/**
 * 剧本
 */
class MyScriptAdapter(context: Context) :
    AppAdapter<ScriptSaveModel>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Receives the script id, or an empty string when the model's id is null. It defaults to a
     * no-op until the host assigns a handler.
     */
    var onItemClick: (String) -> Unit = DefaultScriptClick

    private object DefaultScriptClick : (String) -> Unit {
        override fun invoke(it: String) {

        }
    }

    /**
     * The id is derived from the item's hashCode, so two items with equal hash codes share an id.
     * When getItem returns null, the position is used instead; for example, a null item at
     * position 3 yields id 3.
     */
    override fun getItemId(position: Int): Long {
        val item: ScriptSaveModel? = getItem(position)
        return if (item != null) item.hashCode().toLong() else position.toLong()
    }

    inner class ViewHolder :
        AppAdapter<ScriptSaveModel>.AppViewHolder(R.layout.item_my_script) {
        /**
         * These views are looked up once, when the holder is constructed, rather than lazily on
         * first bind.
         */
        val tvLeadRole: TextView? = findViewById<TextView?>(R.id.tv_lead_role)
        val tvMsgNum: TextView? = findViewById<TextView?>(R.id.tv_msg_num)
        val tvIntro: TextView? = findViewById<TextView?>(R.id.tv_intro)
        val ivImgBg: ImageView? = findViewById<ImageView?>(R.id.iv_img_bg)
        val ivOther: ImageView? = findViewById<ImageView?>(R.id.iv_other)
        val tvStatus: ShapeTextView? = findViewById<ShapeTextView?>(R.id.tv_status)
        override fun bind(position: Int) {
            getItem(position).let { model ->
                run {
                    itemView.singleClick {
                        onItemClick.invoke(model.id ?: "")
                    }
                    ivOther?.singleClick {
                        ARouterUtils.instance.openScriptEditPop(model)
                    }
                    // The badge is hidden for a null or empty status but keeps its space. Its text
                    // is still assigned on the next line either way.
                    if (model.status_name == "" || model.status_name == null) {
                        tvStatus?.visibility = View.INVISIBLE
                    } else {
                        tvStatus?.visibility = View.VISIBLE
                    }
                    tvStatus?.text = model.status_name
                    tvLeadRole?.text = model.name
                    tvIntro?.text = model.intro
                    tvMsgNum?.text = model.msg_num
                    // The placeholder shows while the image loads. dontAnimate skips the fade-in,
                    // so a rebound row shows its image directly.
                    ivImgBg?.let {
                        Glide.with(context).load(model.img_url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().dontAnimate().placeholder(
                                com.pelvezo.resource.R.mipmap.wd_znt_pic_kong
                            ).into(it)
                    }
                }
            }
        }
    }
}
