/*
 * Turns a download response into a file: a per-download callback writes successful responses to
 * its named file and passes write errors to an optional handler, while failed statuses and failed
 * requests get no further handling.
 */
package com.torvenix.retro.utils.manager

import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.Response

class DownloadManager {
    //这是Flow TODO Flow能否当成LiveData一样使用呢
    //当成LiveData一样使用有没有内存泄露问题啊
    inner class MyDownloadCallback(
        private val fileName: String,
        private val errorHandler: ((Throwable) -> Unit)?
    ) {
        suspend fun onResponse(response: Response) {
            coroutineScope {
                if (response.isSuccessful) {
                    // 文件下载成功
                    flow {
                        // Exceptions thrown while writing are caught and given to errorHandler; if
                        // the handler is null they are dropped, and onResponse still returns
                        // normally.
                        emit(response)
                    }.map { response ->
                        // 将响应内容写入文件
                        ResponseFileWriter.writeResponseToFile(response, fileName)
                    }.catch { e ->
                        // 写入文件失败
                        errorHandler?.invoke(e)
                    }.collect { file ->
                        // 写入文件成功
                        // TODO 可以在这里处理文件路径等
                    }
                } else {
                    // 文件下载失败
                    flow {
                        emit(1)
                    }.collect { _ ->
                        // 可以在这里处理错误代码和消息
                    }
                }
            }
        }

        /**
         * Suspends until its single emitted value is collected, then returns without acting on e.
         */
        suspend fun onFailure(e: IOException) {
            coroutineScope {
                // 文件下载请求发送失败
                flow {
                    emit(1)
                }.collect { _ ->
                    // 可以在这里处理异常
                }
            }
        }
    }

}
