/*
 * Parcelable model that pairs a regular string and its regularId with the actions attached to it.
 * The action list is written as a presence flag, then a count, then each Action inline, and it is
 * read back in the same order.
 */
package com.sysarix.kuasheng.func.regular.model

import android.os.Parcel
import android.os.Parcelable

data class RegularInfo(
    var actions: MutableList<Action>?=null,
    var regular: String?=null,
    var regularId: String?=null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many Actions follow; for example, flag
            // 1, count 2, then two Actions.
            parcel.writeInt(actions!!.size)
            actions!!.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(regular)
        parcel.writeString(regularId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegularInfo> {
        override fun createFromParcel(parcel: Parcel): RegularInfo {
            return RegularInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val readInt = parcel.readInt()
                    // Each Action is read in place with Action.createFromParcel, matching the
                    // inline writeToParcel calls, and toMutableList copies the result into a new
                    // list.
                    ArrayList<Action>(readInt).apply {
                        for (index in 0 until readInt) {
                            add(Action.createFromParcel(parcel))
                        }
                    }.toMutableList()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegularInfo?> {
            return arrayOfNulls(size)
        }
    }

}
