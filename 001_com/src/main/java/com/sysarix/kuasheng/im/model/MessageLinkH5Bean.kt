/*
 * Wraps an integer type and an optional MessageLinkH5InfoBean in a Parcelable with the same layout
 * as MessageCommonBean: the type int, a 0/1 presence flag, then the nested bean's own fields when
 * it is present.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 点击嵌入h5链接后由js分发到原生的类型跟数据
 */
data class MessageLinkH5Bean(var type: Int, var data: MessageLinkH5InfoBean?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageLinkH5Bean> {
        /**
         * Reading depends on MessageLinkH5InfoBean's creator consuming exactly what its
         * writeToParcel wrote, because any later data in the same parcel follows it.
         */
        override fun createFromParcel(parcel: Parcel): MessageLinkH5Bean {
            return MessageLinkH5Bean(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else MessageLinkH5InfoBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MessageLinkH5Bean?> {
            return arrayOfNulls(size)
        }
    }
}
