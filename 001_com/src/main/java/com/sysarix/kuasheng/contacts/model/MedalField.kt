package com.sysarix.kuasheng.contacts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 勋章对象
 *
 * @param headCode 头部勋章标识
 * @param labelCodes 标签勋章标识
 */
@Parcelize
data class MedalField(
    val headCode: String?,
    val labelCodes: List<String>? = null
) : Parcelable
