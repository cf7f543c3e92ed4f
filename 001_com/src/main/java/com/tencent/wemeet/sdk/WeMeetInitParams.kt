/*
 * Holds the values passed to `WeMeet.init`; defaults are empty strings or false.
 */
package com.tencent.wemeet.sdk

class WeMeetInitParams(
    val appChannel: String,
    val sdkId: String, val sdkSecret: String, val sdkToken: String = "",
    val envId: String = "", val envName: String = "", val envDomain: String = "", val envDebugMode: Boolean = false
)
