/*
 * A process-wide selection of tag names, kept in insertion order and shared by every caller, with
 * an optional total limit. reset restores an empty set with no limit.
 */
package com.torvenix.retro.widget

import message.MessageUtil

/** One selection (tag names) shared by the tag views of the tag screen, with a total limit. */
object TagSharePool {
    private val selected = linkedSetOf<String>()
    private var max = Int.MAX_VALUE

    fun setTotalMaxSelect(max: Int) { this.max = max }
    fun getTotalMaxSelect() = max
    /**
     * Does not check the limit, so the pool can start with more names than max.
     */
    fun initSelectedTagNames(names: List<String>) { selected.clear(); selected.addAll(names) }
    fun getCurrentSelected() = selected.size
    fun reset() { selected.clear(); max = Int.MAX_VALUE }
    fun isSelected(name: String) = name in selected

    /** Unselects a selected [name] or selects it; false (with a toast) when the limit is reached. */
    fun toggle(name: String): Boolean {
        // Unselecting always succeeds and is never limited.
        if (selected.remove(name)) return true
        if (selected.size >= max) {
            MessageUtil.show("最多选择${max}个标签")
            return false
        }
        // Always true here, since the name was just found absent.
        return selected.add(name)
    }

    /**
     * Never unselects: an already selected name returns true without toggling.
     */
    fun select(name: String) = name in selected || toggle(name)
}
