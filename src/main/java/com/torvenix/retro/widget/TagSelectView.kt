/*
 * Tag picker with a title, which keeps its own list of selected tags, with the title and limit
 * read from XML attributes. setData replaces both lists and redraws without notifying anyone. A
 * tap goes through onTagClick, which applies the limit and then calls changed.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.torvenix.retro.R

/** A titled choice among tags (attrs tagTitle, maxSelectCount: 1 = picking one replaces the other). */
class TagSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TagGroupView(context, attrs, R.layout.layout_tag_select_view) {
    private val selected = mutableListOf<String>()
    private val max: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TagSelectView)
        requireViewById<TextView>(R.id.tv_title).text = a.getString(R.styleable.TagSelectView_tagTitle)
        // When the attribute is absent, the limit defaults to 1.
        max = a.getInt(R.styleable.TagSelectView_maxSelectCount, 1)
        a.recycle()
    }

    override fun isSelected(tag: String) = tag in selected
    override fun itemLayout(selected: Boolean) = if (selected) R.layout.item_tag_selected else R.layout.item_tag_normal

    override fun onTagClick(tag: String) {
        // A tap on a selected tag always unselects it, whatever the limit.
        if (!selected.remove(tag)) {
            // With a limit of 1 the old choice is replaced. With a larger limit a tap past it is
            // ignored silently, without changed. For example, with max 3 and [a, b, c] selected, a
            // tap on d leaves everything as it is. A limit of 0 or less blocks every new
            // selection.
            if (max == 1) selected.clear() else if (selected.size >= max) return
            selected.add(tag)
        }
        changed()
    }

    fun setData(all: List<String>, selected: List<String>) {
        tags.clear()
        tags.addAll(all)
        this.selected.clear()
        // Selected names that are not among all are dropped. render is used instead of changed, so
        // listeners hear nothing of data set in code.
        this.selected.addAll(selected.filter { it in all })
        render()
    }
}
