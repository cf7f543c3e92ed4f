package com.sysarix.kuasheng.biz.todo.entity.resp

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class TodoGroupInfo(
    var todoTypeId: Int = 0,
    var todoTypeName: String? = null,
    var todoTypeSize: Int = 0,
    var counts: CountByStatusRespInfo? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(todoTypeId)
        dest.writeString(todoTypeName)
        dest.writeInt(todoTypeSize)
        dest.writeSerializable(counts as Serializable?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoGroupInfo> = Creator()
    }

    class Creator : Parcelable.Creator<TodoGroupInfo> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Changing either side
         * alone would misread every field that follows.
         */
        override fun createFromParcel(source: Parcel): TodoGroupInfo {
            return TodoGroupInfo(
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readSerializable() as CountByStatusRespInfo?
            )
        }

        override fun newArray(size: Int): Array<TodoGroupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
