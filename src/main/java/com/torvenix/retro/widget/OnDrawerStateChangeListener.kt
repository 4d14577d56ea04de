package com.torvenix.retro.widget

/**
 * 抽屉状态变化回调
 */
interface OnDrawerStateChangeListener {
    /**
     * 抽屉状态变化时调用
     * @param isOpen 是否打开，true表示打开，false表示关闭
     */
    fun onDrawerOpened(isOpen: Boolean)
}
