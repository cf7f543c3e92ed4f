/*
 * Parcelable through @Parcelize; headPic and headCode have no defaults and must be passed (null
 * allowed), while both list fields default to null.
 */
package com.sysarix.kuasheng.my.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedalField(
    var headPic: String?,
    var labels: MutableList<String>? = null,
    var headCode: String?,
    var labelCodes: MutableList<String>? = null
) : Parcelable
