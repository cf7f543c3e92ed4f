/*
 * Parcelable holder for an upload type string and an optional maximum count. writeToParcel and the
 * Parcel constructor must keep the same field order: the string first, then a presence flag, then
 * the count only when the flag is 1.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.edit.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfigBean(
    val upload_type: String? = null,
    val max_count: Int? = 0
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the flag is read before the count; max_count 5
     * reads back from [type, 1, 5], and null from [type, 0].
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(upload_type)
        // a leading flag tells whether the nullable value follows
        if (max_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max_count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigBean> {
        override fun createFromParcel(parcel: Parcel): ConfigBean {
            return ConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<ConfigBean?> {
            return arrayOfNulls(size)
        }
    }


}
