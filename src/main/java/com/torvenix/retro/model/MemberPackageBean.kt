package com.torvenix.retro.model

import android.os.Parcel
import android.os.Parcelable

data class MemberPackageBean(
    val id: String,
    val type: Int?,
    var name: String?,
    var price: String,
    var show_button: String,
    var day: String,
    var coin: String,
    var image_url: String,
    var desc: String,
    var show: List<PackageDescBean>,
    val is_continuous: String
):Parcelable{
    /**
     * Non-null string fields use !!, so reading a null there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PackageDescBean>().apply {
            // show is stored as a count followed by each element, e.g. 2 then two PackageDescBean
            // records.
            val size = parcel.readInt()
            repeat(size) {
                add(PackageDescBean.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!

    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format and must match the Parcel constructor exactly; reordering
     * either side corrupts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // a null type is written as a single 0 marker
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The 1 marker comes before the value, matching the two readInt calls in the
            // constructor.
            parcel.writeInt(type)
        }
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(show_button)
        parcel.writeString(day)
        parcel.writeString(coin)
        parcel.writeString(image_url)
        parcel.writeString(desc)
        parcel.writeInt(show.size)
        show.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(is_continuous)
    }

    companion object CREATOR : Parcelable.Creator<MemberPackageBean> {
        override fun createFromParcel(parcel: Parcel): MemberPackageBean {
            return MemberPackageBean(parcel)
        }

        override fun newArray(size: Int): Array<MemberPackageBean?> {
            return arrayOfNulls(size)
        }
    }
}
