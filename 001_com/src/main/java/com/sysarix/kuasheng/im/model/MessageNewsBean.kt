/*
 * Pairs an int message type with an optional detail string and parcels them. type is written first
 * and then data, and createFromParcel reads them back in that order, so a null data stays null.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageNewsBean(
        var type: Int,// 消息类型
        var data: String?// 详情
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(data)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MessageNewsBean> {
        override fun createFromParcel(parcel: Parcel): MessageNewsBean {
            return MessageNewsBean(
                    type = parcel.readInt(),
                    data = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageNewsBean?> {
            return arrayOfNulls(size)
        }
    }
}
