package com.tencent.wemeet.sdk.permissionutils

interface IPermissionHandler {

    /**
     * TEXT_TYPE values are passed to getDialogText, BTN_TYPE values to onGuideDialogButtonClicked.
     */
    companion object {
        const val TEXT_TYPE_TITLE = 0
        const val TEXT_TYPE_POSITIVE = 1
        const val TEXT_TYPE_NEGATIVE = 2
        const val TEXT_TYPE_CONTENT = 3
        const val TEXT_TYPE_RATIONALE_CONTENT = 4

        const val BTN_TYPE_POSITIVE = 0
        const val BTN_TYPE_NEGATIVE = 1
    }

    fun onRationaleClicked(positive: Boolean) {}

    fun onShowRationale() {}

    /**
     * 权限名字, 目前使用的权限名子可以查 Android.Manifest.permission
     */
    fun getPermission(): String?

    fun onPermissionGranted(permission: String) {}

    /**
     * ifAskAgain tells whether the permission may still be requested again.
     */
    fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {}

    fun getDialogText(type: Int): String?

    fun onGuideDialogButtonClicked(type: Int) {}

    /**
     * When true, the rationale is shown even if the system would not call for it.
     */
    fun getForceShowRationale(): Boolean
}

/**
 * The permission and the rationale flag in the property form the permission flow reads them in; no
 * permission reads as empty.
 */
internal val IPermissionHandler.permission: String get() = getPermission().orEmpty()
internal val IPermissionHandler.forceShowRationale: Boolean get() = getForceShowRationale()
