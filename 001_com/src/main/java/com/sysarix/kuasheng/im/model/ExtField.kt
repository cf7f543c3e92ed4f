/*
 * Holds two nullable strings under numeric names and sends them through an Android Parcel.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class ExtField(
    val `123`: String?,
    val `124`: String?
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator reads both strings back in this same order, so reordering these writes would
        // swap the two fields after unparceling.
        parcel.writeString(`123`)
        parcel.writeString(`124`)
    }

    class Creator : Parcelable.Creator<ExtField> {
        override fun createFromParcel(parcel: Parcel): ExtField {
            return ExtField(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtField> = Creator()
    }

}
