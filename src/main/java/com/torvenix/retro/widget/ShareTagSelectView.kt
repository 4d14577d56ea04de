/*
 * A TagGroupView whose offered tags are local and whose selection lives in TagSharePool. setData
 * replaces the offered list, marks the given picks in the pool and renders. Clicks redraw only
 * when the pool accepted the toggle.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import com.torvenix.retro.R

/** A fixed list of tags to pick from; the picks count against [TagSharePool]. */
class ShareTagSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TagGroupView(context, attrs, R.layout.layout_share_tag_select_view) {

    override fun isSelected(tag: String) = TagSharePool.isSelected(tag)
    override fun itemLayout(selected: Boolean) = if (selected) R.layout.item_tag_selecte_selected else R.layout.item_tag_selecte_normal
    override fun onTagClick(tag: String) { if (TagSharePool.toggle(tag)) changed() }

    fun setData(all: List<String>?, selected: List<String>) {
        tags.clear()
        // A null list leaves the view with no tags to offer.
        all?.let { tags.addAll(it) }
        // Picks are marked even if they are not among the offered tags.
        selected.forEach { TagSharePool.select(it) }
        render()
    }

}
