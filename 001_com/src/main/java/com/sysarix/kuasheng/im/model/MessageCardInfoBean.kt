/*
 * Carries deptName, employeeName, headUrl and uid through an Android Parcel. The write order here
 * is the read order that createFromParcel depends on.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageCardInfoBean(var deptName: String?, var employeeName: String?, var headUrl: String?, var uid: Long?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deptName)
        parcel.writeString(employeeName)
        parcel.writeString(headUrl)
        // uid goes last behind a 0/1 flag. A uid of 7 writes 1 then 7L, and a null uid writes only
        // 0.
        if (uid == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(uid!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageCardInfoBean> {
        override fun createFromParcel(parcel: Parcel): MessageCardInfoBean = MessageCardInfoBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()==0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<MessageCardInfoBean?> = arrayOfNulls(size)
    }
}
