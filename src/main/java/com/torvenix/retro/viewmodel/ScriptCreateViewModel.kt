/*
 * Drives the script create and edit screen. It saves a script either as a local draft or by
 * uploading its images and publishing it through ApiClient, and it also deletes scripts and
 * supplies role categories. Role categories come from DraftStore's cached role config. When that
 * config is missing, getScriptRoleData fetches it once, guarded by the getRoleConfig flag, and
 * then calls itself again to post roleCategory. Results reach the UI through needFinish,
 * roleCategory, toasts and MessageBus events.
 */
package com.torvenix.retro.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.ScriptSaveModel
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.DraftStore
import com.torvenix.retro.utils.ImageCacheManager
import com.torvenix.retro.utils.ImageFileHelper
import com.torvenix.retro.utils.LocalImageCache
import message.MessageUtil
import logging.Logger
import event.EventKeys
import bus.MessageBus
import kotlinx.coroutines.async

class ScriptCreateViewModel : BaseFileViewModel() {

    /** 加载角色配置接口 */
    private fun getRoleConfig() {
        launchRequest({
            val resp = ApiClient.getRoleConfig().checkData()
            if (resp.data != null) {
                DraftStore.setRoleConfig(resp.data!!)
                // Setting the flag before calling getScriptRoleData again stops it from calling
                // getRoleConfig a second time, so the two methods do not keep calling each other.
                getRoleConfig = true
                getScriptRoleData()
            }
        }, {
            // The second block also sets the flag, so a failed config request ends the chain
            // instead of retrying. If the response has null data, neither branch sets it.
            getRoleConfig = true
            getScriptRoleData()
        })
    }

    /** 保存剧本 */
    fun saveScriptModel(isEdit: Boolean?, imgUri: Uri?, smallUri: Uri?, saveModel: ScriptSaveModel) {
        launchRequest({
            // An is_caogao of 1 takes the draft path: the script is only stored locally through
            // DraftStore and nothing is uploaded. Any other value publishes.
            if (saveModel.is_caogao == 1) {
                //保存草稿
                if(imgUri!=null)saveModel.img_url =imgUri.toString()
                if(smallUri!=null)saveModel.cover_url =smallUri.path
                DraftStore.saveDraftScript(saveModel)
                MessageUtil.showToast("保存成功")
                Logger.debug("zqm---------" + Gson().toJson(saveModel))
                MessageBus.get(EventKeys.script_draft_save_success).post(true)
            } else {
                //发布
                val imgUrlFile = imgUri?.let {
                    ImageFileHelper.getFile(
                        AppContextHolder.context, it
                    )
                }
                val smallUrlFile = smallUri?.let {
                    ImageFileHelper.getFile(
                        AppContextHolder.context, it
                    )
                }
                // The two uploads run at the same time. Each one yields null when its Uri is null
                // or ImageFileHelper gives no existing file.
                val deferredImgUrl = async {
                    if (imgUrlFile != null && (imgUrlFile.exists())) uploadImage(imgUri) else null

                }
                val deferredSmallUrl = async {
                    if (smallUrlFile != null && (smallUrlFile.exists())) uploadImage(smallUri) else null
                }

                //保存图片
                val imgUrl = deferredImgUrl.await()
                Logger.debug("zqm---------保存图片--" + imgUrl)
                // A successful upload replaces img_url with the returned address and records that
                // address's local Uri in LocalImageCache. On null the model keeps its earlier
                // img_url, such as one stored with a draft.
                imgUrl?.let {
                    saveModel.img_url = it
                    if (imgUri != null) {
                        LocalImageCache.saveLocalUri(it, imgUri)
                    }
                }
                //保存小图片
                val smallUrl = deferredSmallUrl.await()
                smallUrl?.let {
                    saveModel.cover_url = it
                    if (smallUri != null) {
                        LocalImageCache.saveLocalUri(it, smallUri)
                    }
                }
                val saveUrl = saveModel.img_url
                // Publishing needs a main image. Without one the request stops here and saveScript
                // is never called.
                if ((saveUrl.isNullOrEmpty())) {
                    MessageUtil.showToast("图片不存在")
                    return@launchRequest
                }
                // A cover_url that is empty or does not start with "http", such as a local path
                // kept from a draft, is replaced by the main image URL.
                if (saveModel.cover_url.isNullOrEmpty() || ((saveModel.cover_url?.startsWith("http")
                        ?: false).not())
                ) {
                    saveModel.cover_url = saveModel.img_url
                }
                ApiClient.saveScript(saveModel).checkData()
                // Only a new script (isEdit null or false) clears the stored draft and the image
                // cache. Both branches post the same three events.
                if (isEdit != true) {
                    DraftStore.clearDraftScript()
                    ImageCacheManager.clearCache(AppContextHolder.context)
                    MessageBus.get(EventKeys.script_msg_send).post("")
                    MessageBus.get(EventKeys.script_my_refresh).post("")
                    MessageBus.get(EventKeys.script_save_success).post("")
                } else {
                    MessageBus.get(EventKeys.script_msg_send).post("")
                    MessageBus.get(EventKeys.script_my_refresh).post("")
                    MessageBus.get(EventKeys.script_save_success).post("")
                }
            }

        }, {
            getRoleConfig = true
            getScriptRoleData()
        }, showLoading = true, showMsg = "上传中...")
    }

    /**删除我的脚本 */
    fun deleteMyScript(scriptId: String) {
        launchRequest({
            ApiClient.deleteScript(scriptId).checkData()
            // needFinish is posted only after checkData returns for the delete call.
            needFinish.postValue(true)
        }, {})
    }

    val needFinish = MutableLiveData<Boolean>()

    /** 标签查询 */
    fun getScriptRoleData() {
        // The config is fetched at most once per ViewModel. Once the flag is set, a config that is
        // still null just leads to nothing being posted.
        if (DraftStore.roleConfig == null && !getRoleConfig) {
            getRoleConfig()
            return
        }
        launchRequest({
            DraftStore.roleConfig?.roleCategory?.let { roleCategory.postValue(it) }

        }, {})
    }

    /**
     * Set once a role config request has finished through either block. It keeps getScriptRoleData
     * from fetching again.
     */
    var getRoleConfig = false

    /** 初始化选中标签 */
    val initialSelectedTags = mutableListOf<String>()

    /** 标签查询 */
    val roleCategory = MutableLiveData<List<String>>()
}
