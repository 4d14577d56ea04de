/*
 * Handles a logout result: on success it clears stored user info and routes to the main activity,
 * otherwise nothing happens.
 */
package com.torvenix.retro.view

import com.alibaba.android.arouter.launcher.ARouter
import com.torvenix.retro.utils.UserInfoManager

object LogoutResultHandler: (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            //退出成功
            UserInfoManager.clearUserInfo()
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
    }
}
