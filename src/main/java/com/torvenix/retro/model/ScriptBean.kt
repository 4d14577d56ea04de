/*
 * Holds one script's display data as a Parcelable value so it can be passed between Android
 * components; getSmallUrl chooses which image address to show.
 */
package com.torvenix.retro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScriptBean(
    var id: String,
    var img_url: String,
    var cover_url: String?,
    var gender: String,
    var tag: String?,
    var intro: String,
    var open_remark: String,
    var author: String,
    var name: String,
    var chat_num: String,
    var fans_num: String,
    var msg_num: String,
    var status: String? = null,
    var statusName: String? = null
):Parcelable{

    /**
     * Uses cover_url only when it is non-empty and contains "http", so "a.png" or "" falls back to
     * img_url.
     */
    fun getSmallUrl() = if (cover_url.isNullOrEmpty()) img_url else if (cover_url?.contains("http") == true) cover_url ?: "" else img_url

}
