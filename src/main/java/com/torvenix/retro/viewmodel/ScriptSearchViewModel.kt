/*
 * Searches scripts page by page behind a 200 ms debounce, posting each page to scriptBeanList and
 * a success flag to getHomeScriptListSuccess. searchDebounced cancels any pending debounce, and
 * after the delay it calls fetchHomeMaterialList. That method cancels the previous search job and
 * tags its request with a fresh sequence number. A request may post only while its number still
 * equals currentSearchCode, so late responses from older searches are dropped.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.net.ApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ScriptSearchViewModel : BaseFileViewModel() {

    private var searchJob: Job? = null
    private var debounceJob: Job? = null
    private var searchSequence = 0
    private var currentSearchCode = 0
    var scriptBeanList = MutableLiveData<List<ScriptBean>>()
    var pageSize = 10
    var nowPage = 1
    var getHomeScriptListSuccess = MutableLiveData<Boolean>()

    fun clearSearchData() {
        viewModelScope.launch {
            scriptBeanList.postValue(mutableListOf())
            getHomeScriptListSuccess.postValue(true)
            nowPage = 1
            isRefresh = true
        }
    }

    var isRefresh = true
    // 获取数据

    private fun fetchHomeMaterialList(searchKey: String?, isRefresh: Boolean) {
        // If request 3 is in flight when a new search makes this 4, request 3 sees 3 != 4 on
        // return and posts nothing.
        val requestCode = ++searchSequence
        currentSearchCode = requestCode
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Writes the property, which the parameter of the same name shadows.
            this@ScriptSearchViewModel.isRefresh = isRefresh
            try {
                if (isRefresh) {
                    nowPage = 1
                } else {
                    nowPage++
                }
                val result = checkData(
                    ApiClient.searchScripts(searchKey, nowPage, pageSize)
                )
                if (requestCode != currentSearchCode) return@launch
                scriptBeanList.postValue(result.data as MutableList<ScriptBean>?)
                getHomeScriptListSuccess.postValue(true)
            } catch (e: CancellationException) {
                // job cancelled, no result to report
            } catch (e: Exception) {
                if (requestCode == currentSearchCode) {
                    getHomeScriptListSuccess.postValue(false)
                }
            }
        }
    }

    fun searchDebounced(searchKey: String, isRefresh: Boolean) {
        debounceJob?.cancel()
        debounceJob = null
        if (searchKey.isEmpty()) {
            // Bumping the code makes any fetch still running discard its result instead of
            // overwriting the cleared list.
            currentSearchCode = ++searchSequence
            clearSearchData()
            return
        }

        debounceJob = viewModelScope.launch {
            // Typing "a" and then "ab" within 200 ms cancels the first job during its delay, so
            // only "ab" is fetched.
            delay(200)
            if (!isActive) return@launch
            fetchHomeMaterialList(searchKey, isRefresh)
        }
    }
}
