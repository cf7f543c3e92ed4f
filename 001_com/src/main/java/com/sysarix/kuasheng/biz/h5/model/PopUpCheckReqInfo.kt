/*
 * Parcelable request carrying an optional menu id, written as a presence flag followed by the
 * value so that null survives the round trip.
 */
package com.sysarix.kuasheng.biz.h5.model

import android.os.Parcel
import android.os.Parcelable

data class PopUpCheckReqInfo(
    /**
     * 功能id
     */
    var menuId: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A flag of 1 precedes the long, while null writes only 0, so createFromParcel must
            // read the flag before the value.
            menuId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

        }
    }

    class Creator : Parcelable.Creator<PopUpCheckReqInfo> {
        override fun createFromParcel(parcel: Parcel): PopUpCheckReqInfo =
            PopUpCheckReqInfo(if (parcel.readInt() == 0) null else parcel.readLong())

        override fun newArray(size: Int): Array<PopUpCheckReqInfo?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopUpCheckReqInfo> = Creator()
    }
}
