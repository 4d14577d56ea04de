/*
 * Lists the user's feedback history. Each row shows the question, its time, an optional support
 * reply and up to three attached images. The avatar comes from the session user read when the
 * adapter is created, and it is loaded with Glide through LocalImageCache. Every bind looks up its
 * views again and sets the visibility of each optional view explicitly. This explicit reset keeps
 * recycled holders from showing state left over from an earlier item.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.UserSession
import com.pelvezo.base.bean.UserInfo
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.FeedbackBean
import com.torvenix.retro.utils.LocalImageCache
import com.torvenix.retro.widget.TopCropImageView
import com.torvenix.retro.exts.loadImage
import com.bumptech.glide.Glide

/**
 * <p>意见反馈 Adapter</p>
 *
 */
class FeedbackAdapter(context: Context) : AppAdapter<FeedbackBean>(context) {

    /**
     * The reference is read once, at construction, and every row uses it for the avatar.
     */
    val userInfo: UserInfo? = UserSession.userInfo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<FeedbackBean>.AppViewHolder(R.layout.item_system_feedback_item) {


        /**
         * getItem's result is used without a null check here, unlike the other adapters' binds.
         */
        override fun bind(position: Int) {
            val data = getItem(position)
            val cl_img = findViewById<ConstraintLayout>(R.id.cl_img)
            val tv_answer = findViewById<TextView>(R.id.tv_answer)
            val tv_create_time = findViewById<TextView>(R.id.tv_create_time)
            val tv_question = findViewById<TextView>(R.id.tv_question)
            val img_user = findViewById<TopCropImageView>(R.id.user_head_icon)
            val iv_bg1 = findViewById<ImageView>(R.id.iv_bg1)
            val iv_bg2 = findViewById<ImageView>(R.id.iv_bg2)
            val iv_bg3 = findViewById<ImageView>(R.id.iv_bg3)
            // The head image path is first resolved through LocalImageCache.resolveLocalPath. The
            // placeholder stays if no image loads.
            img_user?.let {
                Glide.with(this@FeedbackAdapter.context)
                    .load(LocalImageCache.resolveLocalPath(this@FeedbackAdapter.context, userInfo?.head_img))
                    .placeholder(com.pelvezo.resource.R.mipmap.wd_tx).into(it)
            }
            tv_question?.let {
                tv_question.text = data.content
            }
            tv_create_time?.let {
                tv_create_time.text = data.created_at
            }
            tv_answer?.let {
                tv_answer.text = data.kf_content
            }
            // The reply view is shown only when kf_content is non-null and non-empty.
            if (data.kf_content.isNullOrEmpty()) {
                tv_answer?.visibility = View.GONE
            } else {
                tv_answer?.visibility = View.VISIBLE
            }
            // A null path list counts as zero photos. In that case the whole image container is
            // hidden.
            val photoSize = data.path?.size ?: 0
            if (photoSize > 0) {
                cl_img?.visibility = View.VISIBLE
            } else {
                cl_img?.visibility = View.GONE
            }

            // At most the first three paths are shown. For example, 5 paths show all three image
            // views and ignore the rest, while 2 paths show iv_bg1 and iv_bg2 and set iv_bg3 to
            // GONE.
            if (photoSize > 2) {
                iv_bg1?.visibility = View.VISIBLE
                iv_bg1?.loadImage(data.path!![0])
                iv_bg2?.loadImage(data.path!![1])
                iv_bg3?.loadImage(data.path!![2])
                iv_bg2?.visibility = View.VISIBLE
                iv_bg3?.visibility = View.VISIBLE
            } else if (photoSize > 2) {
                iv_bg1?.visibility = View.VISIBLE
                iv_bg2?.visibility = View.VISIBLE
                iv_bg3?.visibility = View.VISIBLE
                iv_bg1?.loadImage(data.path!![0])
                iv_bg2?.loadImage(data.path!![1])
                iv_bg3?.loadImage(data.path!![2])
            } else if (photoSize > 1) {
                iv_bg1?.visibility = View.VISIBLE
                iv_bg2?.visibility = View.VISIBLE
                iv_bg3?.visibility = View.GONE
                iv_bg1?.loadImage(data.path!![0])
                iv_bg2?.loadImage(data.path!![1])
            } else if (photoSize > 0) {
                iv_bg1?.visibility = View.VISIBLE
                iv_bg2?.visibility = View.GONE
                iv_bg3?.visibility = View.GONE
                iv_bg1?.loadImage(data.path!![0])
            } else {
                iv_bg1?.visibility = View.GONE
                iv_bg2?.visibility = View.GONE
                iv_bg3?.visibility = View.GONE
            }
        }
    }
}
