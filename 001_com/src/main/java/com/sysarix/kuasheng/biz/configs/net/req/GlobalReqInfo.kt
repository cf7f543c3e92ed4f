/*
 * Request body for the global config call: a time tag and a client string, made Parcelable by
 * hand.
 */
package com.sysarix.kuasheng.biz.configs.net.req

import android.os.Parcel
import android.os.Parcelable

data class GlobalReqInfo(var timeTag: Long=0, var client: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeTag)
        parcel.writeString(client)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalReqInfo> {
        override fun createFromParcel(parcel: Parcel): GlobalReqInfo {
            // Reads the long and then the string, the same order writeToParcel writes them.
            // Changing one order without the other breaks decoding.
            return GlobalReqInfo(parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GlobalReqInfo?> {
            return arrayOfNulls(size)
        }
    }
}
