/*
 * Parcelable pair of nullable strings named `123` and `124`, written to and rebuilt from a Parcel
 * in that order.
 */
package com.sysarix.kuasheng.contacts.net.res

import android.os.Parcel
import android.os.Parcelable

data class ExtField(val `123`: String?, val `124`: String?):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(`123`)
        out.writeString(`124`)
    }

    companion object CREATOR : Parcelable.Creator<ExtField> {
        /**
         * Reads must follow the write order in writeToParcel, or the two values swap.
         */
        override fun createFromParcel(parcel: Parcel): ExtField {
            return ExtField(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtField?> {
            return arrayOfNulls(size)
        }
    }
}
