/*
 * Drives a horizontal-style RecyclerView list of RoleBgBean items, where each row shows one of
 * three states: an empty placeholder, a progress ring for an item being updated, or the item's
 * image loaded with Glide. The adapter keeps one selected position. Clicking a row that is neither
 * empty nor updating moves the selection and rebinds both the old and the new row. animateUpdate
 * finishes the first updating item's progress before running a callback. getSelectImgPath turns
 * the selected item's url into a cached path off the main thread. The attached RecyclerView is
 * stored so animateUpdate can reach the visible holder.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeFrameLayout
import com.pelvezo.common.adapter.AppAdapter
import com.pelvezo.resource.R.mipmap
import com.torvenix.retro.R
import com.torvenix.retro.model.RoleBgBean
import com.torvenix.retro.utils.ImageCacheManager
import com.torvenix.retro.widget.ProgressCircleBar
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ScriptImgAdapter(context: Context) : AppAdapter<RoleBgBean>(context) {

    /**
     * Starts at 0, so the first row is selected by default; it can point past the end of data, so
     * every reader range-checks it.
     */
    private var selectedPosition: Int = 0
    /**
     * Filled in by onAttachedToRecyclerView; stays null until the adapter is attached, in which
     * case animateUpdate takes its no-view branch.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Returns null when the selection is out of range, e.g. an empty list with selectedPosition
     * still 0.
     */
    fun getSelectBean(): RoleBgBean? {
        val dataSize = data.size
        return if (selectedPosition in 0 until dataSize) {
            data[selectedPosition]
        } else {
            null
        }
    }

    /**
     * 将第一个 isUpdate == true 的项目进度完成到 100，然后执行 action
     */
    fun animateUpdate(action: () -> Unit) {
        // 1. 找出当前列表中第一个 isUpdate == true 的位置索引
        val targetIndex = data.indexOfFirst { it.isUpdate }

        // With no updating item there is nothing to finish, so the action runs synchronously.
        if (targetIndex == -1) {
            // 情况 A：当前列表中没有任何 isUpdate 项目，直接执行操作
            action.invoke()
            return
        }

        // This is null when the row is off screen or not laid out yet, which sends control to the
        // else branch below.
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(targetIndex) as? ViewHolder
        val bean = data[targetIndex]

        // 2. 如果该项目正在显示进度条，则执行动画
        if (viewHolder?.progressView?.visibility == View.VISIBLE) {
            // The action waits until the ring reaches 100, and notifyItemChanged rebinds the row
            // with isAnimating cleared.
            viewHolder?.progressView?.finishTo100 {
                // 动画完成后还原数据
                bean.progressValue = 100f
                bean.isAnimating = false
                notifyItemChanged(targetIndex)
                action.invoke()
            }
        } else {
            // 3. 如果该项目在列表中但由于某种原因视图未显示，直接改值并执行后续
            bean.progressValue = 100f
            bean.isAnimating = false
            action.invoke()
        }
    }

    /**
     * 挂起函数：获取选中项目图片的路径
     */
    suspend fun getSelectImgPath(context: Context): String? = withContext(Dispatchers.IO) {
        val dataSize = data.size
        // Checked before touching data so an out-of-range selection returns null instead of
        // throwing.
        if (selectedPosition !in 0 until dataSize) return@withContext null

        val url = data[selectedPosition].url ?: return@withContext null
        // 查缓存
        ImageCacheManager.resolveCachedPathFromString(context, url) { urlToDown ->
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(urlToDown)
                    .submit()
                    .get() as Bitmap
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder()
    }

    /**
     * Notifying both rows lets the old one drop its highlight, e.g. moving from 1 to 3 rebinds
     * rows 3 and 1. Re-selecting the current row does nothing.
     */
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val oldPosition = selectedPosition
        selectedPosition = position

        notifyItemChanged(position)
        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }


    /**
     * Each view is looked up once per holder through lazy findViewById and reused across rebinds.
     */
    inner class ViewHolder : AppViewHolder(R.layout.item_script_img) {
        private val selectedStyleBg: View? by lazy { findViewById(R.id.view_selected_style_bg) }
        private val emptyBgLayout: ShapeFrameLayout? by lazy { findViewById<ShapeFrameLayout>(R.id.fl_empty_bg) }
        private val leftView: View? by lazy { findViewById(R.id.view_left) }
        private val rightView: View? by lazy { findViewById(R.id.view_right) }
        private val getMoreText: TextView? by lazy { findViewById<TextView>(R.id.tv_get_more) }
        val progressView: ProgressCircleBar? by lazy { findViewById<ProgressCircleBar>(R.id.progress_view) }
        private val selectedTagView: View? by lazy { findViewById(R.id.tv_selected_tag) }
        private val styleBgImage: ShapeableImageView? by lazy { findViewById<ShapeableImageView>(R.id.iv_script_style_bg) }

        override fun bind(position: Int) {
            val item = getItem(position)
            if (selectedPosition == position) {
                selectedStyleBg?.visibility = View.VISIBLE
                selectedTagView?.visibility = View.VISIBLE
            } else {
                selectedStyleBg?.visibility = View.INVISIBLE
                selectedTagView?.visibility = View.INVISIBLE
            }
            // The listener captures the position from bind time, so a later insertion without a
            // rebind would pass a stale index.
            itemView.setOnClickListener { onItemClick(item, this@ScriptImgAdapter, position, it) }
            // The first row shows view_left and the last shows view_right, so a single-item list
            // shows both.
            leftView?.visibility = if (position == 0) View.VISIBLE else View.GONE
            rightView?.visibility = if (position == data.size - 1) View.VISIBLE else View.GONE

            // isEmpty is tested first, so an item that is both empty and updating is drawn as
            // empty.
            if (item.isEmpty) {
                progressView?.stopAll()
                progressView?.visibility = View.INVISIBLE
                styleBgImage?.visibility = View.INVISIBLE
                emptyBgLayout?.visibility = View.VISIBLE
                getMoreText?.visibility = View.VISIBLE
            } else if (item.isUpdate) {
                progressView?.visibility = View.VISIBLE
                styleBgImage?.visibility = View.INVISIBLE
                emptyBgLayout?.visibility = View.VISIBLE
                getMoreText?.visibility = View.INVISIBLE

                // The label uses the integer part, e.g. 42.7f shows "42%".
                progressView?.setInstantProgress(item.progressValue, "${item.progressValue.toInt()}%")
                /* 2. 只有最后一次 isUpdate == true 的项目需要执行动画，其他项目直接设置状态并跳过 */

                val lastUpdateIndex = data.indexOfLast { it.isUpdate }

                // 3. 只有当该项目是最后一个更新项且尚未开始动画时，执行
                if (position == lastUpdateIndex && !item.isAnimating) {
                    Logger.log("qlm-------------执行动画")
                    item.isAnimating = true
                    // Each animation step is written back to the bean, so a rebind after scrolling
                    // restores the ring from the stored value.
                    progressView?.onProgressUpdate = { value ->
                        item.progressValue = value
                    }
                    progressView?.startProgressAnimation()
                } else {
                    // 4. 其他观察到的 isUpdate 为 true 的项，直接设置状态，跳过动画
                    Logger.log("qlm-------------不执行动画")
                    // Stopping the ring and clearing the listener keeps a recycled holder from
                    // writing progress into another bean.
                    progressView?.stopAll()
                    progressView?.onProgressUpdate = null
                }
            } else {
                progressView?.stopAll()
                progressView?.visibility = View.INVISIBLE
                styleBgImage?.visibility = View.VISIBLE
                emptyBgLayout?.visibility = View.INVISIBLE
                getMoreText?.visibility = View.INVISIBLE
                styleBgImage?.let { image ->
                    Glide.with(image.context)
                        .asBitmap()
                        .load(item.url)
                        .placeholder(mipmap.znt_ico_kong)
                        .into(object : BitmapImageViewTarget(image) {
                            // Once the bitmap is shown, it is handed to ImageCacheManager with the
                            // item's url, or an empty string when url is null.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                super.onResourceReady(resource, transition)
                                ImageCacheManager.saveBitmap(
                                    resource,
                                    item.url ?: "",
                                    image.context
                                )
                            }

                        })
                }
            }

        }

        private fun onItemClick(
            bean: RoleBgBean,
            adapter: ScriptImgAdapter,
            position: Int,
            view: View
        ) {
            // 如果是空项目或者是正在更新的项目（isUpdate 为 true），不执行选择逻辑

            if (bean.isEmpty || bean.isUpdate) {
                return
            }

            // 否则执行选择 (一次性选择，重复点击不改变选择)
            adapter.setSelectedPosition(position)
        }
    }

}
