/*
 * Holds the fields of a sub-command notification and copies them into and out of an Android Parcel
 * so the object can be passed between components. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order. Any added, removed or
 * reordered field must therefore change both places together. The two nullable numeric fields are
 * each preceded by a 1 or 0 marker that tells the reader whether a value follows.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class SysNotifySubCmdUrgeBean(
    var senderUserId: String?,
    var msgId: Long,
    var convType: Int,
    var tId: String?,
    var employeeNumber: String?,
    var senderName: String?,
    var urgReadCount: Int,
    var msgContent: String?,
    var clientMsgId: String?,
    var name: String?,
    var pushContent: String?,
    var msgFrom: String?,
    var urgReadType: Int,
    var timestamp: Long,
    var sub_cmd: Int,
    var session_type: Int? = -1,
    var session_id: Long,
    var clientMsgTime: Long?
) : Parcelable {
    /**
     * Nullable strings are read straight with readString because writeString records a null
     * itself; only the nullable Int and Long need the extra marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readLong(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(senderUserId)
        parcel.writeLong(msgId)
        parcel.writeInt(convType)
        parcel.writeString(tId)
        parcel.writeString(employeeNumber)
        parcel.writeString(senderName)
        parcel.writeInt(urgReadCount)
        parcel.writeString(msgContent)
        parcel.writeString(clientMsgId)
        parcel.writeString(name)
        parcel.writeString(pushContent)
        parcel.writeString(msgFrom)
        parcel.writeInt(urgReadType)
        parcel.writeLong(timestamp)
        parcel.writeInt(sub_cmd)
        // A null session_type writes only 0 and is read back as null, not as the -1 default; a
        // value of 5 writes 1 then 5.
        session_type?.let { type ->
            parcel.writeInt(1)
            parcel.writeInt(type)
        } ?: parcel.writeInt(0)
        parcel.writeLong(session_id)
        clientMsgTime?.let { time ->
            parcel.writeInt(1)
            parcel.writeLong(time)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SysNotifySubCmdUrgeBean> {
        override fun createFromParcel(parcel: Parcel): SysNotifySubCmdUrgeBean {
            return SysNotifySubCmdUrgeBean(parcel)
        }

        override fun newArray(size: Int): Array<SysNotifySubCmdUrgeBean?> {
            return arrayOfNulls(size)
        }
    }
}
