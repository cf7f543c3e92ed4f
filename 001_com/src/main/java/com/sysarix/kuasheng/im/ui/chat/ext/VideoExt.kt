/*
 * Adds a record action to the chat input panel that opens the camera screen once runtime
 * permissions are granted. A debounced click requests camera, audio and both storage permissions
 * through RxPermissionsManager in one call. The callback then either navigates through the camera
 * plugin service from the host FragmentActivity, or shows an OK/Cancel tip dialog whose OK button
 * opens the app's system settings page.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.api.ICameraService
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialog
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.router.PluginService

class VideoExt : BaseExt() {

    companion object {
        private val TAG = "VideoExt"
    }

    override fun iconResId(): Int {
        return R.drawable.input_panel_action_camera
    }

    override fun title(context: Context): String {
        return context.getString(R.string.record)
    }

    private var easyAlertDialog: EasyAlertDialog? = null

    override fun onClick(view: View) {
        if (!ViewClickUtil.isFastDoubleClick(view, 1000)) {
            // The callback gets a single Boolean for the whole permission list passed after it, so
            // the denial branch cannot tell which permission is missing.
            RxPermissionsManager.get(
                { isGranted: Boolean ->
                    if (isGranted) {
                        // The cast throws if the view's context is not a FragmentActivity; the
                        // request code 10002 and the remaining arguments are passed through as
                        // they stand.
                        PluginService.getService(ICameraService::class.java)
                            .navToAliCameraActivity(
                                view.context as FragmentActivity, 10002,
                                2,
                                true
                            )
                    } else {
                        // A new dialog is built on every denied request, and the helper may return
                        // null, hence the null-safe handling below.
                        val tipDialog =
                            EasyAlertDialogHelper.showTipsOkCancelDialog(
                                view.context,
                                "无法拍摄",
                                "需在【设置-应用-跨声-权限】中开启相机、录音和存储权限",
                                listener = object : EasyAlertDialogHelper.OnDialogActionListener {
                                    override fun doOkAction() {
                                        SystemUtil.gotoApplicationSetting(view.context)
                                    }

                                    override fun doCancelAction() {
                                    }
                                })
                        // Outside touches cannot dismiss the dialog, so the user must choose OK,
                        // which opens settings, or Cancel, which does nothing.
                        tipDialog?.setCanceledOnTouchOutside(false)
                        if (tipDialog != null && !tipDialog.isShowing) {
                            tipDialog.show()
                        }
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
    }
}
