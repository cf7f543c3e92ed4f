/*
 * Parcelable holder for a head code, a head picture and three optional string lists; writeToParcel
 * and CREATOR must handle the five fields in the same order.
 */
package com.sysarix.kuasheng.contacts.net.res

import android.os.Parcel
import android.os.Parcelable

data class MedalField(

    var headCode: String?,
    var headPic: String?,
    var labelCodes: MutableList<String>? = null,
    var labels: ArrayList<String>? = null,
    var labelsPrefix: ArrayList<String>? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(headCode)
        out.writeString(headPic)
        // createStringArrayList returns null for a list written as null, so absent lists survive
        // the round trip.
        out.writeStringList(labelCodes)
        out.writeStringList(labels)
        out.writeStringList(labelsPrefix)
    }

    companion object CREATOR : Parcelable.Creator<MedalField> {
        override fun createFromParcel(parcel: Parcel): MedalField {
            // Arguments follow constructor order, which matches the writeToParcel order.
            return MedalField(parcel.readString(),parcel.readString(),
                parcel.createStringArrayList(), parcel.createStringArrayList(),
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<MedalField?> {
            return arrayOfNulls(size)
        }
    }
}
