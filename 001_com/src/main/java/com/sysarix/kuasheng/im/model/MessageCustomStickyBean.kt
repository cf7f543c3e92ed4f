/*
 * Pairs an integer type with an optional CustomEmoticonBean and writes the bean through Java
 * serialization rather than field by field.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MessageCustomStickyBean(var type: Int, var data: CustomEmoticonBean?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // Because of the cast, data must be Serializable at runtime; writeSerializable also
        // records null, so no separate presence flag is needed.
        parcel.writeSerializable(data as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageCustomStickyBean> {
        override fun createFromParcel(parcel: Parcel): MessageCustomStickyBean {
            return MessageCustomStickyBean(
                    parcel.readInt(),
                    parcel.readSerializable() as CustomEmoticonBean?)
        }

        override fun newArray(size: Int): Array<MessageCustomStickyBean?> {
            return arrayOfNulls(size)
        }
    }
}
