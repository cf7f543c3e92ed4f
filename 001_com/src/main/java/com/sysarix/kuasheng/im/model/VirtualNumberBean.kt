/*
 * Wraps a virtual number and its expiry time as a Parcelable. writeToParcel writes the two
 * strings, and CREATOR hands the parcel to the private constructor, which reads them back.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

class VirtualNumberBean(
    val expiryTime: String?,
    val virtualNumber: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expiryTime)
        dest.writeString(virtualNumber)
    }

    companion object CREATOR : Parcelable.Creator<VirtualNumberBean> {
        override fun createFromParcel(parcel: Parcel): VirtualNumberBean {
            return VirtualNumberBean(parcel)
        }

        override fun newArray(size: Int): Array<VirtualNumberBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads expiryTime first and then virtualNumber, matching the order in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }
}
