/*
 * Holds one group application or invitation notice and moves it through an Android Parcel. Each
 * nullable number is preceded by a 1 or 0 presence flag, while strings go straight through
 * writeString. createFromParcel must read the same sequence, so adding, removing or reordering a
 * field means changing both methods together.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * applyId, approverId, approverName and invitationStatus are var, so a holder can update them in
 * place after creation. Data-class equals and hashCode then change along with them.
 */
data class GroupApplyNotifyBean(
    var applyId: Long? = 0,
    val applyReason: String? = null,
    var approverId: Long? = 0,
    var approverName: String? = null,
    val creationDate: Long? = 0,
    val groupId: Long? = 0,
    val groupName: String? = null,
    val groupType: Int? = 0,
    var invitationStatus: Int? = 0,
    val inviterId: Long? = 0,
    val inviterName: String? = null,
    val inviterIcon: String? = null,
    val memberNum: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        applyId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(applyReason)
        approverId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(approverName)
        creationDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        groupId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(groupName)
        groupType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        invitationStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        inviterId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(inviterName)
        parcel.writeString(inviterIcon)
        // memberNum is written last, so it must stay the final read in createFromParcel.
        memberNum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<GroupApplyNotifyBean> {
        override fun createFromParcel(parcel: Parcel): GroupApplyNotifyBean {
            // Each flagged read consumes the flag first. For example, a null approverId leaves a
            // single 0, so the next readString picks up approverName rather than misreading a
            // Long.
            return GroupApplyNotifyBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GroupApplyNotifyBean?> {
            return arrayOfNulls(size)
        }
    }
}
