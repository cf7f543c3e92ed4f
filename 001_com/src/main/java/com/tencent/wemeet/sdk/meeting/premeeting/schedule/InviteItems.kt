/*
 * Carries invite items between Android components as a Parcelable, together with a flag that says
 * whether the items are held natively. The parcel constructor reads the fields in the order
 * writeToParcel writes them: first the flag as one byte, then the Variant.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wemeet.sdk.appcommon.Variant

data class InviteItems(val itemInNative: Boolean = false, val items: Variant?) : Parcelable {
    constructor(
            parcel: Parcel,
    ) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(Variant::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (itemInNative) 1 else 0)
        parcel.writeParcelable(items, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteItems> {
        override fun createFromParcel(parcel: Parcel): InviteItems {
            return InviteItems(parcel)
        }

        override fun newArray(size: Int): Array<InviteItems?> {
            return arrayOfNulls(size)
        }
    }


}
