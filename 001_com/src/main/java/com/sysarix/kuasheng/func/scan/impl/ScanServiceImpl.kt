/*
 * Runs a camera scan after the camera permission is granted and passes the decoded text to the
 * caller's Observer; if the permission is refused, it shows a dialog that can open the app's
 * settings page. Both scan entry points follow the same path: request CAMERA through
 * RxPermissionsManager, start DefinedScanActivity for a result, then read the returned Intent. A
 * non-blank "scan_result" string extra takes priority, and the HmsScan parcelable under
 * "SCAN_RESULT" is used only when that string is null or blank. The other members delegate to
 * ScanObserver for registration, to GenerateCodeUtils for encoding, and to ScanUtil for decoding a
 * still image.
 */
package com.sysarix.kuasheng.func.scan.impl

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.permission.PermissionPageManagement
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.scan.DefinedScanActivity
import com.sysarix.kuasheng.func.scan.GenerateCodeUtils
import com.sysarix.kuasheng.func.scan.ScanObserver
import io.reactivex.rxjava3.functions.Consumer

class ScanServiceImpl : IScanService {

    /**
     * The permission result arrives asynchronously, and the callback fires only when the scan
     * screen returns RESULT_OK, so a cancelled scan delivers nothing to it.
     */
    override fun startScan(activity: Activity?, requestCode: Int, callback: Observer<String>?) {

        RxPermissionsManager.get(object : Consumer<Boolean> {

            @SuppressLint("CheckResult")
            override fun accept(success: Boolean) {
                if (success) {
                    (activity as FragmentActivity).startForResult(
                        Intent(
                            activity,
                            DefinedScanActivity::class.java
                        )
                    )
                        .subscribe({ result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                // A non-blank "scan_result" string is passed on as it is;
                                // otherwise the HmsScan's originalValue is used, so the callback
                                // receives null if neither extra is present.
                                if (result.data?.getStringExtra("scan_result")
                                        .isNullOrBlank()
                                ) {
                                    val obj =
                                        result.data?.getParcelableExtra<HmsScan>(
                                            "SCAN_RESULT"
                                        )
                                    callback?.onChanged(obj?.originalValue)
                                } else {
                                    callback?.onChanged(result.data?.getStringExtra("scan_result"))
                                }
                            }
                        }, {
                            // no impl
                        })
                } else {
                    // The dialog is built only when an activity was supplied, so a refused
                    // permission with a null activity produces no visible response.
                    activity?.let {
                        val dialog = KyeAlertDialog(activity)
                            .setText("无法扫描二维码，前往设置>应用管理>跨声>权限中打开相机权限")
                            .setTitleText("相机权限未开启")
                            .setLeftBtnText("我知道了")
                            .setRightBtnText("前往设置")
                        // Touches outside the dialog do not close it, so it closes only through
                        // one of its two buttons.
                        dialog.setCanceledOnTouchOutside(false)
                        // The confirm action opens the system settings page for this app and then
                        // dismisses the dialog.
                        dialog.setOkListener {
                            //打开设置页面
                            PermissionPageManagement.goToSetting(activity)
                            dialog.dismiss()
                        }
                        dialog.setCancelListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }

        }, Manifest.permission.CAMERA)
    }

    /**
     * This follows the same flow as startScan, but sends the three flags to the scan screen as
     * Intent extras so it can adjust vibration, album access and multi-code scanning.
     */
    override fun startScan2(
        activity: Activity?,
        noVibrate: Boolean,
        hideAlbum: Boolean,
        scanMulti: Boolean,
        requestCode: Int,
        callback: Observer<String>?
    ) {

        RxPermissionsManager.get(object : Consumer<Boolean> {

            @SuppressLint("CheckResult")
            override fun accept(success: Boolean) {
                if (success) {
                    val intent = Intent(activity, DefinedScanActivity::class.java).apply {
                        putExtra("extra_no_vibrate", noVibrate)
                        putExtra("extra_hide_album", hideAlbum)
                        putExtra("extra_scan_multi", scanMulti)
                    }
                    (activity as FragmentActivity).startForResult(intent)
                        .subscribe({ result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                if (result.data?.getStringExtra("scan_result")
                                        .isNullOrBlank()
                                ) {
                                    val obj =
                                        result.data?.getParcelableExtra<HmsScan>(
                                            "SCAN_RESULT"
                                        )
                                    callback?.onChanged(obj?.originalValue)
                                } else {
                                    callback?.onChanged(result.data?.getStringExtra("scan_result"))
                                }
                            }
                        }, {
                            // no impl
                        })
                } else {
                    activity?.let {
                        val dialog = KyeAlertDialog(activity)
                            .setText("无法扫描二维码，前往设置>应用管理>跨声>权限中打开相机权限")
                            .setTitleText("相机权限未开启")
                            .setLeftBtnText("我知道了")
                            .setRightBtnText("前往设置")
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setOkListener {
                            //打开设置页面
                            PermissionPageManagement.goToSetting(activity)
                            dialog.dismiss()
                        }
                        dialog.setCancelListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }

        }, Manifest.permission.CAMERA)
    }

    /**
     * Null observers are ignored, and a non-null observer is handed to ScanObserver, which also
     * handles its later removal.
     */
    override fun registerScanObserver(observer: Observer<String>?) {
        observer?.let {
            ScanObserver.register(it)
        }
    }

    override fun unRegisterScanObserver(observer: Observer<String>?) {
        observer?.let {
            ScanObserver.unRegister(it)
        }
    }

    override fun generateCodeBitmap(content: String, width: Int, height: Int): Bitmap? =
        GenerateCodeUtils.generateCodeBitmap(content, width, height)

    /**
     * Decodes a still image in photo mode and returns the first result's originalValue, or null
     * when nothing was decoded, the first entry is null, or its value is empty.
     */
    override fun decodeWithBitmapGetOriginalValue(context: Context?, bitmap: Bitmap?): String? {
        val hmsAnalyzerOptions = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
        val result = ScanUtil.decodeWithBitmap(context, bitmap, hmsAnalyzerOptions)
        return if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                result[0].originalValue
            )
        ) {
            result[0].originalValue
        } else {
            null
        }
    }

    override fun init(context: Context) {
    }
}
