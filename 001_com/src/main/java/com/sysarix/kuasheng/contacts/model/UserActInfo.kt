/*
 * Pairs an activity code with an optional integer; @Parcelize generates the Parcelable code.
 */
package com.sysarix.kuasheng.contacts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserActInfo(
  val activityCode: String?,
  val floatWind: Int?=null
): Parcelable
