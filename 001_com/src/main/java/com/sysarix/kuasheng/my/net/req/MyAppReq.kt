/*
 * Passes one nullable menuCode between Android components as a Parcelable, rebuilt by Creator
 * through the constructor.
 */
package com.sysarix.kuasheng.my.net.req

import android.os.Parcel
import android.os.Parcelable

data class MyAppReq(var menuCode :String?= "") :Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyAppReq> = Creator()
    }

    class Creator : Parcelable.Creator<MyAppReq> {
        override fun createFromParcel(parcel: Parcel): MyAppReq {
            // Reads the single string written by writeToParcel, so a null menuCode written there
            // comes back null.
            return MyAppReq(parcel.readString())
        }

        override fun newArray(size: Int): Array<MyAppReq?> {
            return arrayOfNulls(size)
        }
    }
}
