/*
 * Lets a LifecycleOwner receive UserInfoManager.refreshUserInfo values while it is at least
 * STARTED, with a top-level variant that takes the owner as a parameter.
 */
package com.torvenix.retro.exts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelvezo.base.bean.UserInfo
import com.torvenix.retro.utils.UserInfoManager
import kotlinx.coroutines.launch

// 在 STARTED 状态下收集用户信息刷新事件
fun LifecycleOwner.observeRefreshUserInfo(block: (UserInfo?) -> Unit) {
  lifecycleScope.launch {
    // Collection is cancelled below STARTED and restarts each time the owner returns to it.
    repeatOnLifecycle(state = Lifecycle.State.STARTED) {
      UserInfoManager.refreshUserInfo.collect { block(it) }
    }
  }
}

@JvmName("observeRefreshUserInfoOf")
fun observeRefreshUserInfo(owner: LifecycleOwner, block: (UserInfo?) -> Unit) = owner.observeRefreshUserInfo(block)
