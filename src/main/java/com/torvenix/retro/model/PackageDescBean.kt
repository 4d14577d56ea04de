/*
 * Carries one description row through a Parcel by hand. writeToParcel writes type, value and name
 * in that order, and createFromParcel reads them back in the same order. A new field must
 * therefore be added to both, at the same position.
 */
package com.torvenix.retro.model

import android.os.Parcel
import android.os.Parcelable

/** One line of a package description; type 1 is a priced row. */
data class PackageDescBean(var type: Int = 0, var value: String? = null, var name: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(value)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackageDescBean> {
        override fun createFromParcel(parcel: Parcel) =
            PackageDescBean(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PackageDescBean?> = arrayOfNulls(size)
    }
}
