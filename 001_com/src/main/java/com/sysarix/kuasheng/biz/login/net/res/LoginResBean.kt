/*
 * Holds a login response (tokens, user ids, expiry, person info and permission list) and lets
 * Android pass it between components through a Parcel. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in the same order. Any change to
 * one side needs the matching change to the other.
 */
package com.sysarix.kuasheng.biz.login.net.res

import android.os.Parcel
import android.os.Parcelable
import com.sysarix.kuasheng.biz.permission.data.KsPermissionBean

data class LoginResBean(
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
    val moduleAuthorityList:List<KsPermissionBean>
):Parcelable{

    override fun describeContents() = 0

    // Each nullable non-string value is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accessToken)
        writeString(employeeType)
        writeString(imToken)
        // For example, a null imUserId writes only 0, while 42 writes 1 and then 42L.
        if (imUserId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(imUserId)
        }
        writeInt(expiresIn)
        writeString(kyeAppToken)
        writeLong(loginTime)
        if (personInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            personInfo.writeToParcel(dest, flags)
        }
        writeString(refreshToken)
        writeString(scope)
        writeString(sourceType)
        if (specialLogin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is stored as an int, 1 or 0, and read back as readInt() != 0.
            writeInt(if (specialLogin) 1 else 0)
        }
        writeString(tokenType)
        writeString(yunxinToken)
        // The count comes first so the reader knows how many entries follow, and an empty list
        // writes just 0.
        writeInt(moduleAuthorityList.size)
        moduleAuthorityList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<LoginResBean> {
        /**
         * Arguments are read in exactly the order they were written, so one mismatch shifts every
         * later field.
         */
        override fun createFromParcel(source: Parcel): LoginResBean = LoginResBean(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readInt(),
            source.readString(),
            source.readLong(),
            if (source.readInt() == 0) null else PersonInfo.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString(),
            mutableListOf<KsPermissionBean>().apply {
                // A count of 2 reads two KsPermissionBean entries, each through its own CREATOR.
                repeat(source.readInt()) {
                    add(KsPermissionBean.CREATOR.createFromParcel(source))
                }
            }
        )

        override fun newArray(size: Int): Array<LoginResBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResBean> = Creator()
    }
}
