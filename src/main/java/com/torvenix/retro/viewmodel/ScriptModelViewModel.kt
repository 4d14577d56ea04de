/*
 * Runs script and model network calls for the UI: deleting or refreshing a script by id, saving
 * the chosen model type, and loading the model and question lists. Each call runs inside
 * launchRequest and passes its response through checkData. The result is then posted to a LiveData
 * field, or the script id is broadcast on MessageBus under its own event key. The methods share no
 * state apart from these LiveData fields.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import bus.MessageBus
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.ScriptModelBean
import com.torvenix.retro.model.ScriptModelQuestionBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.UserInfoManager
import event.EventKeys
import message.MessageUtil

class ScriptModelViewModel : BaseEventUpViewModel() {
    var scriptModelList = MutableLiveData<List<ScriptModelBean>>()

    fun deleteMyScript(scriptId: String?) {
        // A null id shows a message and returns. The let runs even if show yields null, so the
        // return is always reached, and scriptId is smart-cast to non-null below.
        scriptId ?: MessageUtil.show("剧本id不存在").let { return }
        scriptId.let { it ->
            launchRequest {
                checkData(ApiClient.deleteScript(it))
                MessageBus.get(EventKeys.script_my_refresh).post(it)
                MessageUtil.show("智能体删除成功")
            }
        }
    }

    fun refreshScript(scriptId: String?) {
        scriptId ?: MessageUtil.show("剧本id不存在").let { return }
        scriptId.let { it ->
            launchRequest {
                checkData(ApiClient.refreshScript(it))
                MessageBus.get(EventKeys.script_refresh).post(it)
            }
        }
    }

    var saveModelSuccess = MutableLiveData<Boolean>()
    fun saveScriptModelType(model: String, modelName: String) {
        launchRequest {
            checkData(ApiClient.saveModelType(model)).data?.let {
                // The returned user info gets the caller's model name before it is stored.
                it.model_name = modelName
                UserInfoManager.updateUserInfo(it)
            }
            // Success is posted even when the response carries no data.
            saveModelSuccess.postValue(true)
        }
    }

    fun loadScriptModelList() {
        launchRequest {
            val result = checkData(ApiClient.getScriptModels())
            val modelList = ArrayList<ScriptModelBean>()
            result.data?.let {
                modelList.addAll(it)
                // Nothing is posted when data is null, so observers keep the previous list.
                scriptModelList.postValue(modelList)
            }
        }
    }

    var scriptModelQuestionList = MutableLiveData<List<ScriptModelQuestionBean>>()
    fun loadScriptModelQuestionList() {
        launchRequest {
            val result = checkData(ApiClient.getScriptModelQuestions())
            val answerList = ArrayList<ScriptModelQuestionBean>()
            result.data?.let {
                answerList.addAll(it)
                scriptModelQuestionList.postValue(answerList)
            }
        }
    }
}
