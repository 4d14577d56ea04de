/*
 * Inflated strip holding a status text and a progress view, both switched by setState as the pull
 * goes on.
 */
package com.torvenix.retro.widget.horizontalrefreshlayout.refreshhead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torvenix.retro.R

/** The strip uncovered at the pulled end: a hint while pulling, a spinner while refreshing. */
class LoadingRefreshHeader(context: Context) : FrameLayout(context) {
    private val status: TextView
    private val progress: View

    init {
        LayoutInflater.from(context).inflate(R.layout.common_loading_refresh_header, this, true)
        status = requireViewById(R.id.tv_status)
        progress = requireViewById(R.id.progress_bar)
    }

    /**
     * While refreshing, the spinner shows. Otherwise the spinner is hidden and the text depends on
     * ready, so one of three fixed labels appears.
     */
    fun setState(refreshing: Boolean, ready: Boolean) {
        progress.visibility = if (refreshing) View.VISIBLE else View.GONE
        status.text = if (refreshing) "加载中" else if (ready) "松开加载" else "继续拖动"
    }
}
