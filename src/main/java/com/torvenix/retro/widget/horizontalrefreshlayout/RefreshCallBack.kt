/*
 * Called once for each release that starts a refresh; the refresh runs until the layout's
 * onRefreshComplete is called.
 */
package com.torvenix.retro.widget.horizontalrefreshlayout

/** Told when a pull past the left or the right end of a [HorizontalRefreshLayout] is released far enough. */
interface RefreshCallBack {
    fun onLeftRefreshing()
    fun onRightRefreshing()
}
