/*
 * Loads member-centre data over the network and exposes it through LiveData: package lists, the
 * diamond total and unpaid order info. Each method starts one request through launchRequest and
 * publishes with postValue, so observers get results on the main thread.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import com.pelvezo.base.AppContextHolder
import com.pelvezo.common.net.RetrofitClient
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.DiamondTotal
import com.torvenix.retro.model.MemberPackageBean
import com.torvenix.retro.model.OrdersInfoBean
import com.torvenix.retro.model.pay.PayPackageBean
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.net.ApiService

class MemberCenterViewModel : BaseBaiduEventUpViewModel() {

    var selectPayPackageBean: MemberPackageBean? = null

    var packageList = MutableLiveData<List<PayPackageBean>>()
    var bannerPackageList = MutableLiveData<List<MemberPackageBean>>()
    var coinPackageList = MutableLiveData<List<MemberPackageBean>>()
    var diamondPackageList = MutableLiveData<List<MemberPackageBean>>()
    var diamondTotalBean = MutableLiveData<DiamondTotal>()
    var unPayInfo = MutableLiveData<OrdersInfoBean>()

    /**
     * One response feeds three lists: banner goes to bannerPackageList, packageList to
     * coinPackageList and coin to diamondPackageList. Null data leaves all three unchanged, and on
     * failure only packageList gets an empty list.
     */
    fun getMemberPackageList() {
        launchRequest({
            ApiClient.getMemberPackageAll().checkData().data?.let {
                bannerPackageList.postValue(it.banner)
                coinPackageList.postValue(it.packageList)
                diamondPackageList.postValue(it.coin)
            }
        }, {
            packageList.postValue(emptyList())
        })
    }

    fun getTotalDiamond() {
        launchRequest({
            val data = ApiClient.getTotalDiamond().checkData()
            diamondTotalBean.postValue(data.data)
        })
    }

    /**
     * With a null or empty session token, no request is made; otherwise the service comes from
     * RetrofitClient's default instance, not ApiClient.
     */
    fun getUnPayInfo2() {
        UserSession.token.takeIf { !it.isNullOrEmpty() }?.let {
            launchRequest({
                val apiService = RetrofitClient.getInstance(AppContextHolder.context)
                    .getDefault(ApiService::class.java)
                unPayInfo.postValue(apiService.getUnpaidTotal2().checkData().data)
            })
        }
    }
}
