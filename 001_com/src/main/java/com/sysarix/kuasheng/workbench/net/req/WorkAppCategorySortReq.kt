/*
 * Wraps a list of category sort entries and writes it to a Parcel as a presence flag, a count,
 * then each entry through the entry's own writeToParcel.
 */
package com.sysarix.kuasheng.workbench.net.req

import android.os.Parcel
import android.os.Parcelable
import com.sysarix.kuasheng.workbench.model.WorkAppCategorySortModel

/**
 * 功能描述：更新分类排序的请求体
 */
data class WorkAppCategorySortReq(
    var sortList: List<WorkAppCategorySortModel>? = null
) : Parcelable {
    /**
     * Flag 0 restores null; otherwise the count drives the loop, so an empty list round-trips as
     * flag 1, size 0 and reads back empty, not null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<WorkAppCategorySortModel>().also {
            parcel.readInt().let { size ->
                for (i in 0 until size) {
                    it.add(WorkAppCategorySortModel.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sortList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sortList!!.size)
            // Entries are appended in list order, which is the order the constructor adds them
            // back.
            for (s in sortList!!) {
                s.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkAppCategorySortReq> {
        override fun createFromParcel(parcel: Parcel): WorkAppCategorySortReq {
            return WorkAppCategorySortReq(parcel)
        }

        override fun newArray(size: Int): Array<WorkAppCategorySortReq?> {
            return arrayOfNulls(size)
        }
    }
}
