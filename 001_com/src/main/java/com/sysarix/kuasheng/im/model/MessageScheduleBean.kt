/*
 * Pairs an int message type with an optional MessageScheduleInfoBean and parcels both. The nested
 * bean is written inline after a presence flag, not with its class name.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageScheduleBean(
        var type: Int,// 消息类型
        var data: MessageScheduleInfoBean?// 详情
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        // Writes 1 and then the nested fields when data is present, or else only 0.
        // createFromParcel checks this flag before it calls the nested CREATOR, so a missing bean
        // reads back as null.
        data?.also {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MessageScheduleBean> {
        override fun createFromParcel(parcel: Parcel): MessageScheduleBean {
            return MessageScheduleBean(
                    type = parcel.readInt(),
                    data = if (0 != parcel.readInt())
                        MessageScheduleInfoBean.CREATOR.createFromParcel(parcel)
                    else null
            )
        }

        override fun newArray(size: Int): Array<MessageScheduleBean?> {
            return arrayOfNulls(size)
        }
    }
}
