/*
 * Response payload for the direct-message query that ApiService returns inside BaseResponse: an
 * integer directMsg with an optional mutable list of IM user ids, made Parcelable.
 */
package com.sysarix.kuasheng.biz.toptab.net.res

import android.os.Parcel
import android.os.Parcelable

data class MsgDriectRes(
    var directMsg: Int,
    var imUserIdList: MutableList<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int comes before the list, which is the order createFromParcel reads them.
        parcel.writeInt(directMsg)
        parcel.writeStringList(imUserIdList)
    }

    companion object CREATOR : Parcelable.Creator<MsgDriectRes> {
        override fun createFromParcel(parcel: Parcel): MsgDriectRes {
            // createStringArrayList returns an ArrayList, which fits MutableList, or null when a
            // null list was written.
            return MsgDriectRes(
                directMsg = parcel.readInt(),
                imUserIdList = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MsgDriectRes?> {
            return arrayOfNulls(size)
        }
    }


}
