/*
 * Immutable pair of nullable strings that can travel through Android Parcels by way of the CREATOR
 * companion.
 */
package com.sysarix.kuasheng.biz.search.model

import android.os.Parcel
import android.os.Parcelable

// The property names double as the serialized field keys
data class ExtFieldInfo(
    val `121`: String?,
    val `122`: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExtFieldInfo> {
        override fun createFromParcel(parcel: Parcel): ExtFieldInfo {
            return ExtFieldInfo(parcel)
        }

        /**
         * Builds the typed array that Parcelable needs, filled with nulls.
         */
        override fun newArray(size: Int): Array<ExtFieldInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the values in the same order writeToParcel writes them; reordering either side would
     * swap the two values.
     */
    private constructor(parcel: Parcel) : this(
        `121` = parcel.readString(),
        `122` = parcel.readString()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(`121`)
        out.writeString(`122`)
    }
}
