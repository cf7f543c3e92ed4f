/*
 * Parcelable holding a conversation type, message and receiver ids and an optional user list;
 * reading mirrors the order writeToParcel uses, and the companion named CREATOR acts as the
 * required Creator.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

class UrgeMsgSearchBean(val convType: Int, val msgId: Long, val recvId: Long, var userInfoList: List<UrgeMsgUserBean>?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else ArrayList<UrgeMsgUserBean>().apply {
            val n = parcel.readInt()
            for (i in 0 until n) {
                this.add(parcel.readSerializable() as UrgeMsgUserBean)
            }
        }
    ) {
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(convType)
        dest.writeLong(msgId)
        dest.writeLong(recvId)
        // An empty list writes 1 then 0, so it comes back as an empty list, not as null.
        if (userInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userInfoList!!.size)
            for (item in userInfoList!!) {
                dest.writeSerializable(item)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UrgeMsgSearchBean> {
        override fun createFromParcel(parcel: Parcel): UrgeMsgSearchBean {
            return UrgeMsgSearchBean(parcel)
        }

        override fun newArray(size: Int): Array<UrgeMsgSearchBean?> {
            return arrayOfNulls(size)
        }
    }
}
