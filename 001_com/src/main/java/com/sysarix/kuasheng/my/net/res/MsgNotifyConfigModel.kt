/*
 * Holds one notification setting with its nested detail entries and flattens it into a Parcel.
 * Scalar fields go first in declaration order, then the detail list as a presence flag, a count
 * and the items. readDetails rebuilds the list through MsgNotifyConfigDetailModel.CREATOR.
 * Identity rests only on msgNotifyConfigId, so models sharing that id compare equal whatever their
 * other fields hold.
 */
package com.sysarix.kuasheng.my.net.res

import android.os.Parcel
import android.os.Parcelable

data class MsgNotifyConfigModel(
        var msgNotifyConfigId: String? = null,
        var msgType: Int = 0,
        var msgTypeName: String? = null,
        var name: String? = null,
        var style: Int = 0,
        var switchState: Boolean = false,
        var type: String? = null,
        var detailList: List<MsgNotifyConfigDetailModel>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt() != 0,
            source.readString(),
            readDetails(source)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. Two instances whose ids are both null count as
        // equal.
        if (javaClass != other?.javaClass) return false
        other as MsgNotifyConfigModel
        if (msgNotifyConfigId != other.msgNotifyConfigId) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals: a null id hashes to 0, like every other null-id instance.
        return msgNotifyConfigId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MsgNotifyConfigModel(msgNotifyConfigId=$msgNotifyConfigId, msgType=$msgType, msgTypeName=$msgTypeName, name=$name, style=$style, switchState=$switchState, type=$type, detailList=$detailList)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,
                               flags: Int)
            = with(dest) {
        writeString(msgNotifyConfigId)
        writeInt(msgType)
        writeString(msgTypeName)
        writeString(name)
        writeInt(style)
        // Written as 1 or 0; the constructor reads any non-zero value as true.
        writeInt((if (switchState) 1 else 0))
        writeString(type)
        // Null marker, then size and each item written in place
        val details = detailList
        // For example, a two-item list writes 1, then 2, then two detail records. A null list
        // writes only 0.
        if (details == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(details.size)
            for (model in details) {
                model.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgNotifyConfigModel> = object : Parcelable.Creator<MsgNotifyConfigModel> {
            override fun createFromParcel(source: Parcel): MsgNotifyConfigModel = MsgNotifyConfigModel(source)
            override fun newArray(size: Int): Array<MsgNotifyConfigModel?> = arrayOfNulls(size)
        }

        /**
         * Runs as the last constructor argument, right after type is read, so the Parcel sits on
         * the flag written above.
         */
        private fun readDetails(source: Parcel): List<MsgNotifyConfigDetailModel>? {
            if (source.readInt() == 0) return null
            val size = source.readInt()
            val details = ArrayList<MsgNotifyConfigDetailModel>(size)
            repeat(size) {
                details.add(MsgNotifyConfigDetailModel.CREATOR.createFromParcel(source))
            }
            return details
        }
    }
}
