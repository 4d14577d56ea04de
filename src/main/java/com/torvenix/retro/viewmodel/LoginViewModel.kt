/*
 * The screen must set userEmail first, because every mail request reads it. Outcomes go out
 * through LiveData: getCodeSuccess for the mailed code, and loginSuccess for login, binding and
 * device login alike. Every success goes through saveUser, which stores the user before posting
 * true.
 */
package com.torvenix.retro.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvezo.base.bean.UserInfo
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.net.ApiClient
import com.torvenix.retro.utils.UserInfoManager

/** E-mail login / binding and device login. */
class LoginViewModel : BaseViewModel() {
    var userEmail: String? = null
    val getCodeSuccess = MutableLiveData<Boolean?>()
    val loginSuccess = MutableLiveData<Boolean?>()

    fun getSmsCode() {
        // With no e-mail set, nothing is sent and nothing is posted.
        val email = userEmail ?: return
        launchRequest({
            ApiClient.sendMailCode(email).checkData()
            getCodeSuccess.postValue(true)
        }, onError = { getCodeSuccess.postValue(false) }, showLoading = true, showErrorMsg = true)
    }

    /** Logs in with the mailed [code], or binds the e-mail to the current user when [isBind]. */
    fun login(code: String, isBind: Boolean?) {
        // Same guard as getSmsCode: without userEmail, loginSuccess never changes.
        val email = userEmail ?: return
        launchRequest({
            // A null isBind counts as a plain login.
            val user = if (isBind == true) ApiClient.bindEmail(email, code) else ApiClient.loginByMail(email, code)
            saveUser(user.checkData().data)
        }, onError = { loginSuccess.postValue(false) }, showLoading = true, showErrorMsg = true)
    }

    fun deviceLogin() {
        launchRequest({
            // Device login needs no e-mail and no code.
            saveUser(ApiClient.deviceLogin().checkData().data)
        }, onError = { loginSuccess.postValue(false) }, showLoading = true, showErrorMsg = true)
    }

    private fun saveUser(user: UserInfo?) {
        // A response without user data throws inside the request, so true is not posted and the
        // user is not stored.
        user ?: throw IllegalStateException("no user data")
        UserInfoManager.updateUserInfo(user)
        loginSuccess.postValue(true)
    }
}
