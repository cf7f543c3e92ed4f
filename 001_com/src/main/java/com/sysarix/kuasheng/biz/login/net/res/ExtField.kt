/*
 * Carries two nullable strings in properties named by numbers and makes them Parcelable, so they
 * can be passed through an Android Parcel.
 */
package com.sysarix.kuasheng.biz.login.net.res

import android.os.Parcel
import android.os.Parcelable

data class ExtField(
    val `121`: String?,
    val `122`: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtField> = object : Parcelable.Creator<ExtField> {

            // Reads the two strings in the same order that writeToParcel writes them; changing
            // either order would swap the values.
            override fun createFromParcel(parcel: Parcel): ExtField {
                return ExtField(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ExtField?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString() = "ExtField(121=${`121`}, 122=${`122`})"

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(`121`)
        parcel.writeString(`122`)
    }


}
