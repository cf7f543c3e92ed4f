package com.sysarix.kuasheng.my.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Property names are the keys "123" and "124" of the ext data
@Parcelize
data class ExtField(
    var `123`: String?,
    var `124`: String?
) : Parcelable
