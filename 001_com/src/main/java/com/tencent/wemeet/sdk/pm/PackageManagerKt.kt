/*
 * Exposes a package's version code as a Long through PackageInfoCompat's compatibility lookup.
 */
package com.tencent.wemeet.sdk.pm

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

val PackageInfo.versionCodeCompat: Long
    get() {
        return PackageInfoCompat.getLongVersionCode(this)
    }
