/*
 * Describes the data behind a group QR code: the group, the secret id, the user and the validity
 * period. It moves through a Parcel either alone or embedded in GroupCodeBean's stream. Each
 * nullable number is preceded by an int presence flag, and the constructor reads the flags and
 * values back in the written order.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GroupCodeDataBean(
    /** 群Id*/
    val groupId:Long?,
    /** 二维码标识secretId*/
    val secretId:String?,
    /** 用户Id*/
    val userId:Long?,
    /** 二维码有效期*/
    val validPeriod:Int?
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With every field null, the record is a 0 flag, the string, and two more 0 flags. With
        // groupId 7, the first 0 becomes 1 followed by 7.
        if(this.groupId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(this.groupId)
        }
        dest.writeString(this.secretId)
        if(this.userId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(this.userId)
        }
        if(this.validPeriod == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(this.validPeriod)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupCodeDataBean> {
        override fun createFromParcel(parcel: Parcel): GroupCodeDataBean {
            return GroupCodeDataBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupCodeDataBean?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel):this(
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readLong()
        },
        parcel.readString(),
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readLong()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        })
}
