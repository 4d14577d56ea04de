/*
 * Drives a member-package purchase from order creation to confirmed payment. createThirdOrder
 * creates an order for the selected package, then requestThirdPay fetches a pay URL that
 * launchThirdPay opens. getOrderStatus later polls the stored order until it is paid or three
 * checks have failed. On success, getUserInfo refreshes the member data and posts paySuccess.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.net.RetrofitClient
import com.pelvezo.common.net.data.checkData
import com.pelvezo.common.net.data.checkDataNot40022
import com.torvenix.retro.model.CreateOrderBean
import com.torvenix.retro.model.MemberPackageBean
import com.torvenix.retro.model.OrdersInfoBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.net.ApiService
import com.torvenix.retro.utils.UserInfoManager
import kotlinx.coroutines.delay
import logging.Logger
import message.MessageUtil
import payment.ThirdPayHelper
import app.core.UserSession

class PayPopViewModel : BaseBaiduEventUpViewModel() {
    var selectPayPackageBean: MemberPackageBean? = null
    var createOrderBean: CreateOrderBean? = null
    /**
     * Counts status checks in the current polling run, and persists across recursive
     * getOrderStatus calls. It resets to 0 on success or after the third failed check.
     */
    private var retryCount = 0
    /**
     * True from launching the third-party payment until the next getOrderStatus call clears it.
     */
    var toThirdPay = false
    // 支付成功
    var paySuccess = MutableLiveData<Boolean>()
    // 检查未支付
    var unPayInfo = MutableLiveData<OrdersInfoBean>()
    var showError = MutableLiveData<String>()

    fun getOrderStatus() {
        toThirdPay = false
        // Does nothing until createThirdOrder has stored an order.
        createOrderBean?.let { createOrder ->
            retryCount++
            launchRequest(block = {
                val simpleBean = RetrofitClient.getInstance(AppContextHolder.context).getDefault(ApiService::class.java).getOrderStatus(createOrder.rid ?: "").checkData().data
                simpleBean?.let {
                    // Status "2" counts as paid. If the status body is null, nothing is posted and
                    // the count stays raised.
                    if (it.status == "2"){ // 支付成功
                        retryCount = 0
                        uploadPayEvent(true)
                        getUserInfo()
                    } else {
                        // The first call makes retryCount 1 and the second makes it 2, each
                        // waiting 1500 ms. The third call reaches 3, so it gives up after about 3
                        // seconds of waiting.
                        if (retryCount >= 3){
                            retryCount = 0
                            MessageUtil.showMessage("支付失败，如果已支付，请联系客服")
                            paySuccess.postValue(false)
                        } else {
                            // The delay runs inside the request coroutine, and the recursive call
                            // then launches a fresh request.
                            delay(1500)
                            getOrderStatus()
                        }
                    }
                }

            }, showLoading = true)
        }
    }

    fun getUserInfo() {
        val token = UserSession.token
        // With no token, paySuccess is never posted, not even after a confirmed payment.
        if (!token.isNullOrEmpty()){
            launchRequest(block = {
                val userInfo = RetrofitClient.getInstance(AppContextHolder.context).getDefault(ApiService::class.java).getMemberInfo().checkData().data
                userInfo?.let {
                    // paySuccess is posted true even when the member info comes back null.
                    UserInfoManager.updateUserInfo(it)
                }
                paySuccess.postValue(true)
            })
        }
    }

    fun launchThirdPay(payUrl: String) {
        toThirdPay = true
        ThirdPayHelper.pay(payUrl)
    }

    fun createThirdOrder() {
        // The order is created from the selected package id, using "" if none is selected.
        launchRequest(block = {
            val baseResponse = ApiClient.createOrder(selectPayPackageBean?.id ?: "").checkDataNot40022()
            if (baseResponse.code == 40022) {
                // A 40022 response only surfaces its message, and no payment is requested.
                showError.postValue(baseResponse.msg)
            } else {
                createOrderBean = baseResponse.data
                // The created order is kept so that getOrderStatus can poll it by rid.
                requestThirdPay(createOrderBean?.rid)
            }
        }, showLoading = true)
    }


    fun requestThirdPay(order_num: String?) {
        launchRequest(block = {
            ApiClient.requestPay(order_num).checkData().data?.let {
                Logger.log("dev-----------订单号---$order_num" )
                // A missing URL is passed on as an empty string.
                launchThirdPay(it.payUrl ?: "")
            }
        })
    }

    fun fetchUnPayInfo() {
        val token = UserSession.token
        if (!token.isNullOrEmpty()){
            // Posts the unpaid-order info only for a logged-in session.
            launchRequest(block = {
                unPayInfo.postValue(RetrofitClient.getInstance(AppContextHolder.context).getDefault(ApiService::class.java).getUnpaidTotal().checkData().data)
            })
        }
    }
}
