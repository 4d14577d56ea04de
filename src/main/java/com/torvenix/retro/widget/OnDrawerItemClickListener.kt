package com.torvenix.retro.widget

/**
 * 抽屉项点击回调
 */
interface OnDrawerItemClickListener {
    /**
     * 当抽屉中的某个项被点击时调用
     * @param itemId 被点击的项ID
     */
    fun onDrawerItemClick(itemId: Int)
}
