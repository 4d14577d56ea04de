/*
 * Loads the role style choices for a custom script image screen and fetches an AI description for
 * a chosen style and gender, posting both to LiveData. Style loading depends on a role config
 * cached in DraftStore. If no config is cached and no fetch has been tried, getScriptStyleList
 * calls getRoleConfig. That method sets the flag on both success and failure, then calls
 * getScriptStyleList again, so the second pass does not fetch again.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import message.MessageUtil
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.RoleConfig
import com.torvenix.retro.model.RoleStyle
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.DraftStore
import logging.Logger

class CustomScriptImageViewModel : BaseFileViewModel() {

    /**
     * Set once a role config fetch has finished, whether it succeeded or failed.
     */
    var getRoleConfig = false
    var scriptStyleBeanList = MutableLiveData<List<RoleStyle>>()
    val aiDesc = MutableLiveData<String?>()

    //根据风格获取描述
    fun getAiDesc(roleStyleName: String, gender: String) {
        launchRequest({
            val result = ApiClient.aiDesc(roleStyleName, gender).checkData()
            Logger.log("xyz----------${result.data}")
            aiDesc.postValue(result.data)
        }, {
            // aiDesc is left unchanged on failure, so observers only see successful results.
            MessageUtil.showToast("获取失败请自行填写")
        }, false, true, true)

    }

    fun getRoleConfig() {

        launchRequest({

            var roleConfigResponse = ApiClient.getRoleConfig().checkData()
            if (roleConfigResponse.data != null) {
                DraftStore.setRoleConfig(roleConfigResponse.data as RoleConfig)
            }
            getRoleConfig = true
            getScriptStyleList()

        }, {
            getRoleConfig = true
            getScriptStyleList()
        })

    }


    //获取角色风格

    fun getScriptStyleList() {
        if (DraftStore.roleConfig == null && getRoleConfig != true) {
            getRoleConfig()
            return
        }
        // This fixed first entry is posted on both the success and error paths.
        val list: MutableList<RoleStyle> = mutableListOf(RoleStyle("自定义", null, 1))
        launchRequest({

            DraftStore.roleConfig?.xxt?.let { list.addAll(it) }
            scriptStyleBeanList.postValue(list)
        }, {
            scriptStyleBeanList.postValue(list)
        })
    }
}
