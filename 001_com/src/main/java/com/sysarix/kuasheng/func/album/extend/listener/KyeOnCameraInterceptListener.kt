package com.sysarix.kuasheng.func.album.extend.listener

import android.content.Intent
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType
import com.sysarix.kuasheng.func.album.selector.interfaces.OnCameraInterceptListener

/**
 * 描述：拍照/录像改用应用自己的相机（CameraActivity），结果以 path、mineType 返回
 */
class KyeOnCameraInterceptListener @JvmOverloads constructor(val chooseMode: Int = SelectMimeType.ofAll()) : OnCameraInterceptListener {

    override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
        // 相机在 func.camera 模块，按类名启动，相册不依赖相机模块
        val intent = Intent().setClassName(fragment.requireContext(), "com.sysarix.kuasheng.func.camera.CameraActivity")
        fragment.startActivityForResult(intent, requestCode)
    }
}
