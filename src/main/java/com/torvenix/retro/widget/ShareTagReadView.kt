/*
 * A TagGroupView whose selection lives in TagSharePool, shared with the other tag views, rather
 * than in this view. Clicks toggle a tag in the pool, and changed() redraws only when the pool
 * accepted the change.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import com.torvenix.retro.R

/** The user's own tags, with an "add" chip; the picks count against [TagSharePool]. */
class ShareTagReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TagGroupView(context, attrs, R.layout.layout_share_tag_read_view) {

    override fun isSelected(tag: String) = TagSharePool.isSelected(tag)
    override fun itemLayout(selected: Boolean) = if (selected) R.layout.item_tag_selected_del else R.layout.item_tag_selected_del_normal
    override fun customItem() = R.layout.item_tag_custom to "+ 自定义"
    override fun onTagClick(tag: String) { if (TagSharePool.toggle(tag)) changed() }

    fun setData(list: List<String>) {
        tags.clear()
        tags.addAll(list)
        // select's result is ignored here, so a tag the pool refuses still appears, unselected.
        list.forEach { TagSharePool.select(it) }
        render()
    }

    /** Adds [name] selected; false when it is already here (then it is selected) or the limit is reached. */
    fun addTag(name: String): Boolean {
        // A duplicate name is never added twice; it is only selected.
        if (name in tags) {
            selectTagByName(name, "")
            return false
        }
        // The pool is asked first, so a refused tag never enters the list.
        if (!TagSharePool.select(name)) return false
        tags.add(name)
        changed()
        return true
    }
}
