package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Layout: flag plus long for announcementId, flag plus int for pictureWidth, then picture and
 * content strings.
 */
data class AnnouncementMessageInfoBean(
    var announcementId: Long? = 0,
    var pictureWidth: Int? = 0,
    var picture: String? = null,
    var content: String? = null
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 将 announcementId 写入 Parcel 中
        if (announcementId == null) {
            dest.writeInt(0) // 写入 0 表示 announcementId 为 null
        } else {
            dest.writeInt(1) // 写入 1 表示 announcementId 不为 null
            // Written as a long, so the reader must use readLong here; readInt would misalign
            // every later field.
            dest.writeLong(announcementId!!)
        }

        // 将 pictureWidth 写入 Parcel 中
        if (pictureWidth == null) {
            dest.writeInt(0) // 写入 0 表示 pictureWidth 为 null
        } else {
            dest.writeInt(1) // 写入 1 表示 pictureWidth 不为 null
            dest.writeInt(pictureWidth!!)
        }

        // 将 picture 和 content 写入 Parcel 中
        dest.writeString(picture)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementMessageInfoBean> {
        /**
         * The pictureWidth check is inverted in form but equivalent: nonzero flag reads the int,
         * zero gives null.
         */
        override fun createFromParcel(parcel: Parcel): AnnouncementMessageInfoBean =  AnnouncementMessageInfoBean(if (parcel.readInt() == 0) null else parcel.readLong(), if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AnnouncementMessageInfoBean?> = arrayOfNulls(size)
    }
}
