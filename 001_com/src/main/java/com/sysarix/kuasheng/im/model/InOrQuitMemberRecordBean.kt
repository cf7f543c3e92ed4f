/*
 * Holds one member operation record and flattens it into an Android Parcel. writeToParcel writes
 * the seven fields in a fixed order that CREATOR.createFromParcel reads back in the same order, so
 * the two must change together.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class InOrQuitMemberRecordBean(
    var operationId: Long? = 0L,
    var operationName: String? = null,
    var operationTime: Long? = 0L,
    var optType: Int? = 0,
    var userIcon: String? = null,
    var userId: Long? = 0L,
    var userName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null number writes only the 0 flag, and a present one writes flag 1 and then the
        // number: an operationId of 42 gives 1 then 42.
        if (operationId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(operationId!!)
        }
        // Strings need no flag because writeString records null itself.
        parcel.writeString(operationName)
        if (operationTime == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(operationTime!!)
        }
        if (optType == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(optType!!)
        }
        parcel.writeString(userIcon)
        if (userId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(userId!!)
        }
        parcel.writeString(userName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InOrQuitMemberRecordBean> {
        /**
         * Constructor arguments are evaluated left to right, so each flag is read just before the
         * value it guards.
         */
        override fun createFromParcel(parcel: Parcel): InOrQuitMemberRecordBean = InOrQuitMemberRecordBean(
            if (parcel.readInt()==0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt()==0) null else parcel.readLong(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt()==0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<InOrQuitMemberRecordBean?> = arrayOfNulls(size)
    }
}
