/*
 * Shows a toolbar icon whose throttled click asks the view model to act, but only after camera
 * permission is held. The click listener from onFinishInflate sends action 1001 right away when
 * permission is granted. Otherwise requestCameraPermission asks the hosting activity and sends the
 * same 1001 only from its granted callback. In the other direction, the view model drives property
 * 1000, which shows or hides the binding's newIcon.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.mediaprocess.databinding.WmVideoBeautyIconViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(
    name = "media_process"
)
class VideoBeautyIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle),
    MVVMStatefulView {

    private val oneSecond = 1000

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(5)
    }

    /**
     * Inflates the layout with this view as its parent while the view is being constructed, so
     * newIcon already exists before onFinishInflate or any property callback runs.
     */
    private val binding = WmVideoBeautyIconViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(oneSecond) {
            // The context must be an Activity, or this cast throws on click.
            if (!(context as Activity).isPermissionGranted(Manifest.permission.CAMERA)) {
                requestCameraPermission()
            } else {
                viewModel.handle(1001)
            }
        }
    }

    @VMProperty(name = 1000)
    fun onBeautyNewVisibleChange(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }


    private fun requestCameraPermission() {
        // The rationale text includes the app name, and the settings text is used when the user
        // has to enable the permission by hand.
        baseActivity.requestPermission(
            Manifest.permission.CAMERA,
            baseActivity.getString(
                R.string.wm_permission_camera_rationale,
                PackageUtil.getAppName(baseActivity)
            ),
            baseActivity.getString(R.string.wm_permission_camera_settings),
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "permission granted", null, "unknown_file", "unknown_method", 0)
                    viewModel.handle(1001)
                }

                // A denial only logs, so no action reaches the view model until the user taps
                // again and permission is granted.
                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "permission denied", null, "unknown_file", "unknown_method", 0)
                }
            })
    }

}
