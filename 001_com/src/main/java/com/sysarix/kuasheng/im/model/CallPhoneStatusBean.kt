/*
 * Parcelable record of a phone number, leader ids, a reminder flag and a status; both Int fields
 * default to zero.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallPhoneStatusBean(
    val realPhone: String? = null,
    val leaderOpenId: Long? = null,
    val isRemind: Int? = 0,
    val status: Int? = 0,
    val leaderImUserId: Long?=null
) :Parcelable
