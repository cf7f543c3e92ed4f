/*
 * Parcelable model holding a business field, a Customs object and a module id; it is nested inside
 * Action.
 */
package com.sysarix.kuasheng.func.regular.model

import android.os.Parcel
import android.os.Parcelable

data class Params(
    var bizField:String?=null,
    var customs: Customs?=null,
    var moduleId:String?=null
):Parcelable{


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bizField)
        // Customs goes through Java serialization, so it must stay Serializable, and whatever its
        // type field holds must be serializable too, or writing fails.
        parcel.writeSerializable(customs)
        parcel.writeString(moduleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            // Reads in the same order as writeToParcel; a null customs comes back as null through
            // the cast to Customs?.
            return Params(
                parcel.readString(),
                parcel.readSerializable() as Customs?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
