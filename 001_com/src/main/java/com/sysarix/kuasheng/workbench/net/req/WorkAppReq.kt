/*
 * Holds the same fields as WorkAppMD5Req, but filterOrdinaryStatus is nullable here. Both trailing
 * ints are therefore flagged, so the two classes' parcel layouts differ and cannot be read as each
 * other. writeToParcel and createFromParcel must keep a matching order.
 */
package com.sysarix.kuasheng.workbench.net.req

import android.os.Parcel
import android.os.Parcelable

data class WorkAppReq(
    var employeeType: String? = null, var deviceId: String? = null, var employeeNumber: String? = null,
    var filterOrdinaryStatus: Int? = 1, var filterApp: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeType)
        parcel.writeString(deviceId)
        parcel.writeString(employeeNumber)
        // A null value writes only 0, while the default 1 writes 1, 1. The elvis fallback is there
        // because a var property cannot be smart-cast after the null check.
        if (filterOrdinaryStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterOrdinaryStatus ?: 0)
        }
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

    companion object CREATOR : Parcelable.Creator<WorkAppReq> {
        override fun createFromParcel(parcel: Parcel): WorkAppReq {
            // Each flag read as 0 yields null without consuming a value int. Flags and values must
            // therefore stay interleaved exactly as writeToParcel wrote them.
            return WorkAppReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<WorkAppReq?> {
            return arrayOfNulls(size)
        }
    }
}
