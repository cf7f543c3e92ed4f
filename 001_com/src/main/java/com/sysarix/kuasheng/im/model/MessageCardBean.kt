/*
 * Wraps a card type and an optional MessageCardInfoBean for an Android Parcel, writing the nested
 * bean's fields inline right after a presence flag.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageCardBean(var type: Int, var data: MessageCardInfoBean ?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        if (data == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageCardBean> {
        /**
         * Reads the type, then the flag. On 1 it passes the same parcel to
         * MessageCardInfoBean.createFromParcel, which reads the four card fields.
         */
        override fun createFromParcel(parcel: Parcel): MessageCardBean = MessageCardBean(
            parcel.readInt(),
            if (parcel.readInt()==0) null else MessageCardInfoBean.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MessageCardBean?> = arrayOfNulls(size)
    }
}
