/*
 * Holds one to-do entry with its assignee and owner details, status, timing and progress, and lets
 * Android pass it between components as a Parcel. writeToParcel writes the fields in declaration
 * order, and the nested Creator reads them back in that same order, so both sequences must change
 * together.
 */
package com.sysarix.kuasheng.biz.todo.entity.resp

import android.os.Parcel
import android.os.Parcelable

data class TodoPageInfo(
    var todoId: Long = 0,
    var todoContent : String? = null,
    var todoEmployeeNumber : String? = null,
    var todoOpenId : String? = null,
    var todoEmployeeName : String? = null,
    var employeeNumber : String? = null,
    var openId : String? = null,
    var employeeName : String? = null,
    var todoStatus: Int = 0,
    var endTime: Long = 0,
    var priority: Int = 0,
    var progress: Int = 0,
    var remindTime: Int = 0,
    var feedbackRemindType: Int = 0,
    var creationDate: Long = 0,
    var check: Boolean = false,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The type and order of each write must match the reads in Creator.createFromParcel; the
     * string fields may be null because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(todoId)
        parcel.writeString(todoContent)
        parcel.writeString(todoEmployeeNumber)
        parcel.writeString(todoOpenId)
        parcel.writeString(todoEmployeeName)
        parcel.writeString(employeeNumber)
        parcel.writeString(openId)
        parcel.writeString(employeeName)
        parcel.writeInt(todoStatus)
        parcel.writeLong(endTime)
        parcel.writeInt(priority)
        parcel.writeInt(progress)
        parcel.writeInt(remindTime)
        parcel.writeInt(feedbackRemindType)
        parcel.writeLong(creationDate)
        // The boolean check is stored as an int, true as 1 and false as 0, and reading treats any
        // nonzero value as true.
        parcel.writeInt(if (check) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoPageInfo> = Creator()
    }
    class Creator : Parcelable.Creator<TodoPageInfo> {
        override fun createFromParcel(parcel: Parcel) =
            TodoPageInfo(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()!=0
            )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator needs
         * for typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<TodoPageInfo?>(size)
    }
}
