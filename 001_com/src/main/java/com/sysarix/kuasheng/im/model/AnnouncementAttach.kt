/*
 * Carries an announcement attachment's file name, checksum, URL, extension and size through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, because Parcel data holds no field names.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementAttach(
    val fileName: String?,
    val fileMd5: String?,
    val fileUrl: String?,
    val fileExt: String?,
    val fileSize: Int?
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(fileMd5)
        dest.writeString(fileUrl)
        dest.writeString(fileExt)
        // 先写入是否为 null 的标记，再写入 fileSize
        if (fileSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fileSize)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementAttach> {
        /**
         * Kotlin evaluates arguments left to right, so the four strings are read first, then the
         * null flag, then the size only when that flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel): AnnouncementAttach = AnnouncementAttach(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<AnnouncementAttach?> = arrayOfNulls(size)
    }
}
