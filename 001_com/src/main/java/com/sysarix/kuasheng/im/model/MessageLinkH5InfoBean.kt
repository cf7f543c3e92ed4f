/*
 * Carries the fields of a link message and moves them through an Android Parcel. writeToParcel
 * writes the fields in constructor order, and the CREATOR companion rebuilds an instance by
 * reading that same sequence back. The two sides must stay in step: adding, removing or reordering
 * a field on one side shifts every later read on the other.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageLinkH5InfoBean(
    var appOpenUrl: String?,
    var appid: String?,
    var ids: List<String>?,
    var index: String?,
    var jumpType: Int?,
    var miniprogramType: Int?,
    var moduleId: String?,
    var pcOpenWebUrl: String?,
    var resId: String?,
    var shareContent: String?,
    var shareImageUrl: String?,
    var showType: Int?,
    var title: String?,
    var titleIconUrl: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(appOpenUrl)
            writeString(appid)
            writeStringList(ids)
            writeString(index)
            // A nullable Int is written as a presence flag: 0 for null, or 1 followed by the
            // value. For example, jumpType = 3 writes 1 then 3, while null writes only 0.
            if (jumpType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(jumpType!!)
            }
            if (miniprogramType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(miniprogramType!!)
            }
            writeString(moduleId)
            writeString(pcOpenWebUrl)
            writeString(resId)
            writeString(shareContent)
            writeString(shareImageUrl)
            if (showType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(showType!!)
            }
            writeString(title)
            writeString(titleIconUrl)
        }
    }

    /**
     * Returns 0 because none of the fields written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageLinkH5InfoBean> {
        override fun createFromParcel(parcel: Parcel): MessageLinkH5InfoBean {
            // Arguments are read in exactly the order writeToParcel wrote them. For each nullable
            // Int the flag is read first, and the value is read only when the flag is nonzero, so
            // a null uses up one int.
            return MessageLinkH5InfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageLinkH5InfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
