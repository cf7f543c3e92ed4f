/*
 * Stores three integer label values for a message, with defaults of -1, -1 and 0, and writes them
 * to a Parcel as three plain ints that are read back in the same order.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

open class MessageLabelBean(
        var labelType: Int = -1,
        private var isTodo: Int = -1,
        var msgVoid: Int = 0// 0未作废 1.作废
) : //消息体标签消息
        Parcelable {

    /**
     * isTodo is private, so this getter and setTodo are the only way for outside code to reach it.
     */
    fun isTodo(): Int {
        return isTodo
    }

    fun setTodo(isTodo: Int) {
        this.isTodo = isTodo
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(labelType)
        parcel.writeInt(isTodo)
        parcel.writeInt(msgVoid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR always builds a plain MessageLabelBean, so a parceled subclass comes back as the
     * base type holding only these three ints.
     */
    companion object CREATOR : Parcelable.Creator<MessageLabelBean> {
        override fun createFromParcel(parcel: Parcel): MessageLabelBean {
            return MessageLabelBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<MessageLabelBean?> {
            return arrayOfNulls(size)
        }
    }
}
