/*
 * Wraps a titled list of notification config models for Parcel transfer. The list is written as a
 * presence flag, then a count, then each model's own writeToParcel output. readModels reverses
 * this through MsgNotifyConfigModel.CREATOR, so both sides must keep the same layout.
 */
package com.sysarix.kuasheng.my.net.res

import android.os.Parcel
import android.os.Parcelable

data class MsgNotifyConfigGroup(
        var list: MutableList<MsgNotifyConfigModel>? = null,
        var title: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            readModels(source),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Null marker, then size and each item written in place
        val items = this@MsgNotifyConfigGroup.list
        // A null list writes only flag 0 and reads back as null. An empty list writes 1 and then
        // 0, and reads back as an empty list.
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(items.size)
            for (model in items) {
                model.writeToParcel(this, flags)
            }
        }
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgNotifyConfigGroup> = object : Parcelable.Creator<MsgNotifyConfigGroup> {
            override fun createFromParcel(source: Parcel): MsgNotifyConfigGroup = MsgNotifyConfigGroup(source)
            override fun newArray(size: Int): Array<MsgNotifyConfigGroup?> = arrayOfNulls(size)
        }

        /**
         * Reads the flag, the count and exactly that many models from the current Parcel position.
         * This must happen before title is read, because title is written after the list.
         */
        private fun readModels(source: Parcel): MutableList<MsgNotifyConfigModel>? {
            if (source.readInt() == 0) return null
            val size = source.readInt()
            val models = ArrayList<MsgNotifyConfigModel>(size)
            repeat(size) {
                models.add(MsgNotifyConfigModel.CREATOR.createFromParcel(source))
            }
            return models
        }
    }
}
