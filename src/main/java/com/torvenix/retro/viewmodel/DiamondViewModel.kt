/*
 * Pages the user's diamond material list, loads the diamond total and refreshes user info,
 * publishing each through LiveData. Without a login token, the list call posts an empty list
 * marked as successful. In the same case, user info is cleared without a request. The next page
 * number is derived from how many items are already shown.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.DiamondBean
import com.torvenix.retro.model.DiamondTotal
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.UserInfoManager

class DiamondViewModel : BaseEventUpViewModel() {

    var nowPage = 1
    var materialList = MutableLiveData<List<DiamondBean>>()
    var materialListSuccess = MutableLiveData<Boolean>()
    var diamondTotalBean = MutableLiveData<DiamondTotal>()
    var pageSize: Int = 10

    fun getMineMaterialList(isRefresh: Boolean, type: String, listSize: Int? = 0) {
        if (UserSession.userInfo?.token.isNullOrEmpty()) {
            if (isRefresh) {
                nowPage = 1
            }
            materialList.postValue(arrayListOf())
            materialListSuccess.postValue(true)
            return
        }
        // Integer division picks the page after the full pages already loaded, e.g. listSize 25
        // with pageSize 10 gives 1 + 2 = 3, and listSize 20 also gives 3.
        nowPage = if (isRefresh) 1 else 1 + (listSize ?: 0) / pageSize
        launchRequest({
            val response =
                ApiClient.materialList(nowPage.toString(), pageSize, type)
                    .checkData()
            val diamondList = arrayListOf<DiamondBean>()
            response.data?.let { diamondList.addAll(it) }
            materialList.postValue(diamondList)
            materialListSuccess.postValue(true)
        }, {
            // Only the failure flag is posted, so the list already shown stays as it is.
            materialListSuccess.postValue(false)
        })
    }

    fun getTotalDiamond() {
        launchRequest({
            val response = ApiClient.getTotalDiamond().checkData()
            diamondTotalBean.postValue(response.data)

        })
    }

    fun getUserInfo() {
        if (UserSession.userInfo?.token.isNullOrEmpty()) {
            UserInfoManager.updateUserInfo(null)
            return
        }
        launchRequest({
            val response = ApiClient.getUserInfo().checkData()
            response.data?.let {
                UserInfoManager.updateUserInfo(it)
            }
        }, {
            // On failure, the current session user is pushed through again rather than cleared.
            UserSession.userInfo?.let { UserInfoManager.updateUserInfo(it) }
        }, true)
    }

}
