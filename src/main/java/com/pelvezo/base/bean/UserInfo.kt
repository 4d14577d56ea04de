/*
 * Holds a user account record whose fields are all nullable and mutable, plus helpers that turn
 * raw fields into display text. getMemberEndTime builds an expiry label only when isVip is true.
 */
package com.pelvezo.base.bean

import java.text.SimpleDateFormat
import java.util.Date

data class UserInfo(
    var id: String? = null,
    var nick: String? = null,
    var coin: String? = null,
    var limit_time_coin: String? = null,
    var status: Int? = null,
    var channel: String? = null,
    var os: Int? = null,
    var login_ip: String? = null,
    var login_time: String? = null,
    var reg_ip: String? = null,
    var reg_time: String? = null,
    var end_time: Long? = null,
    var vip_type: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var version: String? = null,
    var appid: Int? = null,
    var mobile: String? = null,
    var email: String? = null,
    var bind_mobile: String? = null,
    var reg_type: Int? = null,
    var is_vip: Int? = null,
    var token: String? = null,
    var openid: String? = null,
    var ios_id: String? = null,
    var logout_time: Long? = null,
    var audit_time: Long? = null,
    var is_pay: Int? = null,
    var test_end_time: Long? = null,
    var model_name: String? = null,
    var model: String? = null,
    var type: Int? = null,
    var sign: String? = null,
    var tj_boy:String? = null,
    var tj_girl:String? = null,
    var tj_other:String? = null,
    var head_img:String? = null,
    var role_count:String? = null,
    ) {
    fun isVip():Boolean {
        // Only exactly 1 counts, so null or any other value gives false.
        return is_vip?.let { it == 1 } ?: false
    }
    fun getMemberEndTime():String {
        if (isVip()) {
            // end_time is read as seconds and multiplied by 1000 for Date, so 1700000000 becomes
            // 1700000000000 ms, formatted in the default time zone; a null end_time or a thrown
            // exception yields an empty string.
            return end_time?.let {
                try {
                    "会员：${SimpleDateFormat("yyyy-MM-dd").format(Date(it * 1000))}到期"
                } catch (e: Exception) {
                    ""
                }
            } ?: ""
        }else {
            return ""
        }
    }

    fun getModelName():String {
        // substringBefore returns the whole name when the marker is absent; model is used only
        // when model_name is null, not when it is empty.
        return model_name?.substringBefore("模型") ?: model ?: ""
    }

}
