/*
 * Carries the employee type, app id and filter setting for an app check request and passes them
 * through a Parcel, with reading done directly inside CREATOR rather than in a separate
 * constructor.
 */
package com.sysarix.kuasheng.workbench.net.req

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能描述：校验应用的请求体
 */
data class WorkAppCheckReq(
    var employeeType: String? = null,
    var appId: String? = null,
    var filterApp: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeType)
        parcel.writeString(appId)
        // 非空时先写入标记 1，再写入值；为空时只写入 0
        parcel.writeInt(filterApp?.also { parcel.writeInt(1) } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<WorkAppCheckReq> {
        override fun createFromParcel(parcel: Parcel): WorkAppCheckReq {
            // Reads in write order; a zero flag leaves filterApp null without consuming a value
            // int.
            return WorkAppCheckReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<WorkAppCheckReq?> {
            return arrayOfNulls(size)
        }
    }

}
