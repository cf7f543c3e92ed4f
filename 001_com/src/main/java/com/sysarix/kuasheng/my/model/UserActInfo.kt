/*
 * Parcelable pair of an activity code and floatWind string, both nullable.
 */
package com.sysarix.kuasheng.my.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserActInfo(val activityCode:String?,val floatWind:String?):Parcelable
