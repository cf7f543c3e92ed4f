/*
 * Pairs a message type with an optional AnnouncementMessageInfoBean for Parcel transport. The
 * payload's own fields are written inline in this bean's stream, after a presence flag.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementMessageBean(
    var type: Int,
    var data: AnnouncementMessageInfoBean?
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // 将 data 写入 Parcel 中
        if (data == null) {
            dest.writeInt(0) // 写入 0 表示 data 为 null
        } else {
            dest.writeInt(1) // 写入 1 表示 data 不为 null
            data!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementMessageBean> {
        override fun createFromParcel(parcel: Parcel): AnnouncementMessageBean {
            // The first int is type and the second is the null marker. Only when the marker is
            // nonzero does AnnouncementMessageInfoBean read its fields from the current Parcel
            // position.
            return AnnouncementMessageBean(parcel.readInt(), if (parcel.readInt() == 0) null else AnnouncementMessageInfoBean.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AnnouncementMessageBean?> = arrayOfNulls(size)
    }
}
