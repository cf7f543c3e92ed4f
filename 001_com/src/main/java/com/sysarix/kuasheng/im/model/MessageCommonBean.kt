/*
 * Holds an integer type and an optional MessageCommonDataBean and writes both into a Parcel, so
 * the pair can pass between Android components. CREATOR must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageCommonBean(var type: Int, var data: MessageCommonDataBean?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        val data = this.data
        // A 0/1 flag goes before the nested bean, so the reader knows whether to parse the bean or
        // return null.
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

    companion object CREATOR : Parcelable.Creator<MessageCommonBean> {
        override fun createFromParcel(parcel: Parcel): MessageCommonBean {
            return MessageCommonBean(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else MessageCommonDataBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MessageCommonBean?> {
            return arrayOfNulls(size)
        }
    }
}
