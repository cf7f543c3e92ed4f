/*
 * Wraps a meeting info payload with an integer type and parcels it in this order: the type, then a
 * 0/1 presence flag, then the nested bean's own fields in the same Parcel.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageMeettingBean(
    var type: Int,
    var data: MessageMeettingInfoBean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No length is written before the nested fields, so createFromParcel must pass the
            // parcel to the nested CREATOR right after reading the flag.
            data!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageMeettingBean> {
        override fun createFromParcel(parcel: Parcel): MessageMeettingBean {
            return MessageMeettingBean(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else MessageMeettingInfoBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MessageMeettingBean?> {
            return arrayOfNulls(size)
        }
    }

}
