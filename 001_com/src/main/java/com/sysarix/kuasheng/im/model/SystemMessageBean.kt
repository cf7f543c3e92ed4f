/*
 * Carries a type code and an optional MessageSystemInfoBean through an Android Parcel, reading the
 * fields in the order they are written.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 系统消息实体类
 */
data class SystemMessageBean(var type: Int, var data: MessageSystemInfoBean?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else MessageSystemInfoBean.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // A 1 marker precedes the nested bean's own fields and a lone 0 stands for null, which the
        // reading constructor checks before calling MessageSystemInfoBean's creator.
        data?.let { messageData ->
            parcel.writeInt(1)
            messageData.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemMessageBean> {
        override fun createFromParcel(parcel: Parcel): SystemMessageBean {
            return SystemMessageBean(parcel)
        }

        override fun newArray(size: Int): Array<SystemMessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
