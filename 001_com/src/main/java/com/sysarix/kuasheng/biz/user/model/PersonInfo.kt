/*
 * Carries a person's profile through an Android Parcel. writeToParcel and the parcel constructor
 * must walk the fields in exactly the same order, because the parcel holds only a stream of values
 * read by position. Nullable strings are written directly, while nullable numbers, the boolean and
 * the nested ExtField are each preceded by a 1 or 0 presence flag.
 */
package com.sysarix.kuasheng.biz.user.model

import android.os.Parcel
import android.os.Parcelable

data class PersonInfo (
	val companyPhone : String?,
	val department : String?,
	val departmentId : Int?,
	val departmentRouter : String?,
	val duty : String?,
	val dutyId : Int?,
	val employeeId : String?,
	val employeeName : String?,
	val employeeNumber : String?,
	val extField : ExtField?,
	val headUrl : String?,
	val isVipAccount : Boolean?,
	val jobType : String?,
	val nickName : String?,
	val openId : String?,
	val privatePhone : String?,
	val sequence : String?,
	val sex : Int?,
	val state : Int?
): Parcelable {
	/**
	 * Reads each flag first and reads the value only when the flag is nonzero; for example, a
	 * departmentId written as 1, 42 comes back as 42, while a lone 0 yields null without consuming
	 * another value.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else ExtField.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(companyPhone)
		parcel.writeString(department)
		departmentId?.let {
			parcel.writeInt(1)
			parcel.writeInt(departmentId)
		}?:run { parcel.writeInt(0) }
		parcel.writeString(departmentRouter)
		parcel.writeString(duty)
		dutyId?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		}?:run { parcel.writeInt(0) }
		parcel.writeString(employeeId)
		parcel.writeString(employeeName)
		parcel.writeString(employeeNumber)
		// The extField's two strings follow its flag inline, and the constructor hands the parcel
		// to ExtField.CREATOR to read them at this position.
		extField?.let {
			parcel.writeInt(1)
			extField.writeToParcel(parcel, flags)
		}?:run { parcel.writeInt(0) }
		parcel.writeString(headUrl)
		// The boolean takes two ints: flag 1, then 1 for true or 0 for false; null writes only the
		// 0.
		isVipAccount?.let {
			parcel.writeInt(1)
			parcel.writeInt((if (isVipAccount) 1 else 0))
		}?:run { parcel.writeInt(0) }
		parcel.writeString(jobType)
		parcel.writeString(nickName)
		parcel.writeString(openId)
		parcel.writeString(privatePhone)
		parcel.writeString(sequence)
		sex?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		}?:run { parcel.writeInt(0) }
		state?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		}?:run { parcel.writeInt(0) }
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Lets the platform rebuild PersonInfo objects and arrays from parcels.
	 */
	companion object CREATOR : Parcelable.Creator<PersonInfo> {
		override fun createFromParcel(parcel: Parcel): PersonInfo {
			return PersonInfo(parcel)
		}

		override fun newArray(size: Int): Array<PersonInfo?> {
			return arrayOfNulls(size)
		}
	}
}
