/*
 * View model base whose launchRequest runs a suspend block with optional loading dialog, error
 * handling and activation report. The loading listener is set by the owning screen, as
 * BaseAppBVMFragment does, and may be null, in which case nothing is shown. Work runs in
 * viewModelScope, so it is cancelled when the view model is cleared. factoryFor lets a screen
 * build the instance itself and still store it in a ViewModelProvider.
 */
package com.pelvezo.common.basic

import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelvezo.common.bean.DataReportInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import message.MessageUtil

open class BaseViewModel : ViewModel(), LifecycleObserver {
    private var httpListener: OnHttpListener? = null

    fun setOnHttpListener(listener: OnHttpListener?) {
        httpListener = listener
    }

    /**
     * Runs [block] in viewModelScope on the main thread. A failure goes to [onError] (and, with
     * [showErrorMsg], its message to a toast); [showLoading] shows the listener's loading dialog
     * with [showMsg] for the length of the call. With [isPostActivationRequest] a success goes on
     * with the activation report of a [DataReportInterface] view model.
     */
    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        showLoading: Boolean = false,
        showErrorMsg: Boolean = false,
        cancelAble: Boolean = true,
        showMsg: String = "加载中...",
        isPostActivationRequest: Boolean = false,
    ): Job = viewModelScope.launch {
        if (showLoading) httpListener?.showLoading(cancelAble, showMsg)
        try {
            block()
            // Runs only after block returns normally, and only for a view model that is a
            // DataReportInterface. A failure inside the report is caught below like any other.
            if (isPostActivationRequest) (this@BaseViewModel as? DataReportInterface)?.postActivationRequest()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("BaseViewModel", "request failed", e)
            if (showErrorMsg) MessageUtil.show(e.message)
            onError?.invoke(e)
        } finally {
            // finally also runs on cancellation, so the dialog closes even when the scope is
            // cleared mid-request.
            if (showLoading) httpListener?.dismissLoading()
        }
    }

    /** The same, written as `launchRequest { … }`. */
    fun launchRequest(block: suspend CoroutineScope.() -> Unit): Job = launchRequest(block, null)

    companion object {
        /** A factory that hands ViewModelProvider the given instance. */
        fun factoryFor(vm: BaseViewModel): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        }
    }
}
