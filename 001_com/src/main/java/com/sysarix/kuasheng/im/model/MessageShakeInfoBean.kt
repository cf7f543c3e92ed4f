/*
 * Parcelable wrapper for an optional user id, encoded as a presence int followed by a long only
 * when present.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageShakeInfoBean(var uid: Long?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(uid!!)
        }
    }

    /**
     * The companion object is itself the creator, which is why MessageShakeBean can call
     * MessageShakeInfoBean.CREATOR directly.
     */
    companion object CREATOR : Parcelable.Creator<MessageShakeInfoBean> {
        override fun createFromParcel(source: Parcel): MessageShakeInfoBean {
            return MessageShakeInfoBean(if (source.readInt() == 0) null else source.readLong())
        }

        override fun newArray(size: Int): Array<MessageShakeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
