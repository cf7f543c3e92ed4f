/*
 * Pairs two nullable strings with numeric names and makes them parcelable, in the same pattern as
 * ExtField but with a different pair of keys.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class ExtFieldInfo(
    val `121`: String?,
    val `122`: String?
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in Creator below, since Parcel values
        // carry no names and are matched only by position.
        parcel.writeString(`121`)
        parcel.writeString(`122`)
    }

    class Creator : Parcelable.Creator<ExtFieldInfo> {
        override fun createFromParcel(parcel: Parcel): ExtFieldInfo {
            return ExtFieldInfo(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtFieldInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtFieldInfo> = Creator()
    }

}
