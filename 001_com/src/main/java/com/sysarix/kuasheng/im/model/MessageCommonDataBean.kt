/*
 * Holds seven nullable strings and two nullable ints and writes them to a Parcel by hand.
 * MessageCommonBean places this bean inside its own parcel, so both beans share one stream. The
 * field order in writeToParcel and createFromParcel must stay identical.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageCommonDataBean(var desc: String?,
                                 var img: String?,
                                 var linkType: Int?,
                                 var menuCode: String?,
                                 var showType: Int?,
                                 var title: String?,
                                 var topicName: String?,
                                 var shareContent: String?,
                                 var url: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(img)
        // Parcel has no writer for a nullable int, so a 0/1 presence flag goes first: a linkType
        // of 3 is written as 1 then 3, while null is written as a single 0 and nothing else.
        val linkType = this.linkType
        if (linkType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(linkType)
        }
        parcel.writeString(menuCode)
        val showType = this.showType
        if (showType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showType)
        }

        parcel.writeString(title)
        parcel.writeString(topicName)
        parcel.writeString(shareContent)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageCommonDataBean> {
        /**
         * Arguments are evaluated left to right in write order; each flag decides whether a second
         * int is read, so moving any argument shifts every field after it.
         */
        override fun createFromParcel(parcel: Parcel): MessageCommonDataBean {
            return MessageCommonDataBean(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MessageCommonDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
