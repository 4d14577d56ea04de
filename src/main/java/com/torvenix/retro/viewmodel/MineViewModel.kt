/*
 * Fetches the user's scripts, script count, single script details and profile, and publishes them
 * through LiveData or UserInfoManager. The list and profile requests first check that a session
 * token exists.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import com.google.gson.Gson
import com.pelvezo.base.bean.SimpleBean
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.UserInfoManager
import logging.Logger

class MineViewModel : BaseEventUpViewModel() {

    var scriptBeanList = MutableLiveData<List<ScriptSaveModel>>()

    var scriptCountBean = MutableLiveData<SimpleBean>()

    var scriptBean=MutableLiveData<ScriptBean>()

    /**
     * A null or empty id makes no request; otherwise the whole response is logged as JSON before
     * its data is posted.
     */
    fun getScriptDetailInfo(scriptId: String?){
        scriptId.takeIf { !it.isNullOrEmpty()}?.let {
            launchRequest({
                val data= ApiClient.getScriptDetail(it).checkData()
                Logger.log("dbg--------"+ Gson().toJson(data))
                scriptBean.postValue(data.data)

            })
        }
    }
    fun getMineScript() {
        UserSession.userInfo?.let {
            it.token.takeIf { !it.isNullOrEmpty() }?.let {
                launchRequest({
                    // Page 1 with size 10000 fetches the list in one call; the count request runs
                    // on its own and may finish before or after the list is posted.
                    val bean = ApiClient.getScriptList(1, 10000).checkData()
                    getMineScriptCount()
                    scriptBeanList.postValue(bean.data)
                },{
                })

            }
        }

    }

    fun getMineScriptCount() {
        launchRequest({
            val bean = ApiClient.getScriptCount().checkData()
            scriptCountBean.postValue(bean.data)
        },{
        })
    }

    /**
     * With null user info, this?.token is null and takeIf yields null, so the run block calls
     * updateUserInfo(null); a failed request reuses the cached session user instead.
     */
    fun getUserInfo(){
        UserSession.userInfo.apply {
            this?.token.takeIf { !it.isNullOrEmpty() }?.let {
                launchRequest({
                    ApiClient.getUserInfo().checkData().data?.let {
                        UserInfoManager.updateUserInfo(it)
                    }
                },{
                    //失败 使用缓存
                    UserSession.userInfo?.let {
                        UserInfoManager.updateUserInfo(it)
                    }
                },true)
            }?:run {
                //没有token
                UserInfoManager.updateUserInfo(null)
            }
        }
    }
}
