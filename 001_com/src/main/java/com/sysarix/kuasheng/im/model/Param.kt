/*
 * Packs an optional BizParam and an optional push type into a Parcel and restores them, with the
 * constructor reading in the same order that writeToParcel writes.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Param(
    var bizParam: BizParam?,
    var pushType: Int?
) : Parcelable {
    /**
     * A 0 marker means null. Otherwise BizParam's creator rebuilds it from the bytes that follow,
     * so it must use exactly what its writeToParcel wrote before pushType is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<BizParam>().createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bizParam.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        pushType.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param {
            return Param(parcel)
        }

        override fun newArray(size: Int): Array<Param?> {
            return arrayOfNulls(size)
        }
    }
}
