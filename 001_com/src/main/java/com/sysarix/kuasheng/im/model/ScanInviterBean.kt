/*
 * Passes a group invite's details through a Parcel, with every field nullable. Each nullable
 * number is written as a presence int (0 for absent, 1 for present) followed by the value. The
 * strings rely on writeString's own null handling. createFromParcel reads everything back in
 * exactly the same order.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class ScanInviterBean(
    val groupId: Long?,
    val groupName: String?,
    val icon: String?,
    val inviterId: Long?,
    val memberCount: Int?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // groupId is smart-cast to Long here because it is a val already checked against null.
            parcel.writeLong(groupId)
        }
        parcel.writeString(groupName)
        parcel.writeString(icon)
        if (inviterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(inviterId)
        }
        if (memberCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanInviterBean> {
        override fun createFromParcel(parcel: Parcel): ScanInviterBean {
            var groupId: Long? = null
            // Any nonzero flag means a value follows; for example, groupId 42 was written as the
            // int 1 and then the long 42, and is read back the same way.
            if (parcel.readInt() != 0) {
                groupId = parcel.readLong()
            }
            val groupName = parcel.readString()
            val icon = parcel.readString()
            var inviterId: Long? = null
            if (parcel.readInt() != 0) {
                inviterId = parcel.readLong()
            }
            var memberCount: Int? = null
            if (parcel.readInt() != 0) {
                memberCount = parcel.readInt()
            }
            return ScanInviterBean(groupId, groupName, icon, inviterId, memberCount)
        }

        override fun newArray(size: Int): Array<ScanInviterBean?> {
            return arrayOfNulls(size)
        }
    }
}
