/*
 * Carries a group QR code's content, its type and optional decoded data through a Parcel. The
 * nested GroupCodeDataBean is written inline after a presence flag, not as a tagged Parcelable.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GroupCodeBean(
    val content:String?,
    val qrCodeType:String?,
    val data:GroupCodeDataBean?

) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.content)
        dest.writeString(this.qrCodeType)
        if(this.data == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The nested fields are written with no class name before them. Reading must therefore
            // call GroupCodeDataBean.CREATOR directly at this exact position in the stream.
            this.data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupCodeBean> {
        override fun createFromParcel(parcel: Parcel): GroupCodeBean {
            return GroupCodeBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupCodeBean?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel):this(parcel.readString(),
        parcel.readString(),
        when(parcel.readInt()) {
            0 -> null
            else -> GroupCodeDataBean.CREATOR.createFromParcel(parcel)
        })
}
