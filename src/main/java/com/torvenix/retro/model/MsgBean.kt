package com.torvenix.retro.model

import android.os.Parcel
import android.os.Parcelable
import listutil.ListUtils

data class MsgBean(
    var id: String?,
    var msg: String?,
    var status: String?,
    var file_url: String?,
    var file_obj_url: String?,
    var file_result_url: MutableList<String>?,
    var type: String?,
    var point_count: Int?,
    var date_time: Long?,
    var is_read: String?,
    ):Parcelable{
    /**
     * Reads in writeToParcel order; nullable numbers carry a 0/1 presence int before their value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(msg)
        parcel.writeString(status)
        parcel.writeString(file_url)
        parcel.writeString(file_obj_url)
        // Parcel writes a null list as a marker, so createStringArrayList reads it back as null.
        parcel.writeStringList(file_result_url)
        parcel.writeString(type)
        if (point_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(point_count!!)
        }
        // A null date_time writes only the 0 marker, with no long after it.
        if (date_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date_time!!)
        }
        parcel.writeString(is_read)


    }

    /**
     * Uses the first entry of file_result_url unless ListUtils.isEmpty reports it empty. Otherwise
     * it uses file_url, falling back to file_obj_url when file_url is null or empty.
     */
    val imageUrl: String?
        get() = if (!ListUtils.isEmpty(file_result_url)) {
            file_result_url!![0]//多张图片情况
        } else if (file_url.isNullOrEmpty()) {
            file_obj_url
        } else {
            file_url
        }

    /**
     * Same selection order as imageUrl.
     */
    val mineImageUrl: String?
        get() = if (!ListUtils.isEmpty(file_result_url))
            file_result_url!![0]//多张图片情况
        else if (file_url.isNullOrEmpty()) {
            file_obj_url
        } else {
            file_url
        }

    companion object CREATOR : Parcelable.Creator<MsgBean> {
        override fun createFromParcel(parcel: Parcel): MsgBean {
            return MsgBean(parcel)
        }

        override fun newArray(size: Int): Array<MsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
