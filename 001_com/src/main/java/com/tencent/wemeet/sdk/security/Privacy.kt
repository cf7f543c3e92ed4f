/*
 * Supplies the device model, read from DeviceUtil once on first access and then cached.
 */
package com.tencent.wemeet.sdk.security

import com.tencent.wemeet.sdk.util.DeviceUtil

/**
 * 隐私数据（APP可读取的）
 */
object Privacy {
    val MODEL: String by lazy { DeviceUtil.deviceModel }
}
