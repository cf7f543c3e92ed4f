/*
 * Parcelable version note: nullable ints are written as flag then value and strings are written
 * directly, then read back in the same field order.
 */
package com.sysarix.kuasheng.biz.h5.model

import android.os.Parcel
import android.os.Parcelable

data class VersionExplainModel(
    val applicationVersionId: Int?,
    val versionExplain: String?,
    val proposer: String?,
    val displayIndex: Int?,
    val id: Int?
) : Parcelable {

    /**
     * Sequence is applicationVersionId, versionExplain, proposer, displayIndex, id; a null int
     * writes only 0, and a present one writes 1 then the value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (applicationVersionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(applicationVersionId)
        }
        // Strings need no flag, since writeString and readString carry null themselves.
        out.writeString(versionExplain)
        out.writeString(proposer)
        if (displayIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displayIndex)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR supplies the static field that Parcelable looks up; for example, a
     * null id writes 0 and reads back as null.
     */
    companion object CREATOR : Parcelable.Creator<VersionExplainModel> {
        override fun createFromParcel(parcel: Parcel): VersionExplainModel {
            return VersionExplainModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VersionExplainModel?> {
            return arrayOfNulls(size)
        }
    }

}
