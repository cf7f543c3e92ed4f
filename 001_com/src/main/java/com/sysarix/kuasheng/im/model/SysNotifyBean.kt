/*
 * Moves a system notification's session id, session type, optional text and time through a Parcel,
 * writing and reading the four fields in one fixed order.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class SysNotifyBean(
    var session_id: Long,
    var session_type: Int,
    var data: String?,
    var time: Long
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(session_id)
        parcel.writeInt(session_type)
        // writeString accepts null, so data may be absent and is read back as null.
        parcel.writeString(data)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SysNotifyBean> {
        override fun createFromParcel(parcel: Parcel): SysNotifyBean {
            // Reads must mirror writeToParcel exactly; swapping any two reads misaligns every
            // later field.
            val session_id = parcel.readLong()
            val session_type = parcel.readInt()
            val data = parcel.readString()
            val time = parcel.readLong()
            return SysNotifyBean(session_id, session_type, data, time)
        }

        override fun newArray(size: Int): Array<SysNotifyBean?> {
            return arrayOfNulls(size)
        }
    }
}
