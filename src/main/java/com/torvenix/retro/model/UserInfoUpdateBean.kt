package com.torvenix.retro.model

/** Body of member/setInfo; tj_* are "1"/"0". */
data class UserInfoUpdateBean(
    var head_img: String? = null,
    var nick: String? = null,
    var sign: String? = null,
    var tj_girl: String? = null,
    var tj_boy: String? = null,
    var tj_other: String? = null
)
