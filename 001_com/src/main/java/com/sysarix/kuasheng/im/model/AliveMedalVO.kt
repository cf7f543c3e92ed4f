package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AliveMedalVO(
    /**
     * 数字直播间头部勋章code
     * */
    val headCode: String?,
    /**
     * 圆形头像
     * */
    val headPic: String?,
    /**
     * 数字直播间头部勋章文案
     * */
    val labels: List<String>?,
    /**
     * 数字直播间头部前缀文案
     * */
    val labelsPrefix: List<String>?,
    /**
     * 数字直播间头部勋章
     * */
    val labelCodes: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headCode)
        dest.writeString(headPic)
        // writeStringList stores a null list as a marker, and createStringArrayList turns that
        // marker back into null, so null lists survive the round trip.
        dest.writeStringList(labels)
        dest.writeStringList(labelsPrefix)
        dest.writeStringList(labelCodes)
    }

    companion object CREATOR : Parcelable.Creator<AliveMedalVO> {
        override fun createFromParcel(parcel: Parcel): AliveMedalVO {
            return AliveMedalVO(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<AliveMedalVO?> {
            return arrayOfNulls(size)
        }
    }
}
