/*
 * Base activity that sets a data-binding root as content, styles the system bars with ImmersionBar
 * and then runs the page hooks. The first TitleBar found in the view tree is handed to
 * ImmersionBar.setTitleBar. One ProgressDialog is created on first use, reused for every later
 * loading call, and dismissed in onDestroy.
 */
package com.pelvezo.common.basic

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelvezo.base.BaseActivity
import com.pelvezo.base.TitleBar

/**
 * Inflates [block] as the content view, sets up the status bar, then [initialize] runs the hooks
 * in order: initView, onInitEvents, observeData, loadData.
 */
abstract class BaseBindingActivity<VB : ViewDataBinding>(open val block: (LayoutInflater) -> VB) : BaseActivity() {
    lateinit var binding: VB
    open val handler: Handler = Handler(Looper.getMainLooper())
    private var savedState: Bundle? = null
    @Suppress("DEPRECATION")
    private var loadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so that initialize, which subclasses may override, can pass it on to initView.
        savedState = savedInstanceState
        binding = block(layoutInflater)
        setContentView(binding.root)
        // The bars are styled before initialize, so a hook that calls setStatusBarDarkFont
        // overrides these defaults.
        createImmersionBar().init()
        // Depth-first search in child order, so the first TitleBar wins; if there is none, this
        // step is skipped.
        findTitleBar(binding.root)?.let { ImmersionBar.setTitleBar(this, it) }
        initialize()
    }

    open fun initialize() {
        initView(savedState)
        onInitEvents()
        observeData()
        loadData()
    }

    open fun initView(savedInstanceState: Bundle?) {}
    open fun onInitEvents() {}
    open fun observeData() {}
    open fun loadData() {}
    open fun onRetry() {}

    open fun createImmersionBar(): ImmersionBar = ImmersionBar.with(this)
        .statusBarDarkFont(isStatusBarDarkFont())
        .navigationBarColor(android.R.color.white)
        .autoDarkModeEnable(true, 0.2f)

    open fun isStatusBarDarkFont(): Boolean = true

    open fun setStatusBarDarkFont(darkFont: Boolean) {
        // Starts again from createImmersionBar, so the other defaults are applied again with only
        // the font changed.
        createImmersionBar().statusBarDarkFont(darkFont).init()
    }

    /** True for sheet and dialog pages: the window fills the screen and the page draws its own backdrop. */
    fun setFullScreen(fullScreen: Boolean) {
        // False does nothing; an earlier full-screen layout is not undone.
        if (fullScreen) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun getBundle(): Bundle? = intent.extras

    @Suppress("DEPRECATION")
    fun showLoadingDialog(cancelAble: Boolean?, loadingText: String = "加载中...") {
        // Skipped once the page is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: ProgressDialog(this).also { loadingDialog = it }
        dialog.setMessage(loadingText)
        // Null counts as cancelable; only false stops the back key from dismissing the dialog.
        dialog.setCancelable(cancelAble != false)
        // A second call while the dialog is showing only changes its message.
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity's own teardown runs.
        hideLoadingDialog()
        super.onDestroy()
    }

    private fun findTitleBar(view: View): TitleBar? =
        view as? TitleBar ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { findTitleBar(it) }
}
