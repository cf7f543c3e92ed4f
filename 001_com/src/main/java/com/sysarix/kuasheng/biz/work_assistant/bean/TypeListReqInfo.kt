/*
 * Carries nullable filter values through a Parcel, writing each number after a presence flag so
 * that null survives the round trip.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import android.os.Parcel
import android.os.Parcelable

data class TypeListReqInfo(
    var employeeNumber: String? = null,

    var messageStatus: Int? = null, // 信息状态
    var messageTypeId: Long? = null, // 模版标签类型
    var messageTypeColor: Int? = null, // 类型颜色

    var messageDate: Long? = null      // 记事时间

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. Each nullable number gets a flag: 0 for null, or 1
     * followed by the value. createFromParcel must read in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(employeeNumber)
        if (messageStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messageStatus!!)
        }
        if (messageTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(messageTypeId!!)
        }
        if (messageTypeColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messageTypeColor!!)
        }
        if (messageDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(messageDate!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<TypeListReqInfo> {
        /**
         * Reads a flag before each number and yields null when the flag is 0. For example,
         * messageStatus 3 was written as 1 then 3, so reading 1 and then 3 restores it.
         */
        override fun createFromParcel(parcel: Parcel): TypeListReqInfo {
            return TypeListReqInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Gives Parcelable an array of the requested size with every slot starting as null.
         */
        override fun newArray(size: Int): Array<TypeListReqInfo?> {
            return arrayOfNulls(size)
        }
    }
}
