/*
 * Carries an activity code and an optional floatWind value through Android parcels. writeToParcel
 * and Creator must keep the same field order, and CREATOR is what the platform looks up to rebuild
 * instances.
 */
package com.sysarix.kuasheng.contacts.net.res

import android.os.Parcel
import android.os.Parcelable

data class UserActInfo(
    val activityCode: String?,
    val floatWind: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(activityCode)
            // presence flag followed by the value when floatWind is set
            if (floatWind == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(floatWind)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserActInfo> {
        /**
         * Mirrors writeToParcel: the string comes first, then the flag, then the int only when the
         * flag is nonzero, so a flag of 0 gives a null floatWind.
         */
        override fun createFromParcel(parcel: Parcel): UserActInfo {
            return UserActInfo(
                activityCode = parcel.readString(),
                floatWind = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserActInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserActInfo> = Creator()
    }
}
