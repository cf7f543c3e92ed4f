/*
 * Pairs an app category id with its sort position and implements Parcelable by hand, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.sysarix.kuasheng.workbench.model

import android.os.Parcel
import android.os.Parcelable

data class WorkAppCategorySortModel(
    var categoryId: Int = 0,
    var sort: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.categoryId)
        parcel.writeInt(this.sort)
    }

    companion object CREATOR : Parcelable.Creator<WorkAppCategorySortModel> {
        override fun createFromParcel(parcel: Parcel): WorkAppCategorySortModel {
            // Kotlin evaluates arguments left to right, so the first readInt fills categoryId and
            // the second fills sort, matching the order in writeToParcel.
            return WorkAppCategorySortModel(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WorkAppCategorySortModel?> {
            return arrayOfNulls(size)
        }
    }
}
