/*
 * BaseViewModel calls showLoading before a request and dismissLoading in finally.
 */
package com.pelvezo.common.basic

/** Shows and hides the loading dialog for a view model's requests. */
interface OnHttpListener {
    fun showLoading(cancelAble: Boolean?, loadingText: String)
    fun dismissLoading()
}
