package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AnnounceReadMember(var hasNext: Boolean?,
                    var lastId: Int?,
                    var readCount: Int?,
                    var unReadCount: Int?,
                    var employeeList: MutableList<AnnounceReadListMember>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasNext == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The Boolean is stored as a second int, 1 for true and 0 for false, and is read back
            // as != 0.
            dest.writeInt(if (hasNext == true) 1 else 0)
        }
        if (lastId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(lastId!!)
        }
        if (readCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(readCount!!)
        }
        if (unReadCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(unReadCount!!)
        }
        if (employeeList == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size comes before the items so the reader knows how many members to read. For
            // example, 2 members give flag 1, size 2, then two member records.
            dest.writeInt(employeeList!!.size)
            employeeList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnnounceReadMember> {
            override fun createFromParcel(parcel: Parcel) = AnnounceReadMember(
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else mutableListOf<AnnounceReadListMember>().apply {
                        (0 until parcel.readInt()).forEach { _ ->
                            add(AnnounceReadListMember.CREATOR.createFromParcel(parcel))
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<AnnounceReadMember>(size)
        }
    }
}
