package com.torvenix.retro.model

/** One row of the chat list (ai/roleList); time in seconds, type "system" for notices. */
data class MsgItemBean(
    var time: Long? = null,
    var msg: String? = null,
    var name: String? = null,
    var type: String? = null,
    var cover_url: String? = null,
    var role_id: String? = null
)
