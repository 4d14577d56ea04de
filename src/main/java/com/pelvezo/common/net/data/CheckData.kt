/*
 * Turns BaseResponse envelopes into results or exceptions. Every path ends in checkDataNot401,
 * which passes only code 200 and throws ApiException for anything else. Each variant first sets
 * one code aside: 401 also calls clearUserInfo when a token is stored, while 40022 and 402 are
 * returned to the caller. The file annotation makes Java see these as static methods of CheckData.
 */
@file:JvmName("CheckData")

package com.pelvezo.common.net.data

import app.core.UserSession
import com.torvenix.retro.utils.UserInfoManager
import message.MessageUtil

/** A non-success answer of the server: [code] and its message. */
class ApiException(val code: Int, message: String?) : RuntimeException(message)

/** Returns a success answer; otherwise throws ApiException, after clearing a stored user on 401 so the app shows logged out. */
fun <T> checkData(api: BaseResponse<T>): BaseResponse<T> {
    /**
     * Cleared only when a token exists; the ApiException is thrown in every case.
     */
    if (api.code == BaseResponse.NOT_LOGIN && !UserSession.token.isNullOrEmpty()) UserInfoManager.clearUserInfo()
    return checkDataNot401(api)
}

/**
 * Extension form. Its JVM name keeps it apart from the top-level checkData, which has the same JVM
 * signature.
 */
@JvmName("checkDataExt")
fun <T> BaseResponse<T>.checkData(): BaseResponse<T> = checkData(this)

/** As checkData, but a 401 leaves the stored user alone. */
fun <T> checkDataNot401(api: BaseResponse<T>): BaseResponse<T> =
    if (api.code == BaseResponse.SUCCESS) api else throw ApiException(api.code, api.msg)

/** As checkData, but an order refusal (40022) is returned for the caller to show. */
fun <T> BaseResponse<T>.checkDataNot40022(): BaseResponse<T> = if (code == BaseResponse.ORDER_REFUSED) this else checkData()

/** As checkData, but "payment needed" (402) shows its message and is returned without data. */
fun <T> BaseResponse<T>.checkDataNotPay(): BaseResponse<T> {
    // Example: code 402 shows msg as a toast and returns the envelope unchanged, with no
    // exception. Any other code goes through checkData.
    if (code != BaseResponse.NEED_PAY) return checkData()
    MessageUtil.show(msg)
    return this
}
