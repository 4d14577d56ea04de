/*
 * Runs a two-stage report chain: a login report (status 1), then a login-and-pay report (status
 * 2). queryLoginReportStatus is the entry point. When the server answers 200, it posts the report.
 * When the server answers 400, it records the login locally and moves on to
 * queryLoginAndPayReportStatus. AppPrefs flags stop repeat queries once a stage is known done, and
 * retryCount caps how often either stage is queried. upEvent is a separate, single event upload.
 */
package com.torvenix.retro.viewmodel

import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.RetrofitClient
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.EventBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.net.ApiService
import com.torvenix.retro.utils.ChannelUtil
import kotlinx.coroutines.delay
import logging.Logger
import app.core.AppPrefs

open class BaseBaiduEventUpViewModel : BaseViewModel() {

    /**
     * Both stages share this counter, and nothing here resets it. Once it passes 3, both query
     * methods return without sending a request.
     */
    private var retryCount: Int = 0

    fun getHomeConfig() {
    }

    private fun postLoginAndPayReportStatus() {
        /**
         * 登录且支付上报 状态值：2
         */
        launchRequest({
            val postReportStatus = ApiClient.postReportStatus(2)
        })
    }

    fun postLoginReportStatus(isPay: Boolean) {
        /**
         * 登录上报 状态值：1
         */
        launchRequest({
            // After posting, the status is queried again, so a 400 answer can carry the chain on
            // to the pay stage.
            val postReportStatus = ApiClient.postReportStatus(1)
            queryLoginReportStatus(isPay)
        })
    }

    fun queryLoginAndPayReportStatus(isPay: Boolean) {
        // Starting from retryCount 0, repeated 402 answers with isPay allow queries at counts 0,
        // 1, 2 and 3. The fifth call sees 4 and stops.
        if (AppPrefs.getLoginAndPay() || retryCount > 3) {
            Logger.log("dev---------登录且支付上报了过了---本地拦截")
            return
        }
        launchRequest({
            val queryReportStatus = ApiClient.queryReportStatus(2)
            val data = queryReportStatus.checkData().data
            data?.let {
                /*
                * 400-刚确认上报过了---跳过上报接口
                * code 200 去上报
                * code 402 且已支付---2秒后轮询
                */
                if (it.code == 400) {
                    Logger.log("dev---------刚确认登录且支付上报了")
                    AppPrefs.setPhoneLoggedInPay()
                } else if (it.code == 200) {
                    Logger.log("dev---------登录且支付 去上报")
                    postLoginAndPayReportStatus()
                } else if (it.code == 402&&isPay) {
                    // This runs inside the request's suspend block, so the two-second wait
                    // suspends the coroutine instead of blocking the thread.
                    delay(2000)
                    Logger.log("dev---------登录且支付轮询ing")
                    retryCount += 1
                    queryLoginAndPayReportStatus(true)
                } else {
                    Logger.log("dev---------登录且支付无需上报")
                }
            }

        })
    }

    /** Starts the login (and, when [isPay], pay) report chain. */
    fun uploadPayEvent(isPay: Boolean) = queryLoginReportStatus(isPay)

    fun queryLoginReportStatus(isPay: Boolean) {
        val resolveChannel = ChannelUtil.resolveChannel(AppContextHolder.context)
        // Reports go out only for channels whose name contains pbd1, pbd2 or pbd3. Any other
        // channel ends the chain here.
        if (!(resolveChannel.contains("pbd1") || resolveChannel.contains("pbd2") || resolveChannel.contains("pbd3"))) {
            Logger.log("dev-------------不在推送渠道")
            return
        }
        Logger.log("dev---------查询次数${retryCount}")
        if (retryCount > 3) return
        // If a login is already recorded in AppPrefs, the status 1 query is skipped and the chain
        // goes straight to the pay stage.
        if (AppPrefs.getLogin()) {
            Logger.log("dev----------登录上报过了---本地拦截")
            queryLoginAndPayReportStatus(isPay)
            return
        }
        launchRequest({
            val queryReportStatus = ApiClient.queryReportStatus(1).checkData()
            val data = queryReportStatus.data
            data?.let {
                /*
                * 400-刚确认上报过了---跳过上报接口
                * code 200 登录上报
                * code 404 暂不处理
                */
                if (it.code == 400) {
                    Logger.log("dev---------刚确认登录上报了")
                    AppPrefs.setPhoneLoggedIn()
                    // This counts toward the same cap as the pay polling, so each confirmed login
                    // leaves one fewer pay query.
                    retryCount += 1
                    queryLoginAndPayReportStatus(isPay)
                } else if (it.code == 200) {
                    Logger.log("dev---------我要去登录上报了")
                    postLoginReportStatus(isPay)
                } else if (it.code == 404) {
                    Logger.log("dev---------暂不处理${queryReportStatus.msg}")
                } else {
                    //无上报
                    AppPrefs.setPhoneLoggedIn()
                    Logger.log("dev---------登录无需上报${queryReportStatus.msg}")
                }
            }
        })
    }

    /**
     * 上报事件
     */
    fun upEvent(eventId: String, action: String) {
        // Builds the service from RetrofitClient on every call, then sends one EventBean carrying
        // eventId and action.
        launchRequest({
            val apiService = RetrofitClient.getInstance(AppContextHolder.context)
                .getDefault(ApiService::class.java)
            val upEvent = apiService.uploadEvent(
                EventBean(
                    eventId, action
                )
            )
            upEvent.checkData()
        })
    }
}
