/*
 * Holds a live room's activity id and floating-window text as a Parcelable. Both nullable strings
 * are written and read back in declaration order.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class AliveActivityVo(
	/**
	 * 数字直播间关联的活动id
	 * */
	val activityCode: String?,
	/**
	 * 数字直播间浮窗内容
	 * */
	val floatWind: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(activityCode)
		dest.writeString(floatWind)
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
	 * when unparceling.
	 */
	companion object CREATOR : Parcelable.Creator<AliveActivityVo> {
		override fun createFromParcel(parcel: Parcel): AliveActivityVo {
			return AliveActivityVo(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AliveActivityVo?> {
			return arrayOfNulls(size)
		}
	}
}
