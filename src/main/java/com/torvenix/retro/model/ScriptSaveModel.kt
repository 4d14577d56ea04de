/*
 * Holds one script's fields, all nullable, and lets the whole object travel in an Android Parcel.
 * writeToParcel and the private Parcel constructor must keep the same field order, since Parcel
 * values are read back by position, not by name. The companion CREATOR is what Android calls to
 * rebuild instances from that stream. smallImg picks an image address each time it is read.
 */
package com.torvenix.retro.model

import android.os.Parcel
import android.os.Parcelable

data class ScriptSaveModel(
    var id: String? = null,
    var name: String? = null,
    var gender: String? = null,
    var img_url: String? = null,
    var intro: String? = null,
    var role_category: String? = null,
    var tag: String? = null,
    var role_setting: String? = null,
    var open_remark: String? = null,
    var adv_setting: String? = null,
    var is_caogao: Int? = 0,
    var cover_url: String? = null,
    var msg_num: String? = null,
    var status_name: String? = null,
    var role_intro: String? = null,
    var role_style: String? = null
) : Parcelable {
    // Uses cover_url when it holds an http address, otherwise falls back to img_url
    val smallImg: String?
        get() {
            // A cover_url of "cover.png" has no http, so img_url is returned; a null cover_url is
            // caught by isNullOrEmpty before the !! runs.
            return when(cover_url.isNullOrEmpty() || !cover_url!!.contains("http")) {
                true -> {
                    img_url
                }

                else -> {
                    cover_url
                }
            }
        }
    /**
     * Reads in the order writeToParcel writes. For is_caogao it reads a presence flag first and
     * only reads a second int as the value when the flag is nonzero, so a null comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeString(img_url)
        parcel.writeString(intro)
        parcel.writeString(role_category)
        parcel.writeString(tag)
        parcel.writeString(role_setting)
        parcel.writeString(open_remark)
        parcel.writeString(adv_setting)
        // Presence flag followed by the value, matching the reader
        val caogao = is_caogao
        if (caogao == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(caogao)
        }
        parcel.writeString(cover_url)
        parcel.writeString(msg_num)
        parcel.writeString(status_name)
        parcel.writeString(role_intro)
        parcel.writeString(role_style)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the class; newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ScriptSaveModel> {
        override fun createFromParcel(parcel: Parcel): ScriptSaveModel {
            return ScriptSaveModel(parcel)
        }

        override fun newArray(size: Int): Array<ScriptSaveModel?> {
            return arrayOfNulls(size)
        }
    }
}
