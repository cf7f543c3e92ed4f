/*
 * Describes one permission request to the permission flow. It supplies the permission name,
 * whether the rationale must be forced, and the dialog texts. It routes grant, denial, rationale
 * display and rationale clicks to the caller's PermissionCallback, and a grant or denial first
 * hides the activity's permission notice for that permission.
 */
package com.tencent.wemeet.sdk.base

import android.text.TextUtils
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler

internal class RequestPermissionHandler(
    private val permission: String,
    private val title: String?,
    private val activity: BaseActivity,
    private val positiveBtn: String?,
    private val negativeBtn: String?,
    private val settingTips: String?,
    private val rationale: String?,
    private val callback: BaseActivity.PermissionCallback,
    private val forceShowRationale: Boolean
) : IPermissionHandler {
    override fun getPermission(): String = permission

    override fun getForceShowRationale(): Boolean = forceShowRationale

    /**
     * Types 0, 1 and 2 (title, positive and negative button) fall back to default strings when the
     * caller's text is null or empty, so a title of "" gives wm_permission_dialog_title. Types 3
     * and 4 return settingTips and rationale as given, possibly null, and any other type returns
     * null.
     */
    override fun getDialogText(type: Int): String? {
        return when (type) {
            0 -> {
                if (!TextUtils.isEmpty(title)) {
                    title
                } else {
                    activity.getString(R.string.wm_permission_dialog_title)
                }
            }
            1 -> {
                if (!TextUtils.isEmpty(positiveBtn)) {
                    positiveBtn
                } else {
                    activity.getString(R.string.wm_permission_go_to_setting)
                }
            }
            2 -> {
                if (!TextUtils.isEmpty(negativeBtn)) {
                    negativeBtn
                } else {
                    activity.getString(R.string.wm_permission_go_to_setting_cancel)
                }
            }
            3 -> {
                settingTips
            }
            4 -> {
                rationale
            }
            else -> null
        }
    }

    override fun onPermissionGranted(permission: String) {
        activity.hidePermissionNotifyView(permission)
        callback.onGranted(permission)
    }

    override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
        activity.hidePermissionNotifyView(permission)
        callback.onDenied(permission, ifAskAgain)
    }

    override fun onShowRationale() {
        callback.onShowRationale()
    }

    override fun onRationaleClicked(positive: Boolean) {
        callback.onRationaleDialogClicked(positive)
    }
}
