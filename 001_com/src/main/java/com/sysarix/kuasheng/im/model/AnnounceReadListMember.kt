package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AnnounceReadListMember(var employeeName: String?,
                         val employeeNumber: String?,
                         val imUserId: Long?,
                         val readTime: Long?,
                         val duty: String?,
                         val picUrl: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(employeeName)
        dest.writeString(employeeNumber)
        // Example: imUserId = 42 writes int 1 and then long 42, while null writes only int 0, so
        // the reader must not read a long after a 0.
        if (imUserId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(imUserId)
        }
        if (readTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(readTime)
        }
        dest.writeString(duty)
        dest.writeString(picUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnnounceReadListMember> {
            override fun createFromParcel(parcel: Parcel) = AnnounceReadListMember(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AnnounceReadListMember>(size)
        }
    }
}
