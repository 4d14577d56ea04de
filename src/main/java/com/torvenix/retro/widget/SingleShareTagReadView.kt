/*
 * Every tag is drawn selected with the same layout, and there is no tag-click override.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import com.torvenix.retro.R

/** Shows the chosen tags read-only, with a chip that opens the tag editor. */
class SingleShareTagReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TagGroupView(context, attrs, R.layout.layout_single_share_tag_read_view) {

    override fun isSelected(tag: String) = true
    override fun itemLayout(selected: Boolean) = R.layout.item_tag_selected
    override fun customItem() = R.layout.item_tag_custom to "+ 标签"

    fun setData(list: List<String>) {
        tags.clear()
        tags.addAll(list)
        // Redraws through changed() rather than render(). This view reads and writes no
        // TagSharePool state.
        changed()
    }
}
