/*
 * Holds an avatar code, an avatar picture and three string lists, and turns them into an Android
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: two strings first, then the three lists.
 */
package com.sysarix.kuasheng.contacts.net.res

import android.os.Parcel
import android.os.Parcelable

data class ContactCommonMedalInfo(
    var headCode: String? = "",
    var headPic: String? = "",
    var labelCodes: MutableList<String>? = null,
    var labels: MutableList<String>? = null,
    var labelsPrefix: MutableList<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(headCode)
            writeString(headPic)
            // A null list is written as null and createStringArrayList reads it back as null, so
            // null lists survive the round trip, while a non-null list always comes back as an
            // ArrayList.
            writeStringList(labelCodes)
            writeStringList(labels)
            writeStringList(labelsPrefix)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContactCommonMedalInfo> {
        override fun createFromParcel(parcel: Parcel): ContactCommonMedalInfo {
            return parcel.run {
                ContactCommonMedalInfo(
                    readString(),
                    readString(),
                    createStringArrayList(),
                    createStringArrayList(),
                    createStringArrayList()
                )
            }
        }

        override fun newArray(size: Int): Array<ContactCommonMedalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
