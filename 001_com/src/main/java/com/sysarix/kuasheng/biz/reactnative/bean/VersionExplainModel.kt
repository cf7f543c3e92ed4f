/*
 * Carries one version-explanation entry (version id, explanation text, proposer, display order,
 * id) and makes it Parcelable by hand. Each nullable Int is written as a presence flag, 0 or 1,
 * followed by the value only when present, while the two strings are written directly. Creator
 * reads the fields back in exactly the same order, so writeToParcel and createFromParcel must
 * always change together.
 */
package com.sysarix.kuasheng.biz.reactnative.bean

import android.os.Parcel
import android.os.Parcelable

data class VersionExplainModel(

    /**
     * 应用版本ID
     */
    val applicationVersionId : Int?,

    /**
     *版本说明
     */
    val versionExplain : String?,

    /**
     * 提出人
     */
    val proposer : String?,

    /**
     * 展示顺序
     */
    val displayIndex : Int?,

    /**
     * id
     */
    val id : Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: applicationVersionId = 7 writes 1 then 7, while null writes only 0, so the
        // reader makes no second read for it.
        if (applicationVersionId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(applicationVersionId)
        }
        dest.writeString(versionExplain);
        dest.writeString(proposer);

        if (displayIndex == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(displayIndex)
        }

        if (id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(id)
        }

    }

    class Creator : Parcelable.Creator<VersionExplainModel> {

        override fun createFromParcel(source: Parcel): VersionExplainModel {
            // Kotlin evaluates these arguments left to right, which matches the write order, and
            // each flag read decides whether a value int is read next.
            return VersionExplainModel(if (source.readInt() == 0) null else source.readInt(),
                source.readString(),source.readString(),if (source.readInt() == 0) null else source
                   .readInt(),if (source.readInt() == 0) null else source
                        .readInt())
        }

        override fun newArray(size: Int): Array<VersionExplainModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionExplainModel> = Creator()

    }
}
