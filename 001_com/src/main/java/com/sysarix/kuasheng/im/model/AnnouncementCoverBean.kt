/*
 * Holds an announcement cover's name, URL, width, height and two boolean flags, and flattens them
 * into a Parcel. Width and height each go out as a presence flag plus a value, and the booleans go
 * out as 1 or 0. createFromParcel must therefore consume the ints in exactly that sequence.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementCoverBean(
    var name: String? = null,
    var url: String? = null,
    var width: Int? = 0,
    var height: Int? = 0,
    var isChecked: Boolean = false,
    var isLocal: Boolean = false
):Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        // A null width writes only 0, while a width of 720 writes 1 and then 720, so the reader
        // must check the flag before reading the value.
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width!!.toInt())
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height!!.toInt())
        }
        // Booleans are stored as ints here, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isLocal) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementCoverBean> {
        override fun createFromParcel(parcel: Parcel): AnnouncementCoverBean = AnnouncementCoverBean(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AnnouncementCoverBean?> = arrayOfNulls(size)
    }
}
