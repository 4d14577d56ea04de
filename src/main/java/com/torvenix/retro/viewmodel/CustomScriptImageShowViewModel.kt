/*
 * Holds the role background list that the screen shows and loads more styles one at a time.
 * getScriptShowList removes the placeholder beans, adds cached image URLs on the first load,
 * appends an update placeholder and posts the list. loadMoreScriptStyles needs an uploaded image
 * path when an image Uri is given, so it hands off to uploadRoleImgBg, which calls it again once
 * the path is known. The loading flag and imagePath are shared by both paths.
 */
package com.torvenix.retro.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.RoleBgBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.ImageCacheManager
import com.torvenix.retro.utils.ImageFileHelper
import com.torvenix.retro.utils.ScriptBgStore

class CustomScriptImageShowViewModel : BaseFileViewModel() {
    var prompt: String? = null
    var style: String? = null
    var gender: String? = null
    /**
     * Stops a second loadMoreScriptStyles request while one is running; it is cleared on success,
     * on failure and in getScriptShowList.
     */
    private var loading: Boolean = false
    /**
     * Network URL of the chosen image; once set, loadMoreScriptStyles skips the upload.
     */
    private var imagePath: String? = null

    /** 当前展示列表 */
    var scriptStyleBeanList = MutableLiveData<List<RoleBgBean>>()
    val loadMoreState = MutableLiveData<LoadMoreState>()
    val list = mutableListOf<RoleBgBean>()
    private var firstLoad = true

    fun getScriptShowList() {
        launchRequest({
            loading = false
            // 从列表移除空占位和更新项
            list.removeAll { it.isEmpty || it.isUpdate }
            // Example: [bean, placeholder] becomes [bean] after removal, so its size is 1 and
            // cached beans go in front, only once because of firstLoad.
            if (firstLoad && list.size == 1) {
                firstLoad = false
                val cached = buildCachedBeans()
                list.addAll(0, cached)
            }
            // Trailing placeholder; the next call removes it before adding a new one.
            list.add(RoleBgBean(isUpdate = true))
            scriptStyleBeanList.postValue(list)
        }, {
            scriptStyleBeanList.postValue(null)
        })
    }

    fun buildCachedBeans(): List<RoleBgBean> {
        val cachedUrls = ImageCacheManager.getAllValid()
        return cachedUrls.map { url -> RoleBgBean(url = url) }
    }

    fun loadMoreScriptStyles(imgUri : Uri?) {
        // The upload runs first with needLoad true and comes back here with imagePath set, so this
        // branch is skipped the second time.
        if (imgUri != null && imagePath.isNullOrEmpty()) {
            uploadRoleImgBg(imgUri,true)
            return
        }
        val currentLoading: Boolean = loading
        if (currentLoading) {
            return
        }
        loading = true
        loadMoreState.postValue(LoadMoreState.Loading)
        launchRequest({
            // For the "自定义" style, prompt and style are sent as null.
            val response = if (style != "自定义") {
                ApiClient.loadScriptStyles(prompt, style, gender,imagePath).checkData()
            } else {
                ApiClient.loadScriptStyles(null, null, gender, imagePath).checkData()
            }
            val data: RoleBgBean? = response.data
            if (data != null) {
                loadMoreState.postValue(LoadMoreState.Success(data, true))
                // The new bean is added to list, but scriptStyleBeanList is not posted again here.
                list.add(data)
            } else {
                loadMoreState.postValue(LoadMoreState.Idle)
            }
            loading = false
        }, {
            loading = false
            loadMoreState.postValue(LoadMoreState.Idle)
        })
    }

    /**
     * needLoad 上传完图片后是否需要加载
     */
    fun uploadRoleImgBg(imgUri : Uri?,needLoad: Boolean?) {
        if (imgUri == null) {
            return
        }
        val cachedUrl = ScriptBgStore.findNetworkUrl(imgUri)
        if (cachedUrl != null) {
            imagePath = cachedUrl
            if (needLoad == true) {
                loadMoreScriptStyles(imgUri)
            }
            return
        }
        launchRequest {
            // If an earlier upload has already set imagePath, this request does nothing.
            if (imagePath?.isNotEmpty() == true) {
                return@launchRequest
            }
            val imageFile = ImageFileHelper.getFile(AppContextHolder.context,imgUri)
            // If the file is missing or the upload gives null, imagePath stays null, so nothing is
            // stored or loaded.
            imagePath = imageFile?.takeIf { it.exists() }?.let {
                uploadImage(imgUri)
            }
            imagePath?.let {
                ScriptBgStore.addBackground(imgUri, it)
                if (needLoad == true) {
                    loadMoreScriptStyles(imgUri)
                }
            }
        }
    }

    sealed class LoadMoreState {
        object Idle : LoadMoreState()
        object Loading : LoadMoreState()
        /**
         * hasMore is always posted as true.
         */
        data class Success(val data: RoleBgBean, val hasMore: Boolean) : LoadMoreState()
    }
}
