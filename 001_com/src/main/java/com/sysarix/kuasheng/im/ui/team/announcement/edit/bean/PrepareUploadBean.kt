/*
 * Parcelable record of a file prepared for upload: its key, name, size, width and height. Each
 * nullable number is written as a 1 or 0 presence flag, followed by the value when present. The
 * Parcel constructor reads them back in the same order, so the two must change together.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.edit.bean

import android.os.Parcel
import android.os.Parcelable

data class PrepareUploadBean(
    var file_key: String? = null,
    var file_name: String? = null,
    var file_size: Long? = 0L,
    var file_w: Int? = 0,
    var file_h: Int? = 0
) : Parcelable {
    /**
     * Field order must mirror writeToParcel exactly; for example, size 2048 with null width and
     * height is read from [key, name, 1, 2048, 0, 0].
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_key)
        parcel.writeString(file_name)
        // each nullable value is preceded by a presence flag
        val fileSize = file_size
        if (fileSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fileSize)
        }
        val fileW = file_w
        if (fileW == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileW)
        }
        val fileH = file_h
        if (fileH == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileH)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepareUploadBean> {
        override fun createFromParcel(parcel: Parcel): PrepareUploadBean {
            return PrepareUploadBean(parcel)
        }

        override fun newArray(size: Int): Array<PrepareUploadBean?> {
            return arrayOfNulls(size)
        }
    }
}
