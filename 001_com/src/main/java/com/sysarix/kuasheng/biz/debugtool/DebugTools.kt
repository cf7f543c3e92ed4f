/*
 * Holds the developer actions that DebugToolsUtil lists by reflection. Each KyDebug method takes a
 * Context or Activity, and the annotation gives its description and then its display name. The
 * actions toggle the FPS overlay, open the log screen, open a web page for x5 debugging, and start
 * the scanner.
 */
package com.sysarix.kuasheng.biz.debugtool

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.sysarix.kuasheng.biz.debugtool.ui.developer.KyLogActivity
import com.sysarix.kuasheng.common.kit.fps.FpsMonitor
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.router.navigation.RouterManager

class DebugTools {

    //fps监听

    @KyDebug("打开后可以查看页面实时的FPS", "打开/关闭Fps")
    fun toggleFps(context: Context) {
        FpsMonitor.toggle()
    }


    @KyDebug("打开后可以查看日常打印日志", "查看Log日志")
    fun kyLog(context: Context) {
        context.startActivity(Intent(context, KyLogActivity::class.java))
    }

    @KyDebug("腾讯浏览服务x5调试", "x5调试")
    fun x5(context: Context) {
        WebViewActivity.loadUrl(context, "https://debugtbs.qq.com", "x5调试", true)
    }

    @KyDebug("打开后可以进行扫码", "扫码")
    fun go2ScanActivity(context: Activity) {
        // The callback gets whether camera permission was granted. Only then is the scan screen
        // opened, with request code 10010.
        RxPermissionsManager.get({
            if (it) {
                RouterManager.jumpScanAct(context, requestCode = 10010)
            } else {
                ToastUtil.showWarn("你拒绝使用相机权限,扫码功能无法继续使用.")
            }
        }, permission.CAMERA)

    }


}
