/*
 * ViewModel for the main screen that also implements DataReportInterface, supplying the token,
 * OAID and header that interface reads. Device login chains into getUserInfo, and both publish
 * results through UserInfoManager and the static activation flag. Draft scripts and the version
 * index are posted to LiveData fields for observers. Activation and the risk-login report call
 * their own success callbacks, with isActivationIng marking an activation in flight.
 */
package com.torvenix.retro.viewmodel

import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.bean.DataReportInterface
import com.pelvezo.common.net.data.checkData
import com.pelvezo.common.net.data.checkDataNot401
import com.pelvezo.common.net.interceptor.HttpConfig
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.model.VersionData
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.DraftStore
import com.torvenix.retro.utils.UserInfoManager
import app.core.UserSession
import message.MessageUtil
import logging.Logger

class MainViewModel : BaseBaiduEventUpViewModel(), DataReportInterface {
    var versionData: MutableLiveData<VersionData> = MutableLiveData()
    // 激活中标识
    var isActivationIng: Boolean = false

    /**
     * Fails with a toast only when a ConnectivityManager exists and reports no connected active
     * network; a null service counts as connected.
     */
    override fun checkNet(): Boolean {
        val connectivityManager = ContextCompat.getSystemService(AppContextHolder.context, ConnectivityManager::class.java)
        connectivityManager?.let {
            val networkInfo = it.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnected) {
                MessageUtil.show("请检查网络")
                return false
            }
        }
        return true
    }

    override fun getToken(): String {
        return UserSession.token ?: ""
    }

    override fun getOaid(): String {
        // The empty callback means no extra work when the OAID arrives later; a null result
        // becomes an empty string.
        return UserSession.getOrFetchOaid { } ?: ""
    }

    override fun getHeader(): String {
        return HttpConfig.getHeader()
    }

    /**
     * 设备登录
     */
    override fun deviceLogin() {
        // 如果token不为空直接跳过此流程
        if (!UserSession.token.isNullOrEmpty()) {
            // token不为空时 设备登陆接口不会再调用 此时手动设置激活成功
            DataReportInterface.postActivationRequestSuccess = true
            getUserInfo()
            return
        }
        Logger.log("dev---------设备登录接口调用")
        // isPostActivationRequest is true here, unlike the other requests. On success the returned
        // user is stored before getUserInfo runs, because getUserInfo reads the token from
        // UserSession.userInfo. Failure only logs.
        launchRequest({
            checkDataNot401(ApiClient.deviceLogin()).let {
                it.data?.let {
                    UserInfoManager.updateUserInfo(it)
                }
                // 访问成功后 设置激活成功
                DataReportInterface.postActivationRequestSuccess = true
                Logger.log("dev---------设备号登录成功")
                getUserInfo()
            }
        }, {
            Logger.log("dev-----设备号登录失败" + Gson().toJson(it))
        }, showLoading = false, isPostActivationRequest = true)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // This reads the token from userInfo, not UserSession.token, so an empty one clears the
        // stored user instead of requesting.
        val token = UserSession.userInfo?.token
        if (token.isNullOrEmpty()) {
            UserInfoManager.updateUserInfo(null)
            return
        }
        launchRequest({
            checkData(ApiClient.getUserInfo()).let {
                it.data?.let {
                    UserInfoManager.updateUserInfo(it)
                }
            }
        }, {
            // On failure the cached user is published again, so observers still get a value. If
            // none is cached, nothing is published.
            UserSession.userInfo?.let {
                UserInfoManager.updateUserInfo(it)
            }
        }, showLoading = true)
    }

    val draftScriptBean: MutableLiveData<ScriptSaveModel> = MutableLiveData()
    /**
     * 草稿箱
     */
    fun getDraftScript(){
        // The error handler is empty, so a failed draft read leaves draftScriptBean unchanged.
        launchRequest({
            val data = DraftStore.getDraftScript()
            draftScriptBean.postValue(data)
        }, { })
    }

    /**
     * 获取轮训版本号
     */
    fun getVersionIndex() {
        launchRequest({
            val response = checkData(ApiClient.requestVersionIndex())
            // Only non-null data is posted, so observers keep the last version when the response
            // has none.
            if (response.data != null) {
                versionData.postValue(response.data)
            }
        })
    }

    /**
     * 执行激活请求 不需要传递参数
     */
    override fun postActivation() {
        Logger.log("dev---------激活接口调用")
        // isActivationIng is reset on both the success and failure paths, so it stays true only
        // while the request runs.
        launchRequest({
            // 正在激活中
            isActivationIng = true
            val response = checkDataNot401(ApiClient.postActivation())
            Logger.log("dev---------激活成功" + Gson().toJson(response))
            // 设置激活请求结束
            postActivationRequestSuccess()
            // 激活结束
            isActivationIng = false
        }, {
            isActivationIng = false
            Logger.log("dev-------------------------激活失败" + Gson().toJson(it))
        }, showLoading = false)
    }

    override fun postLoginReport() {
        launchRequest({
            // The response is not used; postLoginReportRequestSuccess runs only after this call
            // returns.
            checkDataNot401(ApiClient.removeRiskLogin())
            // 设置风控接口请求成功
            postLoginReportRequestSuccess()
        }, showLoading = false)
    }
}
