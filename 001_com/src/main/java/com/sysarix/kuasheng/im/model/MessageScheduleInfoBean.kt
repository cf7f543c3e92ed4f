/*
 * Carries one nullable push text for a schedule message through an Android Parcel, written and
 * read back as a single string.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 日程
 */
data class MessageScheduleInfoBean(
        var pushContent: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.pushContent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageScheduleInfoBean> = object : Parcelable.Creator<MessageScheduleInfoBean> {
            override fun createFromParcel(source: Parcel): MessageScheduleInfoBean {
                // Reads the one string that writeToParcel wrote, so any field added later must be
                // written and read in the same order.
                return MessageScheduleInfoBean(source.readString())
            }

            override fun newArray(size: Int): Array<MessageScheduleInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
