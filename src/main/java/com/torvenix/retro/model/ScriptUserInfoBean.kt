package com.torvenix.retro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The user's identity and chat background for one character (member/getRoleSetting, setRole). */
@Parcelize
data class ScriptUserInfoBean(
    var role_id: String? = null,
    var gender: String? = null,
    var name: String? = null,
    var setting: String? = null,
    var userBg: String? = null
) : Parcelable
