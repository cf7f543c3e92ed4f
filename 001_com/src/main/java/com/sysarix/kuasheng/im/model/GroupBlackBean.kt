/*
 * Holds one member entry of a group's black list and moves it through an Android Parcel.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order,
 * because a Parcel stores no field names.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GroupBlackBean(
    /** 群id */
    val teamId:String?,
    /** 用户Id */
    val userId:Long?,
    /** 员工编号 */
    val employeeNumber:String?,
    /** 员工姓名 */
    val employeeName:String?
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.teamId)
        // A nullable Long has no direct Parcel form, so an int flag comes first. For example,
        // userId 42 writes 1 and then 42, while null writes only 0.
        if(this.userId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(this.userId)
        }
        dest.writeString(this.employeeNumber)
        dest.writeString(this.employeeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupBlackBean> {
        override fun createFromParcel(parcel: Parcel): GroupBlackBean {
            return GroupBlackBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupBlackBean?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel):this(
        parcel.readString(),
        when(parcel.readInt()) {
            // Any flag other than 0 means a long follows.
            0 -> null
            else -> parcel.readLong()
        },
        parcel.readString(),
        parcel.readString())
}
