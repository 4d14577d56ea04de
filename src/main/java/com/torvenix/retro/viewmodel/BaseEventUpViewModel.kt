/*
 * Sends a single tracking event. upEvent wraps the id and action in an EventBean, uploads it
 * inside launchRequest through the ApiService from RetrofitClient, and passes the response to
 * checkData.
 */
package com.torvenix.retro.viewmodel

import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.RetrofitClient
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.EventBean
import com.torvenix.retro.net.ApiService

open class BaseEventUpViewModel : BaseViewModel() {
    /**
     * 上报事件
     */
    fun upEvent(id: String, action: String) {
        launchRequest({
            val apiService =
                RetrofitClient.getInstance(AppContextHolder.context).getDefault(ApiService::class.java)
            val upEvent = apiService.uploadEvent(
                EventBean(
                    id,
                    action
                )
            )
            upEvent.checkData()
        })
    }
}
