/*
 * Mutable Parcelable record of one message with its sender, team, push fields and urge-read
 * counters. Values cross a Parcel through the secondary constructor and writeToParcel, which must
 * list all twenty fields in one identical order, and CREATOR exposes that constructor to Android.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Numeric fields default to -1 and isRead to false, but the nullable strings have no defaults and
 * must always be passed, even as null.
 */
class UrgeReadForceBean(
    var userId: Long = -1, var senderUserId: Long = -1, var senderName: String?,
    var msgContent: String?, var teamId: Long = -1, var msgId: Long = -1,
    var clientMsgId: String?, var convType: Int = -1, var msgType: Int = -1,
    var urgReadCount: Int = -1, var urgReadType: Int = -1, var isRead: Boolean = false,
    var employeeNumber: String?, var pushMobile: String?, var msgFrom: Long = -1, var teamName: String?,
    var memberRole: Int = -1, var pushContent: String?, var msgFromName: String?, var msgFromDuty: String?
) :
    Parcelable {
    /**
     * Reads positionally with no field tags, so inserting or reordering a field here without the
     * same change in writeToParcel shifts every later value; the twelfth value is an int that
     * becomes isRead when nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeLong(senderUserId)
        parcel.writeString(senderName)
        parcel.writeString(msgContent)
        parcel.writeLong(teamId)
        parcel.writeLong(msgId)
        parcel.writeString(clientMsgId)
        parcel.writeInt(convType)
        parcel.writeInt(msgType)
        parcel.writeInt(urgReadCount)
        parcel.writeInt(urgReadType)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(employeeNumber)
        parcel.writeString(pushMobile)
        parcel.writeLong(msgFrom)
        parcel.writeString(teamName)
        parcel.writeInt(memberRole)
        parcel.writeString(pushContent)
        parcel.writeString(msgFromName)
        parcel.writeString(msgFromDuty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrgeReadForceBean> {
            override fun createFromParcel(parcel: Parcel): UrgeReadForceBean {
                return UrgeReadForceBean(parcel)
            }

            override fun newArray(size: Int): Array<UrgeReadForceBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
