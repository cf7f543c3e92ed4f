/*
 * Parcelable data class holding one nullable message type string, null by default.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageSearchTypeListReqInfo(
    var messageType: String?=null,
) : Parcelable
