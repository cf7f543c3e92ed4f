/*
 * Wraps another IPermissionHandler and passes each call through, with two additions: missing
 * dialog texts fall back to the activity's default strings, and a grant or denial first hides the
 * activity's permission notice for that permission.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler

internal class ForwardingPermissionHandler(
    private val permissionHandler: IPermissionHandler,
    private val activity: BaseActivity
) : IPermissionHandler {
    /**
     * The wrapped handler's text wins; only when it returns null do types 0, 1 and 2 get the
     * default title, go-to-settings and cancel strings. For example, a null type 1 gives
     * wm_permission_go_to_setting, and other types stay null.
     */
    override fun getDialogText(type: Int): String? = permissionHandler.getDialogText(type) ?: when (type) {
        0 -> activity.getString(R.string.wm_permission_dialog_title)
        1 -> activity.getString(R.string.wm_permission_go_to_setting)
        2 -> activity.getString(R.string.wm_permission_go_to_setting_cancel)
        else -> null
    }

    override fun onGuideDialogButtonClicked(type: Int) {
        permissionHandler.onGuideDialogButtonClicked(type)
    }

    override fun getPermission(): String? = permissionHandler.getPermission()

    override fun getForceShowRationale(): Boolean = permissionHandler.getForceShowRationale()

    override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
        activity.hidePermissionNotifyView(permission)
        permissionHandler.onPermissionDenied(permission, ifAskAgain)
    }

    override fun onPermissionGranted(permission: String) {
        activity.hidePermissionNotifyView(permission)
        permissionHandler.onPermissionGranted(permission)
    }

    override fun onShowRationale() {
        permissionHandler.onShowRationale()
    }
}
