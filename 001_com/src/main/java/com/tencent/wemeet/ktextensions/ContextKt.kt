/*
 * Context and Activity helpers for unwrapping ContextWrapper chains, guarded activity and service
 * starts, permission checks, and boolean flags kept in SharedPreferences. The privacy flag lives
 * in the default preferences, while the permission-dialog flag lives in the "app_settings" file,
 * so each read function must use the same store as its grant function.
 */
package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager

private const val KEY_PRIVACY_AGREEMENT = "KEY_PRIVACY_AGREEMENT"
private const val KEY_PERMISSION_DIALOG_AGREEMENT = "KEY_PERMISSION_DIALOG_AGREEMENT"

/**
 * Follows baseContext links until the context is a T, is not a ContextWrapper, or wraps itself. If
 * the context reached is still not a T, the final cast throws ClassCastException. Example: with a
 * ContextThemeWrapper around an Activity and T = Activity, the loop stops after one step.
 */
inline fun <reified T> Context.cast(): T {
    var ctx = this
    while (ctx !is T && ctx is ContextWrapper && ctx != ctx.baseContext) {
        ctx = ctx.baseContext
    }
    return ctx as T
}

/**
 * Catches only ActivityNotFoundException and prints its stack trace; any other exception from
 * startActivity still propagates.
 */
fun Context.startActivityWithNotFound(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.isPermissionGranted(permission: String) =
    ActivityCompat.checkSelfPermission(
        this,
        permission
    ) == android.content.pm.PackageManager.PERMISSION_GRANTED

/**
 * Reads false when the key has never been written, so a fresh install counts as not granted.
 */
fun Context.isPrivacyAgreementGranted(): Boolean {
    val preference = PreferenceManager.getDefaultSharedPreferences(this)
    return preference.getBoolean(KEY_PRIVACY_AGREEMENT, false)
}

fun Context.isPermissionDialogShown(): Boolean {
    val preference = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    return preference.getBoolean(KEY_PERMISSION_DIALOG_AGREEMENT, false)
}

/**
 * apply() writes to disk in the background, and a later read in the same process already sees
 * true.
 */
fun Context.grantPermissionDialogShown() {
    val preference = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    preference.edit().putBoolean(KEY_PERMISSION_DIALOG_AGREEMENT, true).apply()
}

/** The device facts kept between runs (android id and who read it first). */
fun Context.getDeviceInfoCache(): SharedPreferences = getSharedPreferences("device_info_cache", Context.MODE_PRIVATE)

fun Context.grantPrivacyAgreement() {
    val preference = PreferenceManager.getDefaultSharedPreferences(this)
    preference.edit().putBoolean(KEY_PRIVACY_AGREEMENT, true).apply()
}

fun Activity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

/**
 * On Android 8.0 and 8.1 the service is started with 'startService' on the receiver
 * instead of 'startForegroundService'; other versions use 'ContextCompat.startForegroundService'.
 */
fun Context.startForegroundServiceSafely(context: Context, intent: Intent) {
    val version = android.os.Build.VERSION.SDK_INT
    // Matches API levels 26 and 27 only; every other level takes the ContextCompat path.
    if (android.os.Build.VERSION_CODES.O == version || android.os.Build.VERSION_CODES.O_MR1 == version) {
        startService(intent)
    } else {
        ContextCompat.startForegroundService(context, intent)
    }
}

fun Context.getVersionCode(): Long {
    val info = packageManager.getPackageInfo(packageName, 0)
    return PackageInfoCompat.getLongVersionCode(info)
}

/**
 * Walks the same wrapper chain as cast but returns null instead of throwing when no Activity is
 * found; tailrec compiles the recursion into a loop.
 */
tailrec fun Context.asActivity(): Activity? = when (this) {
    is Activity -> this
    else -> if (this is ContextWrapper && this != baseContext) baseContext.asActivity() else null
}
