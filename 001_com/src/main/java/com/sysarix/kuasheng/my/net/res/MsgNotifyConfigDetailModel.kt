/*
 * Carries one notification detail entry across Parcel boundaries. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR gives Android's Parcelable
 * machinery access to that constructor.
 */
package com.sysarix.kuasheng.my.net.res

import android.os.Parcel
import android.os.Parcelable

data class MsgNotifyConfigDetailModel(
        var id: String? = null,
        var isChecked: Boolean = false,
        var msgNotifyConfigId: String? = null,
        var msgTypeName: String? = null,
        var soundName: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,
                               flags: Int) = with(dest) {
        // The write order must match the Parcel constructor; reordering either side shifts every
        // later read.
        writeString(id)
        writeInt((if (isChecked) 1 else 0))
        writeString(msgNotifyConfigId)
        writeString(msgTypeName)
        writeString(soundName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgNotifyConfigDetailModel> = object : Parcelable.Creator<MsgNotifyConfigDetailModel> {
            override fun createFromParcel(source: Parcel): MsgNotifyConfigDetailModel = MsgNotifyConfigDetailModel(source)
            override fun newArray(size: Int): Array<MsgNotifyConfigDetailModel?> = arrayOfNulls(size)
        }
    }
}
