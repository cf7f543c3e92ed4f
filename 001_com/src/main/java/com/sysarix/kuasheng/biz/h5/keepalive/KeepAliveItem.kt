/*
 * Carries one kept-alive web app entry (module id, icon, name and an int alive flag) across
 * Android Parcel boundaries. The write and read sides handle fields strictly by position.
 */
package com.sysarix.kuasheng.biz.h5.keepalive

import android.os.Parcel
import android.os.Parcelable


data class KeepAliveItem(
    @JvmField var moduleId: String? = null,
    @JvmField var appIcon: String? = null,
    @JvmField var appName: String? = null,
    var isActivityAlive: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moduleId)
        parcel.writeString(appIcon)
        parcel.writeString(appName)
        parcel.writeInt(isActivityAlive)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeepAliveItem> {
        override fun createFromParcel(parcel: Parcel): KeepAliveItem {
            // Reads three strings and then one int, matching the order in writeToParcel; changing
            // the order on only one side would shift every field.
            return KeepAliveItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<KeepAliveItem?> {
            return arrayOfNulls(size)
        }
    }
}
