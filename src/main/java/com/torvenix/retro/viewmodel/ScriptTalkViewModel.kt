/*
 * Backs a chat screen for one script, with REST calls through ApiClient and results published as
 * LiveData. Messages sit in the plain chatList, and refreshState tells observers when to re-read
 * it. loadTalkMsgList must fill chatList before loadHistoryMsg can page, because paging uses the
 * first entry's id. sendMsg posts 1 while a reply is pending, then 2 once sendMsgReply is set.
 * Both background and profile updates may upload an image first, cache its URL against the local
 * Uri, then save. A background update always ends in saveScriptUserSetting.
 */
package com.torvenix.retro.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.net.data.checkData
import com.pelvezo.common.net.data.checkDataNotPay
import com.torvenix.retro.model.ChatMessage
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.ScriptUserInfoBean
import com.torvenix.retro.model.UserInfoUpdateBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.ImageFileHelper
import com.torvenix.retro.utils.LocalImageCache
import com.torvenix.retro.utils.UserInfoManager
import message.MessageUtil
import app.core.UserSession
import bus.MessageBus
import event.EventKeys
import listutil.ListUtils
import kotlinx.coroutines.async

class ScriptTalkViewModel : BaseFileViewModel() {
    val refreshState = MutableLiveData<Int>() //0.更新消息列表 1.等待回复 2.回复成功
    /**
     * Not observable: changes reach the UI only when refreshState is posted.
     */
    val chatList = mutableListOf<ChatMessage>()
    val historyChatList = MutableLiveData<MutableList<ChatMessage>>()
    val scriptTipList = MutableLiveData<MutableList<String>>()
    var scriptBean = MutableLiveData<ScriptBean>()
    var simpleScriptBean = MutableLiveData<ScriptBean>()
    var scriptUserInfoBean = MutableLiveData<ScriptUserInfoBean>()
    var sendMsgReply: String? = null
    var updateInfoSuccess = MutableLiveData<Boolean>()

    // 添加消息到列表
    fun addUserMessage(text: String) {
        // The message is added locally only; there is no server call and no refreshState change,
        // so the caller must refresh the view itself.
        chatList.add(
            ChatMessage("msg", text, "")
        )
    }


    fun loadHistoryMsg(scriptId: String?) {
        // With no loaded messages there is no cursor, so observers get null, the same as for "no
        // more history".
        if (chatList.isNullOrEmpty()) {
            historyChatList.postValue(null)
            return
        }
        // The first message's id is sent as the cursor for the history request; a message without
        // an id, such as a local one, stops paging.
        val historyId = chatList[0].id
        if (historyId.isNullOrEmpty()) {
            historyChatList.postValue(null)
            return
        }
        launchRequest({
            val response = ApiClient.getHistoryMsg(
                scriptId, historyId
            ).checkData()
            // An empty page is published as null, so observers treat "empty" and "failed" alike.
            if (response.data.isNullOrEmpty()) {
                historyChatList.postValue(null)
            } else {
                historyChatList.postValue(response.data)
            }
        }, {
            historyChatList.postValue(null)
        })
    }

    fun loadScriptDetail(scriptId: String?, isSimple: Boolean? = false) {
        if (scriptId.isNullOrEmpty()) return
        launchRequest({
            val response =
                ApiClient.getScriptDetail(scriptId).checkData()
            // isSimple is nullable, and only true selects simpleScriptBean; false and null both
            // update scriptBean.
            if (isSimple == true) {
                simpleScriptBean.postValue(response.data)
            } else {
                scriptBean.postValue(response.data)
            }
        })
    }

    fun loadScriptTipList(msg: String?) {
        launchRequest({
            val response =
                ApiClient.getScriptTipList(msg).checkData()
            // An empty tip list is posted as null, matching the failure handler below.
            if (ListUtils.isEmpty(response.data)) {
                scriptTipList.postValue(null)
            } else {
                scriptTipList.postValue(response.data)
            }
        }, {
            scriptTipList.postValue(null)
        })
    }

    fun loadScriptUserSetting(scriptId: String?) {
        if (scriptId.isNullOrEmpty()) return
        launchRequest({
            val response = ApiClient.getScriptUserSetting(
                scriptId
            ).checkData()
            scriptUserInfoBean.postValue(response.data)
        })
    }

    fun loadTalkMsgList(scriptId: String?) {
        launchRequest({
            val response = ApiClient.getTalkMsgList(scriptId).checkData()
            // The list is cleared even when the response is empty. State 0 is set only when
            // messages were added, at once, so the list is rebound before its next layout.
            chatList.clear()
            if (response.data.isNullOrEmpty()) return@launchRequest
            chatList.addAll(response.data!!)
            refreshState.value = 0
        })
    }

