package com.torvenix.retro.net

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import message.MessageUtil

class DataService {
    companion object {

        /**
         * 执行带错误处理回调的异步逻辑并在结束后执行结束回调
         *
         * @param block 要异步执行的代码块
         * @param onError 处理错误的回调函数
         * @param onComplete 任务完成后执行的回调函数
         * @param showToast 是否显示错误提示
         */
        fun CoroutineScope.launch(
            block: suspend CoroutineScope.() -> Unit,
            showToast: Boolean = true,
            onError: (Throwable) -> Unit,
            onComplete: () -> Unit
        ): Job = launch {
            // runCatching also catches CancellationException; a cancelled job only runs onComplete
            // and is rethrown, with no toast and no onError.
            runCatching {
                block()
            }.onFailure { exception ->
                if (exception is CancellationException) { onComplete(); throw exception }
                if (showToast) MessageUtil.showToast(exception.message)
                // onComplete runs after onError; if onError throws, onComplete is skipped.
                onError(exception)
                onComplete()  // 在完成回调中，确保总是执行完成操作
            }.onSuccess {
                onComplete()  // 成功执行后也执行完成回调
            }
        }
    }
}
