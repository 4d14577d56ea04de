/*
 * Holds one chat entry; aiMsg returns reply, or an empty string when reply is null, while
 * normalMsg returns msg unchanged.
 */
package com.torvenix.retro.model

data class ChatMessage(
    val type: String,
    var msg: String,
    var reply: String? = null,
    val id: String? = null,
    var isNew: Boolean = false,
    var error: Boolean = false,
    var hasTyped: Boolean = false // 是否完成打字播放
){
// 普通消息类型的内容
    val normalMsg: String get() = msg
    // AI返回消息类型的内容
    val aiMsg: String get() = reply ?: ""
}
