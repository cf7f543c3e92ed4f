/*
 * Carries a batch of received messages for one session across a Parcel. writeToParcel and
 * createFromParcel must handle fields in the same order: session id, session type, a null flag for
 * the list, then the list size and each message as Serializable, then the offline flag.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

data class RecvMessagesInfo(
    var sessionId: Long,
    var sessionType: Int,
    var message: List<ImMessage>?,
    var isOffMessage: Boolean,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sessionId)
        parcel.writeInt(sessionType)
        // A flag of 0 marks a null list, so it comes back as null rather than empty; an empty list
        // writes 1, then size 0.
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message?.let {
                parcel.writeInt(it.size)
                for (value in it) {
                    parcel.writeSerializable(value)
                }
            }
        }
        parcel.writeInt(if (isOffMessage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecvMessagesInfo> {
        override fun createFromParcel(parcel: Parcel): RecvMessagesInfo {
            val sessionId = parcel.readLong()
            val sessionType = parcel.readInt()
            var message: MutableList<ImMessage>? = null
            if (parcel.readInt() == 0) {
                message = null
            } else {
                val size = parcel.readInt()
                message = mutableListOf()
                for (i in 0 until size) {
                    // Each element must have been written by writeSerializable as an ImMessage, or
                    // this cast throws.
                    message.add(parcel.readSerializable() as ImMessage)
                }
            }
            val isOffMessage = parcel.readInt() != 0
            return RecvMessagesInfo(sessionId, sessionType, message, isOffMessage)
        }

        override fun newArray(size: Int): Array<RecvMessagesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
