/*
 * Parcelable request carrying a single employee number, null by default.
 */
package com.sysarix.kuasheng.contacts.net.req

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoReq(

        var employeeNumber: String? = null
) : Parcelable
