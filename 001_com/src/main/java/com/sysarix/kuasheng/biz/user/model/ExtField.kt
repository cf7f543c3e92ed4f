/*
 * Carries two nullable strings through an Android Parcel; the secondary constructor reads them
 * back in the same order writeToParcel writes them, and CREATOR rebuilds instances from a parcel.
 */
package com.sysarix.kuasheng.biz.user.model

import android.os.Parcel
import android.os.Parcelable

data class ExtField (
	val `121` : String?,
	val `122` : String?
): Parcelable{
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(`121`)
		parcel.writeString(`122`)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExtField> {
		override fun createFromParcel(parcel: Parcel): ExtField {
			return ExtField(parcel)
		}

		override fun newArray(size: Int): Array<ExtField?> {
			return arrayOfNulls(size)
		}
	}
}
