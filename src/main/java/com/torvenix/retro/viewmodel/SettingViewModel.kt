/*
 * getVersionIndex posts the version data only when the response carries some. loginOut reports
 * through loginOutSuccess: true after the logout call passes, false on error.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.VersionData
import com.torvenix.retro.net.ApiClient

/** Update check and logout for the settings screen. */
class SettingViewModel : BaseViewModel() {
    val versionData = MutableLiveData<VersionData>()
    val loginOutSuccess = MutableLiveData<Boolean>()

    fun getVersionIndex() {
        launchRequest({
            // Empty data posts nothing, and no onError is given, so observers hear nothing on
            // failure either.
            ApiClient.requestVersionIndex().checkData().data?.let { versionData.postValue(it) }
        }, showLoading = true, showErrorMsg = true)
    }

    fun loginOut() {
        launchRequest({
            ApiClient.logout().checkData()
            loginOutSuccess.postValue(true)
        }, onError = { loginOutSuccess.postValue(false) }, showLoading = true, showErrorMsg = true)
    }
}
