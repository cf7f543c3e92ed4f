/*
 * Parcelable request body for decrypt, carrying a size, a type and data.
 */
package com.sysarix.kuasheng.biz.filepreview.net.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DecryptReq(
    var size: Int = 0,
    val type: Int = 0,
    val data: String? = null
) : Parcelable
