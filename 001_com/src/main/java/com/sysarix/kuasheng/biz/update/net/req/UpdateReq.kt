/*
 * Request body for version checks, Parcelable so it can travel in Bundles or Intents, with
 * defaults type 1, versionCode 0 and activeCheck 0.
 */
package com.sysarix.kuasheng.biz.update.net.req

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateReq(
    var type: Int = 1,
    var versionNumber :String? = null,
    var versionCode   :Int = 0,
    var employeeNumber  : String? = null,
    var deviceId: String? =null,
    /** 主动检测 0:被动检测 1:主动检测 */
    var activeCheck: Int = 0
) : Parcelable
