/*
 * Parcelable pair of an activity code and an optional int whose null survives the Parcel through a
 * presence marker.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class UserActInfo(val activityCode: String?, val floatWind: Int? = null) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityCode)
        // The run block writes marker 1 before the outer call writes the value, so 5 becomes 1
        // then 5, while null becomes a lone 0.
        parcel.writeInt(floatWind?.run{parcel.writeInt(1);floatWind} ?: 0)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<UserActInfo> {
        override fun createFromParcel(parcel: Parcel): UserActInfo {
            return UserActInfo(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserActInfo?> {
            return arrayOfNulls(size)
        }
    }
}
