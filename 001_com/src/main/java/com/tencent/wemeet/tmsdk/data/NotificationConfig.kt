package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The icons of the in-meeting notification the host app chooses; handed to the SDK's process
 * through the IPC.
 */
class NotificationConfig(
    val smallIconResId: Int,
    val largeIconResId: Int,
    private val showLargeIcon: Boolean
) : Parcelable {

    fun showLargeIcon(): Boolean = showLargeIcon

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt() == 1)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(smallIconResId)
        parcel.writeInt(largeIconResId)
        parcel.writeInt(if (showLargeIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationConfig> {
        override fun createFromParcel(parcel: Parcel): NotificationConfig = NotificationConfig(parcel)

        override fun newArray(size: Int): Array<NotificationConfig?> = arrayOfNulls(size)
    }
}
