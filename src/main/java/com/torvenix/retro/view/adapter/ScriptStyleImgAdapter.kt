/*
 * Shows role styles as image cards with one selected card, and index 0 counts as selected at the
 * start. A tap does not change the selection by itself: it passes the position to onItemClick, and
 * the owner decides whether to call selectPosition. findAndSelect picks a card by name, falls back
 * to the first type-1 style and then to index 0, and refreshes through selectPosition. selectBean
 * reads the current index back.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.pelvezo.common.R.color
import com.pelvezo.common.adapter.AppAdapter
import com.pelvezo.resource.R.mipmap
import com.torvenix.retro.R
import com.torvenix.retro.model.RoleStyle
import com.bumptech.glide.Glide
import click.singleClick

class ScriptStyleImgAdapter(context: Context) : AppAdapter<RoleStyle>(context) {


    /**
     * Starting at 0 marks the first item as selected before any call, yet selectBean still returns
     * null while the data is empty.
     */
    private var selectedPosition: Int = 0
    /**
     * The default does nothing; the owner sets it to receive the tapped position.
     */
    var onItemClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }


    fun selectPosition(position: Int) {
        if (position == selectedPosition) return
        val oldPosition = selectedPosition
        selectedPosition = position
        // 只刷新需要更新的两个位置
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(selectedPosition)
    }

    /**
     * 获取当前选中的风格
     */
    val selectBean: RoleStyle?
        get() = if (selectedPosition >= 0 && selectedPosition < getData().size) {
            getData()[selectedPosition]
        } else null

    /**
     * 根据名称查找并选中，如果找不到则选中默认值
     * @param targetName 目标名称
     * @return 选中项的索引，-1表示列表为空
     */
    fun findAndSelect(targetName: String?): Int {
        val list = data
        if (list.isEmpty()) {
            return -1
        }
        // A null targetName only matches items whose name is also null.
        var targetIndex = list.indexOfFirst { it.name == targetName }
        // 找到了目标 - 选中并返回索引
        if (targetIndex != -1) {
            selectPosition(targetIndex)
            return targetIndex
        }
        // 没找到目标 - 优先找 type==1 的
        targetIndex = list.indexOfFirst { it.type == 1 }
        if (targetIndex != -1) {
            selectPosition(targetIndex)
            return targetIndex
        }
        // 没有 type==1 的 - 默认选第一个
        selectPosition(0)
        return 0
    }



    inner class ViewHolder : AppViewHolder(R.layout.item_script_style_img) {

        private val viewSelectedStyleBg : View? by lazy {findViewById(R.id.view_selected_style_bg)}
        val tvScriptTypeName :  TextView? by lazy {findViewById<TextView>(R.id.tv_script_type_name)}
        private val tvSelectedTag: View? by lazy { findViewById(R.id.tv_selected_tag) }
        private val ivScriptStyleBg : ShapeableImageView? by lazy {findViewById<ShapeableImageView>(R.id.iv_script_style_bg)}
        private val viewLeft: View? by lazy { findViewById(R.id.view_left) }
        override fun bind(position: Int) {
            val item = getItem(position)
            // Only the first two positions show view_left; every later position hides it.
            if(position < 2){
                viewLeft?.visibility = View.VISIBLE
            }else{
                viewLeft?.visibility = View.GONE
            }
            ivScriptStyleBg?.let {
                // Type 1 gets a drawable placeholder and every other type gets a plain color
                // placeholder while the image from url loads.
                if (item.type == 1){
                    Glide.with(context).load(item.url).placeholder(mipmap.znt_pic_zdy).into(it)
                }else{
                    Glide.with(context).load(item.url).placeholder(color.common_color_f3f3f3).into(it)
                }

            }
            // A null name shows the fixed text "自定义".
            tvScriptTypeName?.text = item.name ?:"自定义"
            if(selectedPosition == position){
                viewSelectedStyleBg?.visibility = View.VISIBLE
                tvSelectedTag?.visibility = View.VISIBLE
            }else{
                // INVISIBLE keeps the space of both views in the layout, so the card keeps its
                // size when selection changes.
                viewSelectedStyleBg?.visibility = View.INVISIBLE
                tvSelectedTag?.visibility = View.INVISIBLE
            }
            itemView.singleClick {
                // Only the position is passed on; the highlight moves only when the owner calls
                // selectPosition.
                onItemClick.invoke(position)
            }
        }
    }
}
