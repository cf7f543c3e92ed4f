/*
 * Parcelable request with a nullable user id and flag, whose Parcel code @Parcelize generates.
 */
package com.sysarix.kuasheng.contacts.net.req

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContactReq(

        var imUserId: Long? = null,

        var flag: Boolean? = false
) : Parcelable
