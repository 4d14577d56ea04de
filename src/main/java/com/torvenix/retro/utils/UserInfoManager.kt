/*
 * Updates the session's user info and broadcasts each change through a shared flow that replays
 * the latest value to new collectors.
 */
package com.torvenix.retro.utils

import com.pelvezo.base.bean.UserInfo
import app.core.UserSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object UserInfoManager {

    private val _userInfoUpdates = MutableSharedFlow<UserInfo?>(replay = 1, extraBufferCapacity = 1)

    val refreshUserInfo: SharedFlow<UserInfo?> = _userInfoUpdates

    fun updateUserInfo(info: UserInfo?) {
        UserSession.updateUserInfo(info)
        _userInfoUpdates.tryEmit(info)
    }

    fun clearUserInfo() {
        updateUserInfo(null)
    }

    fun updateMobile(phone: String) {
        // Nothing happens when the session has no user; otherwise the same object is changed in
        // place and sent again.
        UserSession.userInfo?.let {
            it.mobile = phone
            updateUserInfo(it)
        }
    }
}
