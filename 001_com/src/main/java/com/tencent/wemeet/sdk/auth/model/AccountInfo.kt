/*
 * Holds an account's profile fields and moves them across an Android Parcel. The companion creator
 * and the Parcel constructor rebuild an instance by reading the fields in the same order
 * writeToParcel writes them.
 */
package com.tencent.wemeet.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

class AccountInfo(
    var nickname: String = "",
    var gender: Int = -1,
    var toid: String = "",
    var avatarUrl: String = "",
    var authMode: Int = AUTH_MODE_NONE,
    var authType: Int = 1
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        const val AUTH_MODE_NONE = 0

        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return AccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads nickname, gender, toid, avatarUrl, authMode and authType in the order writeToParcel
     * writes them; reordering either side shifts every later value. Each !! throws
     * NullPointerException if a string slot holds null.
     */
    constructor(parcel: Parcel) : this() {
        nickname = parcel.readString()!!
        gender = parcel.readInt()
        toid = parcel.readString()!!
        avatarUrl = parcel.readString()!!
        authMode = parcel.readInt()
        authType = parcel.readInt()
    }

    override fun toString(): String {
        return "AccountInfo(nickname='$nickname', gender=$gender, toid='$toid', authMode='$authMode', authType='$authType, avatarUrl='$avatarUrl')"
    }

    /**
     * Field order here is the wire format that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeInt(gender)
        parcel.writeString(toid)
        parcel.writeString(avatarUrl)
        parcel.writeInt(authMode)
        parcel.writeInt(authType)
    }

    override fun describeContents(): Int {
        return 0
    }

}
