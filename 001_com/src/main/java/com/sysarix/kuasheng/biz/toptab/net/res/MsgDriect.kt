/*
 * One direct-message entry with icon URL, id, integer switch value, name and session id, made
 * Parcelable by writing these fields to a Parcel and reading them back.
 */
package com.sysarix.kuasheng.biz.toptab.net.res

import android.os.Parcel
import android.os.Parcelable

data class MsgDriect(
    var iconUrl:String,
    var id: String,
    var msgSwitch: Int,
    var name: String,
    var sessionId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in declaration order, and createFromParcel reads them in the same
        // order, so reordering either side mixes up the values.
        dest.writeString(iconUrl)
        dest.writeString(id)
        dest.writeInt(msgSwitch)
        dest.writeString(name)
        dest.writeString(sessionId)
    }


    companion object CREATOR : Parcelable.Creator<MsgDriect> {
        override fun createFromParcel(parcel: Parcel): MsgDriect {
            // The first, positional argument fills iconUrl; every string read uses !!, so a Parcel
            // holding a null string throws NullPointerException here.
            return MsgDriect(
                parcel.readString()!!,
                id = parcel.readString()!!,
                msgSwitch = parcel.readInt(),
                name = parcel.readString()!!,
                sessionId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MsgDriect?> {
            return arrayOfNulls(size)
        }
    }
}
