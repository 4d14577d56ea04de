/*
 * Fetches message lists, single messages and script details from ApiClient through the inherited
 * launchRequest and publishes them to LiveData. Both list loaders report through msgListSuccess,
 * while the detail list sits in a plain field that callers read once that flag turns true.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.MsgDetailBean
import com.torvenix.retro.model.MsgItemBean
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.net.ApiClient

class MsgViewModel : BaseFileViewModel() {

    var orderMsgList = MutableLiveData<List<MsgItemBean>>()
    /**
     * Both loadMainMsgList and getDetailMsgList post to this flag, so an observer cannot tell
     * which request finished.
     */
    var msgListSuccess = MutableLiveData<Boolean>()

    var msgDetailList: MutableList<MsgDetailBean> = mutableListOf()

    var msgDetailBean = MutableLiveData<MsgDetailBean>()

    var scriptBean = MutableLiveData<ScriptBean>()

    // isShow 是否展示Loading
    fun loadMainMsgList(isShow: Boolean?) {
        // With no token, or an empty one, nothing is requested and no flag is posted.
        UserSession.userInfo?.token?.let {
            if (it.isEmpty()) {
                return
            }
            launchRequest({
                ApiClient.getMainMsgList().checkData().data?.let {
                    orderMsgList.postValue(it)
                }
                // Success is posted even when data is null, which leaves orderMsgList at its
                // previous value.
                msgListSuccess.postValue(true)
            }, onError = {
                msgListSuccess.postValue(false)
            }, showLoading = isShow == true)
        }
    }

    fun getDetailMsgList() {
        launchRequest({
            msgDetailList = ApiClient.getDetailMsgList().checkData().data as MutableList<MsgDetailBean>
            msgListSuccess.postValue(true)
        }, onError = {
            msgListSuccess.postValue(false)
        })
    }

    fun loadMsgDetail(id: String) {
        launchRequest({
            ApiClient.getMsgDetail(id).checkData().data?.let {
                msgDetailBean.postValue(it)
            }
        }, onError = {})
    }

    fun loadScriptDetailInfo(templateId: String?) {
        // A null or empty id returns before any request is made.
        if (templateId.isNullOrEmpty()) {
            return
        }
        launchRequest({
            scriptBean.postValue(ApiClient.getScriptDetail(templateId).checkData().data)
        })
    }
}
