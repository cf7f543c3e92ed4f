/*
 * Watches for screenshots while the contacts screen is in use, reports each capture to the view
 * model, and draws the view model's watermark text as the background. Detection needs read-storage
 * permission, which the view model requests through a property callback. The first real start
 * happens only on a forced call once permission is known to be granted. After that, onStart,
 * onStop, the enable flag and view-model detachment pause and resume it through detectStatus.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.WaterMarkMultRowsDrawable
import com.tencent.wemeet.sdk.util.ScreenshotDetector
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class ContactsSafetyView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), MVVMStatefulView {
    /**
     * Built on the application context; each capture is logged with its file path and forwarded to
     * the view model as an event with no arguments.
     */
    private val screenshotDetector = ScreenshotDetector(context.applicationContext, object :
        ScreenshotDetector.ScreenshotDetectionListener {
        override fun onScreenCaptured(path: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "path = $path", null, "unknown_file", "unknown_method", 0)
            getViewModel().handle(584658)
        }
    })

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(7)

    /**
     * The field is written before acting because startDetection returns early while it is false;
     * setting true only resumes detection that was stopped earlier, never one that has not started
     * yet.
     */
    var isScreenshotDetectEnable = true
        set(enable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "enable = $enable", null, "unknown_file", "unknown_method", 0)
            field = enable
            if (enable) {
                startDetection(false)
            } else {
                stopDetection()
            }
        }

    /**
     * Since false is returned for the down event too, the parent offers each touch to the views
     * below this one, so this layout does not take input meant for them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 拦截全部触摸事件，既不分发给子 View 也不消费
        return false
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        stopDetection()
    }

    /**
     * Unforced, so it only resumes detection from the stopped state, unless a pending permission
     * request turns it into a forced start.
     */
    fun onStart() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        startDetection(false)
    }

    fun onStop() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        stopDetection()
    }

    @VMProperty(name = 245783)
    fun onWaterMaskChanged(waterMarkMask: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onWaterMaskChanged WaterMark " + waterMarkMask, null,
            "unknown_file", "unknown_method", 0)
        // Replaces any earlier background with a drawable built from this single text.
        background = WaterMarkMultRowsDrawable(context, arrayListOf(waterMarkMask), 16)
    }

    /**
     * Leaves UNINIT only through a forced start; afterwards stopDetection and later start calls
     * switch it between STARTED and STOPED.
     */
    private var detectStatus = STATUS_UNINIT
    /**
     * Non-null while a permission request is outstanding. For example, if storage access is
     * granted outside the dialog and onStart runs later, startDetection finds this set, clears it
     * and forces detection on, even from UNINIT.
     */
    private var permissionRequestData: Variant.Map? = null

    @VMProperty(name = 1024062)
    fun onReadStoragePermissionDialogRequest(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        // Already granted, so detection is forced on at once, past the UNINIT state.
        if (context.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "READ_EXTERNAL_STORAGE Permission is already granted", null,
                "unknown_file", "unknown_method", 0)
            startDetection(true)
        } else {
            permissionRequestData = data.copy()
            requestReadStoragePermission(data)
        }
    }

    private fun requestReadStoragePermission(data: Variant.Map) {
        // With any other context no dialog is shown, and detection stays off until a start call
        // finds the permission granted.
        if (context is BaseActivity) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "Request READ_EXTERNAL_STORAGE permission", null,
                "unknown_file", "unknown_method", 0)
            (context as BaseActivity).requestPermission(
                Manifest.permission_group.STORAGE,
                data.getString("SafetyReadStoragePermissionDialogFields_kStringTitle"),
                data.getString("SafetyReadStoragePermissionDialogFields_kStringMsg"),
                data.getString("SafetyReadStoragePermissionDialogFields_kStringMsg"),
                data.getString("SafetyReadStoragePermissionDialogFields_kStringPositive"),
                data.getString("SafetyReadStoragePermissionDialogFields_kStringNegative"),
                true,
                object : BaseActivity.PermissionCallback {
                    // Only the grant is handled here; the forced start also clears the stored
                    // request data inside startDetection.
                    override fun onGranted(permission: String) {
                        super.onGranted(permission)
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "Request READ_EXTERNAL_STORAGE permission is granted",
                            null, "unknown_file", "unknown_method", 0)
                        startDetection(true)
                    }
                })
        }
    }

    private fun startDetection(force: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "isScreenshotDetectEnable = $isScreenshotDetectEnable, detectStatus = $detectStatus, force = $force",
            null, "unknown_file", "unknown_method", 0)

        if (!isScreenshotDetectEnable) return
        if (!context.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "READ_EXTERNAL_STORAGE Permission is not granted", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        if (permissionRequestData != null) {
            permissionRequestData = null
            startDetection(true)
            return
        }
        // A forced call starts the detector even from UNINIT or while it is already STARTED.
        if (detectStatus == STATUS_STOPED || force) {
            detectStatus = STATUS_STARTED
            screenshotDetector.startDetection()
        }
    }

    private fun stopDetection() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "detectStatus = $detectStatus", null, "unknown_file",
            "unknown_method", 0)
        // Only a running detector is stopped, so repeated calls from onStop, detachment and the
        // enable flag have no further effect.
        if (detectStatus == STATUS_STARTED) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            detectStatus = STATUS_STOPED
            screenshotDetector.stopDetection()
        }
    }

    companion object {
        private const val STATUS_UNINIT = 0
        private const val STATUS_STARTED = 1
        private const val STATUS_STOPED = 2
    }
}
