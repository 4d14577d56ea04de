/*
 * Lists script models and tracks one selected row by its index. selectPosition moves the highlight
 * and refreshes only the old row and the new row, and a row tap calls it with the position that
 * row was bound at. selectUserModel sets the index from the session's model_name but notifies
 * nothing, so it has to run before the rows are drawn, or the list has to be refreshed afterwards.
 * getSelectBean reads the index back and returns null while it points at no item.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.UserSession
import com.hjq.shape.layout.ShapeLinearLayout
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.ScriptModelBean

class ScriptModelAdapter(context: Context) : AppAdapter<ScriptModelBean>(context) {

    /**
     * -1 means nothing is selected; getSelectBean also treats any index outside the data as no
     * selection.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * 选择指定位置的模型
     */
    fun selectPosition(position: Int) {
        // Selecting the row that is already selected does nothing, so a second tap never clears
        // the selection.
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
     * 获取当前选中的模型
     */
    fun getSelectBean(): ScriptModelBean? {
        // The bounds check also catches an index left behind after the data shrinks: index 5 with
        // 3 items returns null.
        return if (selectedPosition >= 0 && selectedPosition < getData().size) {
            getData()[selectedPosition]
        } else null
    }

    /**
     * 选中用户配置的模型名称
     */
    fun selectUserModel() {
        val modelName = UserSession.userInfo?.model_name
        if (modelName.isNullOrEmpty()) return

        // The scan does not stop at the first match, so with duplicate names the last match wins;
        // if nothing matches, the earlier selection stays.
        getData().forEachIndexed { index, item ->
            if (item.name == modelName) {
                // Only the field changes here, and no notify call follows.
                selectedPosition = index
            }
        }
    }


    inner class ViewHolder : AppViewHolder(R.layout.item_script_model) {
        val bgSelected: View? = findViewById(R.id.bg_selected)
        val tvName: TextView? by lazy { findViewById<TextView>(R.id.tv_name) }
        val tvInfo: TextView? by lazy { findViewById<TextView>(R.id.tv_info) }
        val ivVip1: View? by lazy { findViewById(R.id.iv_vip1) }
        val ivVip2: View? by lazy { findViewById(R.id.iv_vip2) }
        val tvPrice: TextView? by lazy { findViewById<TextView>(R.id.tv_price) }
        val tvPriceUnit: TextView? by lazy { findViewById<TextView>(R.id.tv_price_unit) }
        val llTalkPrice: ShapeLinearLayout? by lazy { findViewById<ShapeLinearLayout>(R.id.ll_talk_price) }

        override fun bind(position: Int) {
            val item = getItem(position)

            // 设置基本信息
            tvName?.text = item.name
            tvInfo?.text = item.info

            // VIP标签显示
            ivVip1?.visibility = if (item.type == "1") View.VISIBLE else View.GONE
            ivVip2?.visibility = if (item.type == "2") View.VISIBLE else View.GONE

            //是否显示额外费用
            if (!item.price.isNullOrEmpty() && item.price != "0") {
                llTalkPrice?.visibility= View.VISIBLE
                tvPrice?.text = item.price
                tvPriceUnit?.text = item.price_desc
            } else {
                llTalkPrice?.visibility= View.GONE
            }

            // 选中状态
            bgSelected?.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE

            // 点击事件
            itemView.setOnClickListener {
                // The listener is replaced on every bind and captures the position from that bind.
                selectPosition(position)
            }
        }
    }
}
