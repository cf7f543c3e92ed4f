package com.sysarix.kuasheng.biz.user.model

import android.os.Parcel
import android.os.Parcelable
import com.sysarix.kuasheng.biz.permission.data.KsPermissionBean

data class User(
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
    val yunxinToken: String?,
    val moduleAuthorityList: List<KsPermissionBean>
) : Parcelable {


    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field must be done identically in both methods or every later read will be
     * misaligned.
     */
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val accessToken = parcel.readString()
            val employeeType = parcel.readString()
            val imToken = parcel.readString()
            // Nullable values are preceded by a presence int: 0 means null and nothing follows,
            // any other value means the payload follows, e.g. imUserId 42 is written as 1 then 42.
            val imUserId = if (parcel.readInt() == 0) null else parcel.readLong()
            val expiresIn = parcel.readInt()
            val kyeAppToken = parcel.readString()
            val loginTime = parcel.readLong()
            // The nested PersonInfo is read in place from the same parcel, right after its
            // presence flag.
            val personInfo = if (parcel.readInt() == 0) null else PersonInfo.CREATOR.createFromParcel(parcel)
            val refreshToken = parcel.readString()
            val scope = parcel.readString()
            val sourceType = parcel.readString()
            // A nullable Boolean takes two ints: null is a single 0, false is 1 then 0, and true
            // is 1 then 1.
            val specialLogin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val tokenType = parcel.readString()
            val yunxinToken = parcel.readString()
            // The element count comes first, so a count of 0 yields an empty list and reads
            // nothing further.
            val size = parcel.readInt()
            val moduleAuthorityList = ArrayList<KsPermissionBean>(size).apply {
                for (i in 0 until size) {
                    add(KsPermissionBean.CREATOR.createFromParcel(parcel))
                }
            }
            return User(
                accessToken,
                employeeType,
                imToken,
                imUserId,
                expiresIn,
                kyeAppToken,
                loginTime,
                personInfo,
                refreshToken,
                scope,
                sourceType,
                specialLogin,
                tokenType,
                yunxinToken,
                moduleAuthorityList
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(employeeType)
        parcel.writeString(imToken)
        if (imUserId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(imUserId)
        }
        parcel.writeInt(expiresIn)
        parcel.writeString(kyeAppToken)
        parcel.writeLong(loginTime)
        if (personInfo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Flags are passed through unchanged to the nested writer.
            personInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(refreshToken)
        parcel.writeString(scope)
        parcel.writeString(sourceType)
        if (specialLogin == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialLogin) 1 else 0)
        }
        parcel.writeString(tokenType)
        parcel.writeString(yunxinToken)
        // The size is written before the elements so createFromParcel knows how many
        // KsPermissionBean entries to read.
        parcel.writeInt(moduleAuthorityList.size)
        for (f in moduleAuthorityList) f.writeToParcel(parcel, flags)
    }
}
