package com.sysarix.kuasheng.biz.permission.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One module permission of the signed-in account (`moduleAuthorityList` of the login reply,
 * `kuasheng.app.auth.getModuleAuthority`); permissions are looked up by their code.
 */
data class KsPermissionBean(
	val permissionCode: String?
) : Parcelable {
	constructor(parcel: Parcel) : this(parcel.readString())

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(permissionCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KsPermissionBean> {
		override fun createFromParcel(parcel: Parcel): KsPermissionBean {
			return KsPermissionBean(parcel)
		}

		override fun newArray(size: Int): Array<KsPermissionBean?> {
			return arrayOfNulls(size)
		}
	}
}
