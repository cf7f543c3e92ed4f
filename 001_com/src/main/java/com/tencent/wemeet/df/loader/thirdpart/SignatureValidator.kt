package com.tencent.wemeet.df.loader.thirdpart

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.File

/** Checks that a downloaded feature module APK is signed as the installed app is. */
object SignatureValidator {

    /** True when [apk] carries exactly the installed app's signing certificates. */
    @Suppress("DEPRECATION")
    fun validateSplit(context: Context, apk: File): Boolean {
        val pm = context.packageManager
        val app: Array<Signature> = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            ?: return false
        val split: Array<Signature> = pm.getPackageArchiveInfo(apk.absolutePath, PackageManager.GET_SIGNATURES)?.signatures
            ?: return false
        return app.isNotEmpty() && app.toSet() == split.toSet()
    }
}
