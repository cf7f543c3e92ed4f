/*
 * Carries one group join applicant and flattens it into an Android Parcel so it can pass between
 * components. createFromParcel rebuilds it by reading the fields back in the exact order
 * writeToParcel wrote them.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GroupApplyMemberBean(
    val applyState: Int? = 0,//申请状态:0=待审核；1=审批通过；2=被拒绝
    val userId: Long = 0L,//用户Id
    val userName: String? = null,//用户名
    val icon: String? = null,
    val attachedInfo: String? = null,//申请信息
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by the value only when it is
        // present. For example, applyState 2 writes 1 then 2, and null writes just 0.
        applyState?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(icon)
        parcel.writeString(attachedInfo)
    }

    companion object CREATOR : Parcelable.Creator<GroupApplyMemberBean> {
        override fun createFromParcel(parcel: Parcel): GroupApplyMemberBean {
            return GroupApplyMemberBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupApplyMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
