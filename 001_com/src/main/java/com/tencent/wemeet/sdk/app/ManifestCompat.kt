/*
 * Holds a permission name laid out like the platform's Manifest.permission constants.
 */
package com.tencent.wemeet.sdk.app

object ManifestCompat {
    object permission {
        const val BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT"
    }
}
