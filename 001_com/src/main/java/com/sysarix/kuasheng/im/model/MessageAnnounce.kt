/*
 * Wraps an announcement type and an optional MessageAnnounceBean for an Android Parcel, with the
 * bean's own parcel layout nested inside this one.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageAnnounce(var type: Int, var data: MessageAnnounceBean?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // The 0/1 flag tells createFromParcel whether the bean's fields follow. Without it, a null
        // data would throw off every later read.
        if (data == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageAnnounce> {
        override fun createFromParcel(parcel: Parcel): MessageAnnounce = MessageAnnounce(
            parcel.readInt(),
            if (parcel.readInt()==0) null else MessageAnnounceBean.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MessageAnnounce?> = arrayOfNulls(size)
    }
}
