package com.sysarix.kuasheng.im.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so a key with no value is representable.
 */
@Parcelize
data class CommonConfigBean(
    var configKey: String? = null,
    var configValue: String? = null
) : Parcelable
