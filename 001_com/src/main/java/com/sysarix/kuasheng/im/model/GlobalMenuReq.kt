/*
 * Wraps a single nullable menu code so it can be passed through an Android Parcel.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GlobalMenuReq(
    var menuCode:String? = ""
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only value written; Creator reads it back with one readString, so a null code comes
        // back as null, not as the empty default.
        parcel.writeString(menuCode)
    }

    class Creator : Parcelable.Creator<GlobalMenuReq> {
        override fun createFromParcel(parcel: Parcel): GlobalMenuReq {
            return GlobalMenuReq(
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GlobalMenuReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalMenuReq> = Creator()
    }
}
