/*
 * Receives permission results for the chat view. A grant is logged with the permission name and
 * reported to PermissionGrantReporter as "true". A denial is only logged without the name, and
 * ifAskAgain goes unused.
 */
package com.tencent.wemeet.module.chat.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionGrantReporter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class UserChatsViewPermissionCallback : BaseActivity.PermissionCallback {
    override fun onGranted(permission: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "permission granted for $permission", null, "unknown_file", "unknown_method", 0)
        PermissionGrantReporter.report(permission, "true")
    }

    override fun onDenied(permission: String, ifAskAgain: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "permission denied", null, "unknown_file", "unknown_method", 0)
    }
}
