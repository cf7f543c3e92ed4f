/*
 * Holds the three integer fields sent when marking or unmarking an app as frequently used, and
 * round-trips them through a Parcel.
 */
package com.sysarix.kuasheng.workbench.net.req

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能描述：收藏和取消收藏的请求体
 */
data class UpdateMostUsedInfoReq(
    var mostUseFlag: Int = 0,       // 是否常用
    var appId: Int = 0,
    var filterOrdinaryStatus: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All fields are non-null Ints, so no presence flags are written; the private constructor must
     * read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mostUseFlag)
        parcel.writeInt(appId)
        parcel.writeInt(filterOrdinaryStatus)
    }

    companion object CREATOR : Parcelable.Creator<UpdateMostUsedInfoReq> {
        override fun createFromParcel(parcel: Parcel): UpdateMostUsedInfoReq {
            return UpdateMostUsedInfoReq(parcel)
        }

        override fun newArray(size: Int): Array<UpdateMostUsedInfoReq?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        mostUseFlag = parcel.readInt(),
        appId = parcel.readInt(),
        filterOrdinaryStatus = parcel.readInt()
    )
}
