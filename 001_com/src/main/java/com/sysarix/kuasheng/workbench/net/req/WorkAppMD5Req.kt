/*
 * Carries employee and device fields for a work-app request through an Android Parcel.
 * writeToParcel and createFromParcel must visit the fields in the same order. The non-null
 * filterOrdinaryStatus is written as a bare int, while the nullable filterApp goes behind a flag.
 */
package com.sysarix.kuasheng.workbench.net.req

import android.os.Parcel
import android.os.Parcelable

data class WorkAppMD5Req(
    var employeeType: String? = null, var deviceId: String? = null, var employeeNumber: String? = null,
    var filterOrdinaryStatus: Int = 1, var filterApp: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeType)
        parcel.writeString(deviceId)
        parcel.writeString(employeeNumber)
        parcel.writeInt(filterOrdinaryStatus)
        // presence flag, then the value when set
        if (filterApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterApp ?: 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkAppMD5Req> {
        override fun createFromParcel(parcel: Parcel): WorkAppMD5Req {
            // Reads mirror the writes: three strings, one int, then a flag where 0 yields null.
            // For example, filterApp = 3 travels as 1, 3, and null travels as a single 0.
            return WorkAppMD5Req(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WorkAppMD5Req?> {
            return arrayOfNulls(size)
        }
    }


}
