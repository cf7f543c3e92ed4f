/*
 * Holds optional device and app details, nested in LoginReq as ks_extend_data; every field
 * defaults to null.
 */
package com.sysarix.kuasheng.biz.login.net.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class LoginReqExtend(
    var osType: String? = null,
    var osVersion: String? = null,
    var appVersion: String? = null,
    var installTime: String? = null,
    var meid: String? = null
) : Parcelable
