/*
 * cancelAccount calls the API and reports the outcome through cancellationSuccess: true once
 * checkData passes, false from onError.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.net.ApiClient

/** Deletes the user's account. */
class CancellationViewModel : BaseViewModel() {
    val cancellationSuccess = MutableLiveData<Boolean>()

    fun cancelAccount() {
        launchRequest({
            ApiClient.cancelAccount().checkData()
            // Reached only when checkData returns normally.
            cancellationSuccess.postValue(true)
        }, onError = { cancellationSuccess.postValue(false) }, showLoading = true, showErrorMsg = true)
    }
}
