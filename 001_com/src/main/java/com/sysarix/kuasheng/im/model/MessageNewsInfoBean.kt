/*
 * Wraps a single nullable title and parcels it as one string. createFromParcel reads that one
 * string back, so a null title stays null.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageNewsInfoBean(
        var title: String?// 标题
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MessageNewsInfoBean> {
        override fun createFromParcel(parcel: Parcel): MessageNewsInfoBean {
            return MessageNewsInfoBean(
                    title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageNewsInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
