/*
 * Generic JSON envelope with a default for every field, so a missing code reads as 0, which
 * CheckData treats as failure.
 */
package com.pelvezo.common.net.data

/**
 * The envelope of every ApiService answer: `code` 200 is success, 401 a missing or dead token,
 * 402 a call that needs payment, 40022 an order that may not be placed.
 */
data class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    companion object {
        const val SUCCESS = 200
        const val NOT_LOGIN = 401
        const val NEED_PAY = 402
        const val ORDER_REFUSED = 40022
    }
}
