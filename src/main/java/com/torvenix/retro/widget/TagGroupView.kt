/*
 * Draws a list of tag strings as chips inside the tag_flow_layout of an inflated container layout,
 * with an optional trailing custom chip, and leaves the selection rules to subclasses through
 * isSelected, itemLayout and onTagClick. A subclass fills tags and then calls render to rebuild
 * every chip. When a tap changes its selection, it calls changed, which re-renders and then
 * notifies the selected-tags listener before the state-change listener. A tap on the custom chip
 * goes only to the custom-item listener and never touches the selection.
 */
package com.torvenix.retro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenix.retro.R

/** Tag chips in a wrapping row (the four tag views): subclasses say which chips are selected and what a tap does. */
abstract class TagGroupView(context: Context, attrs: AttributeSet?, container: Int) : LinearLayout(context, attrs) {
    protected val tags = mutableListOf<String>()
    private val flow: ViewGroup
    private var onSelected: ((List<String>) -> Unit)? = null
    private var onStateChange: (() -> Unit)? = null
    private var onCustomClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(container, this, true)
        // The container layout must hold tag_flow_layout, because requireViewById throws when the
        // id is missing.
        flow = requireViewById(R.id.tag_flow_layout)
    }

    protected abstract fun isSelected(tag: String): Boolean
    protected abstract fun itemLayout(selected: Boolean): Int
    /** Layout and text of the trailing "add" chip, or null for none. */
    protected open fun customItem(): Pair<Int, String>? = null
    protected open fun onTagClick(tag: String) {}

    /**
     * Keeps the order of tags, not the order in which tags were tapped.
     */
    fun getSelectedTags(): List<String> = tags.filter { isSelected(it) }
    /**
     * Returns a copy, so callers can't change the view's list.
     */
    fun getAllTags(): List<String> = tags.toList()
    fun setOnTagSelectedListener(listener: (List<String>) -> Unit) { onSelected = listener }
    fun setOnSelectionStateChangeListener(listener: () -> Unit) { onStateChange = listener }
    fun setOnCustomItemClickListener(listener: () -> Unit) { onCustomClick = listener }

    /** Selects [name] as a tap would, when this view shows it unselected. */
    fun selectTagByName(name: String, from: String) {
        // Goes through onTagClick so that the subclass's limit and the listeners apply just as for
        // a real tap. A name that is not shown, or is already selected, does nothing.
        if (name in tags && !isSelected(name)) onTagClick(name)
    }

    protected fun render() {
        // Every chip is rebuilt, so each chip's layout always matches the current isSelected
        // answer.
        flow.removeAllViews()
        tags.forEach { tag -> addItem(itemLayout(isSelected(tag)), tag) { onTagClick(tag) } }
        customItem()?.let { (layout, text) -> addItem(layout, text) { onCustomClick?.invoke() } }
    }

    private fun addItem(layout: Int, text: String, click: () -> Unit) {
        // Inflated with the flow as parent only for its layout params, then added explicitly
        // below.
        val item = LayoutInflater.from(context).inflate(layout, flow, false)
        // Every chip layout, the custom one included, must contain tv_tag_name.
        item.requireViewById<TextView>(R.id.tv_tag_name).text = text
        item.setOnClickListener { click() }
        flow.addView(item)
    }

    /**
     * Subclasses call this only after their selection has actually changed.
     */
    protected fun changed() {
        render()
        onSelected?.invoke(getSelectedTags())
        onStateChange?.invoke()
    }
}
