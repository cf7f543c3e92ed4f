/*
 * Holds an announcement id and its content text and moves them through an Android Parcel.
 * MessageAnnounce writes these fields into its own stream, so this layout must stay in step with
 * both read and write.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageAnnounceBean(var announcementId: Int?, var content: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only flag 0, so the reader skips readInt.
        if (announcementId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(announcementId!!)
        }
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageAnnounceBean> {
        override fun createFromParcel(parcel: Parcel): MessageAnnounceBean = MessageAnnounceBean(
            if (parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<MessageAnnounceBean?> = arrayOfNulls(size)
    }
}
