/*
 * Packs a QR code secret id and a lookup type into a Parcel as two strings. The private
 * constructor reads them back in the same order, so swapping either side would exchange the two
 * fields.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GroupCodeGeneralBean(
    /** 二维码标识*/
    val secretId:String?,
    /** 跨省二维码输入查询类型*/
    val ksType:String?
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.secretId)
        dest.writeString(this.ksType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupCodeGeneralBean> {
        override fun createFromParcel(parcel: Parcel): GroupCodeGeneralBean {
            return GroupCodeGeneralBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupCodeGeneralBean?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel):this(parcel.readString(), parcel.readString())
}
