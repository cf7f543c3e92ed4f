/*
 * Parcelable message holding an integer type and an optional shake payload, which is written
 * inline into the same Parcel instead of as a separate Parcelable.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageShakeBean(
        var type: Int,
        var data: MessageShakeInfoBean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.type)
        // A 0 or 1 marker comes before the payload so the reader knows whether payload data
        // follows; a null payload writes only the type and then 0.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageShakeBean> = object : Parcelable.Creator<MessageShakeBean> {
            override fun createFromParcel(source: Parcel): MessageShakeBean {
                return MessageShakeBean(
                        source.readInt(),
                        if (source.readInt() == 0) null else MessageShakeInfoBean.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MessageShakeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