    fun saveScriptUserSetting(bean: ScriptUserInfoBean?) {
        // This check covers both a null bean and a missing role_id, which is why bean!! below
        // cannot throw.
        if (bean?.role_id.isNullOrEmpty()) {
            MessageUtil.showToast("请退出剧本后，重试")
            return
        }
        launchRequest({
            val response = ApiClient.saveScriptUserSetting(bean!!).checkData()
            // The bus event is posted before scriptUserInfoBean, so listeners on other screens are
            // told about the change as well.
            MessageBus.get(EventKeys.script_user_info_refresh).post(true)
            scriptUserInfoBean.postValue(response.data)
        })
    }

    fun sendMsg(
        scriptId: String?,
        msg: String?,
        userInput: Boolean?
    ) {
        // The model is read from the session when the call is made, not inside the request, and
        // may be null.
        val model = UserSession.userInfo?.model
        launchRequest({
            refreshState.postValue(1)
            val response = ApiClient.sendMessage(
                scriptId, model, msg, userInput
            ).checkDataNotPay()
            // The reply is stored before state 2 is posted, so observers can read sendMsgReply
            // when they see 2. A failure clears it to null, so 2 with a null reply means no
            // answer.
            sendMsgReply = response.data?.reply
            refreshState.postValue(2)
        }, {
            sendMsgReply = null
            refreshState.postValue(2)
        })
    }

    fun updateUserBgInfo(
        scriptId: String?,
        selectIndex: Int,
        imgUri: Uri?,
        userBg: String?
    ) {
        if (scriptId.isNullOrEmpty()) {
            MessageUtil.showToast("请退出剧本后，重试")
            return
        }
        launchRequest({
            val bean = ScriptUserInfoBean()
            bean.role_id = scriptId
            // Index 0 clears the background by saving an empty userBg. A non-zero index reuses
            // userBg if there is no new image, and uploads if there is one. With a non-zero index
            // and both imgUri and userBg null, no branch runs and nothing is posted.
            if (selectIndex == 0) {
                bean.userBg = ""
                // This starts a second request. Its success shows up in scriptUserInfoBean, not
                // updateInfoSuccess, which this method only sets to false.
                saveScriptUserSetting(bean)
            } else if (imgUri == null && userBg != null) {
                bean.userBg = userBg
                saveScriptUserSetting(bean)
            } else if (imgUri != null) {
                // 新图片，需上传
                val file = ImageFileHelper.getFile(AppContextHolder.context, imgUri)
                val imgUrl = if (file != null && file.exists()) {
                    uploadImage(imgUri)
                } else null
                // A missing file and a failed upload end the same way: false and a toast, with
                // nothing saved.
                if (imgUrl.isNullOrEmpty()) {
                    updateInfoSuccess.postValue(false)
                    MessageUtil.showToast("背景上传失败，请稍后重试")
                    return@launchRequest
                }
                // 缓存图片
                LocalImageCache.saveLocalUri(imgUrl, imgUri)
                bean.userBg = imgUrl
                saveScriptUserSetting(bean)
            }
        })
    }

    fun updateUserInfo(
        imgUri: Uri?,
        bean: UserInfoUpdateBean
    ) {
        launchRequest({
            try {
                if (imgUri != null) {
                    // 新图片，需上传
                    val imgUrlDeferred = async {
                        val file = ImageFileHelper.getFile(AppContextHolder.context, imgUri)
                        if (file != null && file.exists()) {
                            uploadImage(imgUri)
                        } else null
                    }

                    val imgUrl = imgUrlDeferred.await()

                    if (imgUrl.isNullOrEmpty()) {
                        updateInfoSuccess.postValue(false)
                        MessageUtil.showToast("头像上传失败，请稍后重试")
                        // Returning here skips the profile request, so the other fields in bean
                        // are not saved either.
                        return@launchRequest
                    }

                    // 缓存图片
                    LocalImageCache.saveLocalUri(imgUrl, imgUri)
                    bean.head_img = imgUrl
                }

                val response = ApiClient
                    .updateUserInfo(bean).checkData()
                // The stored user info is replaced before true is posted, so observers of success
                // read the new data.
                UserInfoManager.updateUserInfo(response.data)
                updateInfoSuccess.postValue(true)
            } catch (e: Exception) {
                updateInfoSuccess.postValue(false)
            }
        }, {
            updateInfoSuccess.postValue(false)
        })
    }
}
