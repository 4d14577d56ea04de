/*
 * Loads home-screen data through ApiClient inside launchRequest and publishes the results to
 * LiveData fields with postValue, so observers are notified from any thread. Each request to the
 * material list first sets the paging state (nowPage, isRefresh), then reads homeTab when the
 * request runs. The domain list is fetched alongside list loads until one response with data has
 * been saved. Pop-up info is fetched once for each change of user id, and never when the version
 * data demands an update.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvezo.base.bean.SimpleBean
import com.pelvezo.base.bean.UserInfo
import com.pelvezo.common.net.data.BaseResponse
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.aop.annotations.SingleClick
import com.torvenix.retro.model.HomeTab
import com.torvenix.retro.model.ScriptBean
import com.torvenix.retro.model.VersionData
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.DraftStore
import com.torvenix.retro.utils.UserInfoManager
import app.core.AppPrefs
import app.core.UserSession

class HomeViewModel : BaseEventUpViewModel() {
    var nowPage = 1
    var scriptBeanList = MutableLiveData<MutableList<ScriptBean>>()
    var getHomeScriptListSuccess = MutableLiveData<Boolean>()
    var categoryGroups = MutableLiveData<MutableList<HomeTab>>()
    var pageSize = 10
    var isRefresh = true
    /**
     * Stays true until a domain response with non-null data is saved, so each list load tries
     * again until then.
     */
    var needDomainList = true

    /**
     * 首次登陆，或者角色id发送变化，刷新弹窗信息，有且只刷新一次
     */
    var lastUserId: String? = ""
    var popInfoBean: MutableLiveData<SimpleBean?> = MutableLiveData<SimpleBean?>()

    fun getHomeMaterialList(
        isRefresh: Boolean,
        listSize: Int? = 0,
        showLoading: Boolean? = false,
    ) {
        getDomainList()
        // Example with pageSize 10: listSize 25 gives 25 % 10 = 5, so an empty list and success
        // are posted without a request. listSize 20 gives 0 and goes on to request.
        if (!isRefresh && ((listSize ?: 0) % pageSize != 0)) {//列表的数量不是pageSize的整数倍，说明是最后一页了，直接返回空
            scriptBeanList.postValue(ArrayList())
            getHomeScriptListSuccess.postValue(true)
            return
        } else {
            this.isRefresh = isRefresh
            // Example: listSize 20 with pageSize 10 requests page 20 / 10 + 1 = 3, and a refresh
            // always requests page 1.
            nowPage = if (isRefresh) 1 else (listSize ?: 0) / pageSize + 1
            this@HomeViewModel.launchRequest(
                {  //请求
                    val response = checkData(
                        ApiClient.getHomeMaterialList(nowPage, pageSize,homeTab?.code)
                    )
                    scriptBeanList.postValue(response.data as MutableList<ScriptBean>)
                    getHomeScriptListSuccess.postValue(true)
                },
                { getHomeScriptListSuccess.postValue(false) },
                showLoading = showLoading == true,
            )
        }
    }

    /**
     * Set this before calling getHomeMaterialList. Its code, or null, is read only when the
     * request block runs.
     */
    var homeTab: HomeTab? = null

    fun reportDomainFailure(list: List<String>) {
        this@HomeViewModel.launchRequest({
            // Failed domains are sent as one comma-joined string, so ["a", "b"] becomes "a,b".
            checkData(ApiClient.postDomainFail(list.joinToString(",")))
        })
    }

    fun getDomainList() {
        if (needDomainList) {
            this@HomeViewModel.launchRequest({
                checkData(ApiClient.getDomainList()).data?.let {
                    AppPrefs.saveDomains(it)
                    needDomainList = false
                }
            })
        }
    }

    fun getHomeIndexCategory() {
        this@HomeViewModel.launchRequest({
            val response: BaseResponse<MutableList<HomeTab>?> = checkData(api = ApiClient.getHomeIndexCategory())
            // Null data becomes an empty list, and a failed request also posts an empty list, so
            // observers always get a non-null list.
            val groups = mutableListOf<HomeTab>().apply {
                response.data?.let { addAll(it) }
            }
            categoryGroups.postValue(groups)
        }, {
            categoryGroups.postValue(ArrayList())
        })
    }

    @SingleClick
    fun getHomePopInfo(userInfo: UserInfo, versionBean: VersionData?) {
        // A null versionBean does not count as an update, so pop-up info can still be fetched.
        if (versionBean?.isupdate == 1) {
            return  //升级了，不需要后续弹窗了
        }
        //用户的角色切换了，需要重新获取配置
        if (lastUserId != userInfo.id) {
            lastUserId = userInfo.id
            this@HomeViewModel.launchRequest(
                {
                    val response = checkData(api = ApiClient.getPopInfo())
                    popInfoBean.postValue(response.data)
                },
                {
                    popInfoBean.postValue(null)
                },
                showLoading = true,
            )
        }
    }

    fun getRoleConfig() {
        this@HomeViewModel.launchRequest({ //请求
            val response = checkData(api = ApiClient.getRoleConfig())
            response.data?.let {
                // Only non-null config is stored, so an empty or failed response keeps whatever
                // DraftStore already holds.
                DraftStore.setRoleConfig(it)
            }
        })
    }

    fun getUserInfo() {
        // With no token, the stored user info is cleared and no request is made. If the request
        // fails, the user cached in UserSession is applied again.
        if (UserSession.userInfo?.token.isNullOrEmpty()) {
            UserInfoManager.updateUserInfo(null)
        } else {
            this@HomeViewModel.launchRequest({
                checkData(ApiClient.getUserInfo()).data?.let {
                    UserInfoManager.updateUserInfo(it)
                }
            }, {
                val infoBean: UserInfo? = UserSession.userInfo
                if (infoBean != null) {
                    UserInfoManager.updateUserInfo(infoBean)
                }
            }, true)
        }
    }
}
