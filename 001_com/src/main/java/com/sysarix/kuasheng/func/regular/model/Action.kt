/*
 * Parcelable model of one action in a RegularInfo, written and read field by field in a fixed
 * order. The nullable direct and params fields are each preceded by a 0/1 presence flag, so the
 * reader knows whether a value follows.
 */
package com.sysarix.kuasheng.func.regular.model

import android.os.Parcel
import android.os.Parcelable

data class Action(
    var direct: Int? = 0,
    var event:String?=null,
    var params: Params?=null,
    var title:String?=null,
    var type:String?=null
    ):Parcelable{


    /**
     * The order must match createFromParcel exactly: flag and direct, event, flag and params,
     * title, type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (direct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(direct!!)
        }
        parcel.writeString(event)
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Params is written inline without a class tag, so the reader calls
            // Params.createFromParcel directly.
            params!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            // Arguments are evaluated left to right, which keeps the reads in write order. For
            // example, flag 1 then 5 gives direct = 5, while flag 0 gives null and reads no value.
            return Action(
                if(parcel.readInt() == 0){null}else {parcel.readInt()},
                parcel.readString(),
                if(parcel.readInt() == 0){null}else {Params.createFromParcel(parcel)},
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
