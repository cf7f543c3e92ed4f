/*
 * Parcelable wrapper for an upload response code and an optional nested UploadBeanSubMedia. The
 * code and the nested object each follow a presence flag. The nested object is written and read
 * inline through its own writeToParcel and CREATOR.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.edit.bean

import android.os.Parcel
import android.os.Parcelable

data class UploadBean(
    var code: Int? = 0,
    var data: UploadBeanSubMedia? = null
) : Parcelable {
    /**
     * The nested object carries no length prefix, so its read must consume exactly what its
     * writeToParcel wrote, or anything read after it from the same parcel would be misaligned.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) UploadBeanSubMedia.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag
        val currentCode = code
        if (currentCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentCode)
        }
        val currentData = data
        if (currentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written after the flag 1, so a null data becomes a single 0 and createFromParcel is
            // never called for it.
            currentData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadBean> {
        override fun createFromParcel(parcel: Parcel): UploadBean {
            return UploadBean(parcel)
        }

        override fun newArray(size: Int): Array<UploadBean?> {
            return arrayOfNulls(size)
        }
    }


}
