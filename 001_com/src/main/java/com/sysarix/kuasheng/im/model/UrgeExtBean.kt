/*
 * Carries a read timestamp and three on/off states between Android components as a Parcel; the
 * Parcel constructor and writeToParcel must keep the same field order, with the long first and
 * then the three flags.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class UrgeExtBean(
    val urgReadTimestamp: Long,
    val voiceState: Boolean,
    val smsState: Boolean,
    val applicationState: Boolean
) : Parcelable {
    /**
     * Flags travel as ints, so any nonzero value reads back as true, while writeToParcel only ever
     * writes 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(urgReadTimestamp)
        parcel.writeInt(if (voiceState) 1 else 0)
        parcel.writeInt(if (smsState) 1 else 0)
        parcel.writeInt(if (applicationState) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrgeExtBean> {
            override fun createFromParcel(parcel: Parcel): UrgeExtBean {
                return UrgeExtBean(parcel)
            }

            override fun newArray(size: Int): Array<UrgeExtBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
