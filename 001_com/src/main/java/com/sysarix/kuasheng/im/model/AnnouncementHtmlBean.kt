/*
 * Wraps an announcement's plain text and HTML text as a Parcelable, writing and reading the two
 * nullable strings in the same order.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementHtmlBean(
    var content: String? = null,
    var htmlContent: String? = null
) :Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(htmlContent)
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementHtmlBean> {
        /**
         * Swapping the read order would put content into htmlContent and the reverse.
         */
        override fun createFromParcel(parcel: Parcel): AnnouncementHtmlBean = AnnouncementHtmlBean(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AnnouncementHtmlBean?> = arrayOfNulls(size)
    }
}
