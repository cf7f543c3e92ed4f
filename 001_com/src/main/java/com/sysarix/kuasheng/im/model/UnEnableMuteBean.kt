/*
 * Carries an IM user id and an employee number through an Android Parcel; they default to 0 and
 * null when omitted.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class UnEnableMuteBean(var imUserId: Long = 0,
                            var employeeNumber: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()) {
    }

    /**
     * Written as a Long then a String, matching the read order in the Parcel constructor;
     * writeString records null, so no marker is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(imUserId)
        parcel.writeString(employeeNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnEnableMuteBean> {
        override fun createFromParcel(parcel: Parcel): UnEnableMuteBean {
            return UnEnableMuteBean(parcel)
        }

        override fun newArray(size: Int): Array<UnEnableMuteBean?> {
            return arrayOfNulls(size)
        }
    }
}
