/*
 * Parcelable data class with three nullable fields, all defaulting to null.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttentionMessageTypeReqInfo(
    var employeeNumber: String?=null,
    var messageTypeId: Long?=null,
    var messageTypeColor: Int?=null,
) : Parcelable
