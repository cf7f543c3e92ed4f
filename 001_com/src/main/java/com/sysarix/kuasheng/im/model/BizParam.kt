/*
 * Parcelable holder for a meeting id that may be null or reassigned.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BizParam(var meetingId:Int?): Parcelable
