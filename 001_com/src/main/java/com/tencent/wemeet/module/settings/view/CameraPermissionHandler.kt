package com.tencent.wemeet.module.settings.view

import android.Manifest
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.util.PackageUtil

/**
 * Asks for the camera for a settings view: once granted, the request's data goes back to the view model under the
 * request's action; a denial does nothing.
 */
class CameraPermissionHandler(
    private val view: MVVMView<StatefulViewModel>,
    private val action: Int,
    private val data: Variant.Map
) : IPermissionHandler {

    override fun getPermission(): String = Manifest.permission.CAMERA

    override fun onPermissionGranted(permission: String) {
        view.getViewModel().handle(action, data)
    }

    override fun getForceShowRationale(): Boolean = false

    override fun getDialogText(type: Int): String? {
        val activity = view.getActivity()
        return when (type) {
            IPermissionHandler.TEXT_TYPE_CONTENT -> activity.getString(R.string.wm_permission_camera_settings)
            IPermissionHandler.TEXT_TYPE_RATIONALE_CONTENT ->
                activity.getString(R.string.wm_permission_camera_rationale, PackageUtil.getAppName(activity))
            else -> null
        }
    }
}
