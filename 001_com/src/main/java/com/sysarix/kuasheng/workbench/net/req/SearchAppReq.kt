/*
 * Carries the search filters for an app query and flattens them into a Parcel so it can pass
 * between Android components. Strings are written directly, while each nullable Int is preceded by
 * a presence flag, so the constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.sysarix.kuasheng.workbench.net.req

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能描述： 搜索的请求体
 */
data class SearchAppReq(
    var keyword: String? = null,
    var categoryId: String? = null,
    var deviceId: String? = null,  // 设备id
    var employeeType: String? = null,  // 员工类型
    var filterTopStatus: Int? = 1,
    var filterApp: Int? = 0,
) : Parcelable {
    /**
     * Rebuilds the fields in write order; a flag of 0 leaves that Int null and skips the value
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeString(categoryId)
        parcel.writeString(deviceId)
        parcel.writeString(employeeType)
        // Null writes only 0; otherwise 1 then the value, so a filterTopStatus of 1 becomes the
        // ints 1, 1.
        if (filterTopStatus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(filterTopStatus!!)
        }
        if (filterApp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(filterApp!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchAppReq> {
        override fun createFromParcel(parcel: Parcel): SearchAppReq {
            return SearchAppReq(parcel)
        }

        override fun newArray(size: Int): Array<SearchAppReq?> {
            return arrayOfNulls(size)
        }
    }
}
