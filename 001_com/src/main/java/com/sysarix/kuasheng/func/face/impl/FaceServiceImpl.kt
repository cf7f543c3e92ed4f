/*
 * Implements the face service, with empty init and release and an initFace that sets up
 * BaiduFaceManager. Both face flows first request camera permission through RxPermissionsManager.
 * startFaceLiveness passes the caller's observer to BaiduFaceManager. It sends that observer a
 * JSON string with code -1 when permission is refused, no front camera is found, or starting
 * throws. startFaceCheckDetect stores the caller's observer in FaceCheckDetectHelper before it
 * launches FaceCheckDetectHmsActivity, so that screen can send captures back to it. The activity's
 * result is then forwarded to onActivityResult.
 */
package com.sysarix.kuasheng.func.face.impl

import android.Manifest
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.CameraProvider
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewUtils
import com.sysarix.kuasheng.common.kit.util.permission.PermissionPageManagement
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.face.baidu.BaiduFaceManager
import com.sysarix.kuasheng.func.face.helper.FaceCheckDetectHelper
import com.sysarix.kuasheng.func.face.ui.FaceCheckDetectHmsActivity
import io.reactivex.rxjava3.functions.Consumer

class FaceServiceImpl: IFaceService {

    private val TAG = "FaceServiceImpl"

    override fun init(context: Context) {
    }

    override fun initFace(context: Context) {
        BaiduFaceManager.init(context)
    }

    override fun release() {
    }

    override fun startFaceLiveness(
        context: Context,
        observer: Observer<String>
    ) {
        // When isFastDoubleClick reports true the call returns at once, and the observer gets no
        // callback for this call.
        if (ViewUtils.isFastDoubleClick()) {
            return
        }
        RxPermissionsManager.get(Consumer { granted: Boolean? ->
            if (granted!!) {
                try {
                    // The camera is checked only after permission is granted, and a device without
                    // a front camera gets the same -1 string as a refusal.
                    if (!CameraProvider.hasFrontFacingCamera()) {
                        observer.onChanged("{\"code\":-1}")
                        KyLog.i("相机驱动检测异常.........")
                    } else {
                        BaiduFaceManager.startFaceLiveness(context, observer)
                    }
                } catch (e: Exception) {
                    KyLog.et(TAG,Log.getStackTraceString(e))
                    observer.onChanged("{\"code\":-1}")
                }
            } else {
                //拒绝了权限
                observer.onChanged("{\"code\":-1}")
                ToastUtil.showWarn("你拒绝使用相机权限,相机功能无法继续使用.")
            }
        }, *arrayOf<String>(Manifest.permission.CAMERA))
    }


    // Opens the face check screen once camera permission is granted
    override fun startFaceCheckDetect(
        activity: FragmentActivity,
        params: HashMap<String, Any>?,
        observer: Observer<Triple<String?, String?, Observer<Triple<Int, String?, String?>>>>,
        onActivityResult: Observer<Instrumentation.ActivityResult>?
    ) {
        RxPermissionsManager.get({ granted: Boolean? ->
            if (granted!!) {
                // This must be set before the activity starts, because the activity reads the
                // field when detection completes or times out. A later call replaces an earlier
                // observer.
                FaceCheckDetectHelper.observer = observer
                val intent = Intent(activity, FaceCheckDetectHmsActivity::class.java)
                // isForce is true only when params holds the Boolean true under that key. A null
                // map, a missing key or any other value gives false.
                intent.putExtra("isForce", if (params == null) false else params.get("isForce") == true)
                // The result code and data are wrapped for onActivityResult when one is given. A
                // failed launch only shows a toast, and only if the error has a message.
                activity.startForResult(intent).subscribe({
                    if (onActivityResult != null) {
                        onActivityResult.onChanged(Instrumentation.ActivityResult(it.resultCode, it.data))
                    }
                }, {
                    val message = it.message
                    message?.let {
                        ToastUtil.showWarn(message)
                    }
                })
            } else {
                // On refusal neither observer nor onActivityResult is called. The user instead
                // gets a dialog whose right button opens the system settings page.
                val alertDialog = KyeAlertDialog(activity)
                    .setText("无法采集人脸，前往设置>应用管理>跨声>权限中打相机权限")
                    .setTitleText("相机权限未开启")
                    .setLeftBtnText("我知道了")
                    .setRightBtnText("前往设置")
                // Outside taps can't close the dialog, so one of its two buttons must be pressed.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.setOkListener { view: View? ->
                    PermissionPageManagement.goToSetting(activity)
                    alertDialog.dismiss()
                }
                alertDialog.setCancelListener { view: View? -> alertDialog.dismiss() }
                alertDialog.show()
            }
        }, Manifest.permission.CAMERA)
    }
}
