package com.tencent.wemeet.sdk.permissionutils

interface IPermissionController {
    /**
     * Returns whether permission is currently granted.
     */
    fun isPermissionGrantedCompat(permission: String): Boolean

    /**
     * Whether you should show UI with rationale for requesting the [android.Manifest.permission]. This
     * method returns true if the app has requested this [android.Manifest.permission] before and the user
     * denied the request and hasn't checked the "Don't ask again" checkbox, and false otherwise.
     */
    fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean

    /**
     * Actually issues the system request, after any rationale has been handled.
     */
    fun requestPermissionsActual(permissions: Array<String>)

    /**
     * userPermitPermission is to be run when the user agrees, to go on with the request.
     */
    fun showPermissionRationaleDialog(permissionHandler: IPermissionHandler, userPermitPermission: () -> Unit)

    /**
     * Shown when the permission can no longer be requested directly.
     */
    fun showPermissionSettingsGuideDialog(permissionHandler: IPermissionHandler)
}
