/*
 * Turns a click into a request to enter picture-in-picture, run as a coroutine on the main scope.
 * The flow first notifies the view model. It then checks the app-op permission, and if the
 * permission is missing it asks the controller for it and stops. Otherwise it forces portrait when
 * landscape and waits before calling enterPIP; a failure is reported to the view model with a
 * separate event. The label text is pushed in from the view model, through the binding made in
 * onFinishInflate.
 */
package com.tencent.wemeet.module.video.view

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.video.databinding.WmPipIconBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@WemeetModule(name = "video")
class PipIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(23)

    /**
     * Assigned in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmPipIconBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmPipIconBinding.bind(this)

        // Each accepted click starts its own coroutine, and the delay below suspends it rather
        // than blocking the main thread.
        setOnThrottleClickListener {
            MainImmediateScope().launch {
                // Requires the hosting context to be an InMeetingController; any other context
                // makes this cast throw inside the coroutine.
                val controller = (context as InMeetingController).pipController

                // Sent on every click before the permission check, so it fires even when entry is
                // abandoned.
                viewModel.handle(155079)
                // Returning here ends this click, so entering needs another click once permission
                // is granted.
                if (!hasPIPPermission()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "no pip permission", null, "unknown_file", "unknown_method", 0)
                    controller.requestPIPPermission()
                    return@launch
                }

                // Portrait and any other orientation go straight to enterPIP with no wait.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 首先强制竖屏，并等待一段时间
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "force portrait", null, "unknown_file", "unknown_method", 0)
                    // If asActivity yields null, no orientation is requested, but the wait below
                    // still happens.
                    context.asActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    // FIXME：magic number
                    delay(1000)
                }

                val success = controller.enterPIP()
                if (!success) {
                    viewModel.handle(578570)
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "enterPIP sucess=$success", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Only MODE_ALLOWED counts, so any other mode returned for this uid and package reads as no
     * permission.
     */
    internal fun hasPIPPermission(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                android.os.Process.myUid(),
                AppGlobals.application.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            true // before 8.0, always true
        }
    }

    /**
     * Overwrites the label each time the view model pushes this property; it needs the binding to
     * exist already.
     */
    @VMProperty(name = 518483)
    fun onIconTextChanged(text: String) {
        binding.tv.text = text
    }
}
