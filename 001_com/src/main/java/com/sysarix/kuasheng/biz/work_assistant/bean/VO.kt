/*
 * Carries one record's tag, status, colour, dates and overdue flag through a Parcel. It uses the
 * same flag-then-value layout as TypeListReqInfo, so nullable numbers come back as null.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import android.os.Parcel
import android.os.Parcelable

data class VO(
    var messageTypeId: Long? = null,//记事类型标签
    var messageStatus: Long? = null,//信息状态
    var employeeNumber: String? = null,

    var messageTypeColor: Int? = null,//类型颜色
    var standardDate: Long? = null,//记事标准日期

    var id: Long? = null,
    var expiredFlag: Int? = null,//逾期状态
    var startDate: Long? = null//记事时间
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is messageTypeId, messageStatus, employeeNumber, messageTypeColor,
     * standardDate, id, expiredFlag, startDate. Reordering here without changing createFromParcel
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (messageTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(messageTypeId!!)
        }
        if (messageStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(messageStatus!!)
        }
        // writeString records null itself, so no presence flag is written for this field.
        dest.writeString(employeeNumber)
        if (messageTypeColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messageTypeColor!!)
        }
        if (standardDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(standardDate!!)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        if (expiredFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expiredFlag!!)
        }
        if (startDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startDate!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<VO> {
        /**
         * Arguments are positional, so each read must match its constructor slot: two Longs, a
         * String, an Int, two Longs, an Int and a Long. A null id is written as a single 0, and
         * the next read starts at expiredFlag's flag.
         */
        override fun createFromParcel(parcel: Parcel): VO {
            return VO(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Gives Parcelable an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<VO?> {
            return arrayOfNulls(size)
        }
    }
}
