package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionChecker {
    var callback: PermissionCheckerCallback? = null

    interface PermissionCheckerCallback {
        fun onPermissionCheckerRequest(activity: Activity?, permissions: Array<out String>?)
        fun onPermissionCheckerRequestResult(activity: Activity?, permissions: Array<out String>?, grantedResult: IntArray?)
    }

    fun checkSelfPermission(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermissions(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        callback?.onPermissionCheckerRequest(fragment.activity, permissions)
        fragment.requestPermissions(permissions, requestCode)
    }

    fun onRequestPermissionsResult(activity: Activity?, permissions: Array<out String>, grantResults: IntArray) {
        callback?.onPermissionCheckerRequestResult(activity, permissions, grantResults)
    }
}
