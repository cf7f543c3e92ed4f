/*
 * Carries three optional lists of model objects through an Android Parcel. Each list is written in
 * a fixed order as a presence flag, a count and one Serializable per item. createFromParcel
 * rebuilds ArrayLists by reading the same sequence back, so both methods must change together.
 */
package com.sysarix.kuasheng.workbench.net.req

import android.os.Parcel
import android.os.Parcelable
import com.sysarix.kuasheng.workbench.model.WorkAppSortListModel
import com.sysarix.kuasheng.workbench.model.WorkAppSortModel

data class WorkAppSortReq(
    var appList: List<WorkAppSortModel>? = null,
    var recentlyAppList: List<WorkAppSortModel>? = null,
    var categoryList: List<WorkAppSortListModel>? = null
) :
    Parcelable {

    /**
     * Because writeSerializable is used, each WorkAppSortModel and WorkAppSortListModel item
     * travels through Java serialization rather than Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each list: presence flag, size, then the serialized items
        if (appList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size prefix tells createFromParcel how many items to take. For example, a list
            // of two writes 1, 2, then two serialized items.
            parcel.writeInt(appList?.size ?: 0)
            appList?.forEach {
                parcel.writeSerializable(it)
            }
        }
        if (recentlyAppList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recentlyAppList?.size ?: 0)
            recentlyAppList?.forEach {
                parcel.writeSerializable(it)
            }
        }
        if (categoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryList?.size ?: 0)
            categoryList?.forEach {
                parcel.writeSerializable(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkAppSortReq> {
        override fun createFromParcel(parcel: Parcel): WorkAppSortReq {
            // Flag 0 gives null. An empty list writes 1, 0 and reads back as an empty ArrayList,
            // so null and empty stay distinct after the round trip.
            val appList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<WorkAppSortModel>(size).apply {
                    // Each item is cast back to its model type. The count must match what
                    // writeToParcel wrote, or every later read misaligns.
                    for (i in 0 until size) add(parcel.readSerializable() as WorkAppSortModel)
                }
            }
            val recentlyAppList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<WorkAppSortModel>(size).apply {
                    for (i in 0 until size) add(parcel.readSerializable() as WorkAppSortModel)
                }
            }
            // Read third, after both app lists, to match the write order.
            val categoryList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<WorkAppSortListModel>(size).apply {
                    for (i in 0 until size) add(parcel.readSerializable() as WorkAppSortListModel)
                }
            }
            return WorkAppSortReq(appList, recentlyAppList, categoryList)
        }

        override fun newArray(size: Int): Array<WorkAppSortReq?> {
            return arrayOfNulls(size)
        }
    }


}
