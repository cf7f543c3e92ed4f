/*
 * Holds a signed-in user's tokens, identifiers and person details so they can be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. Each nullable field that is not a String is preceded by an int flag: 0 for
 * null, 1 for present.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
        val accessToken: String?,
        val employeeType: String?,
        val imToken: String?,
        val imUserId: Long?,
        val expiresIn: Int,
        val kyeAppToken: String?,
        val loginTime: Long,
        val personInfo: PersonInfo?,
        val refreshToken: String?,
        val scope: String?,
        val sourceType: String?,
        val specialLogin: Boolean?,
        val tokenType: String?,
        val yunxinToken: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Arguments are read by position in the sequence writeToParcel writes them, so
            // reordering either side shifts every later read onto the wrong field.
            return UserInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // PersonInfo reads its own fields straight after the flag, which works
                        // because writeToParcel nests them at the same point.
                        PersonInfo.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The boolean is stored as an int, so a written 1 becomes true and 0
                        // becomes false. A null specialLogin left only the 0 flag in the parcel.
                        parcel.readInt() != 0
                    },
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(employeeType)
        parcel.writeString(imToken)
        if (imUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(imUserId)
        }
        parcel.writeInt(expiresIn)
        parcel.writeString(kyeAppToken)
        parcel.writeLong(loginTime)
        if (personInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(refreshToken)
        parcel.writeString(scope)
        parcel.writeString(sourceType)
        if (specialLogin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialLogin) 1 else 0)
        }
        parcel.writeString(tokenType)
        parcel.writeString(yunxinToken)
    }
}
