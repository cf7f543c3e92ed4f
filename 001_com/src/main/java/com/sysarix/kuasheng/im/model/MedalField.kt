/*
 * Carries a headCode and an optional list of label codes across an Android Parcel, written and
 * read in the same order.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MedalField(val headCode: String?, val labelCodes: List<String>? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headCode)
        parcel.writeStringList(labelCodes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MedalField> {
        /**
         * A null labelCodes list written by writeStringList comes back as null from
         * createStringArrayList.
         */
        override fun createFromParcel(parcel: Parcel): MedalField = MedalField(parcel.readString(), parcel.createStringArrayList())
        override fun newArray(size: Int): Array<MedalField?> = arrayOfNulls(size)
    }
}
