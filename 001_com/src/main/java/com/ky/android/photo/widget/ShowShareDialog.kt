/*
 * Opens the preview share sheet for one image or video model. Action codes are chosen from
 * model.type: 1 is treated as video, and anything else, null included, is treated as image. For
 * type 0 the image is first decoded on the calling thread to check for a QR code. The codes go to
 * PreviewShareDialog, and a callback routes each tapped code to a plugin service or
 * DownloadFileUtils before the sheet is shown. No forward callback is passed, so the sheet's
 * recent-contact list is not loaded.
 */
package com.ky.android.photo.widget

import android.app.Activity
import android.content.Context

import com.ky.android.photo.bean.ImageModel
import com.ky.android.photo.util.DownloadFileCallback
import com.ky.android.photo.util.DownloadFileUtils
import com.ky.android.photo.util.PreviewBitmapUtils
import com.sysarix.kuasheng.api.IEnterpriseWxShareService
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.api.IWxShareService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

object ShowShareDialog {

    /**
     * detail: 底部弹出弹窗
     * @param model 图片或者视频
     */
    @JvmStatic
    fun bottomDialog(context: Context?, model: ImageModel?) {
        // With a null context the call does nothing and no sheet is created.
        if (context != null) {
           val dialog = PreviewShareDialog(context)
           val types = ArrayList<Int>()
            // Video gets five entries before save-video: send to colleagues, enterprise WeChat and
            // three FUNC_EMPTY fillers. In the five-column grid, save-video therefore starts the
            // second row.
            if (model?.type == 1) {
                types.add(PreviewShareDialog.FUNC_SEND_TO_FRIENDS)
                types.add(PreviewShareDialog.FUNC_SHARE_ENTERPRISE_WX)
                types.add(PreviewShareDialog.FUNC_EMPTY)
                types.add(PreviewShareDialog.FUNC_EMPTY)
                types.add(PreviewShareDialog.FUNC_EMPTY)
                types.add(PreviewShareDialog.FUNC_SAVA_VIDEO)
            } else {
                // Image: send, WeChat, enterprise WeChat and two fillers fill the first row of
                // five. Save, edit and OCR follow, plus QR scan when a result is present.
                types.add(PreviewShareDialog.FUNC_SEND_TO_FRIENDS)
                types.add(PreviewShareDialog.FUNC_SEND_TO_WECHAT)
                types.add(PreviewShareDialog.FUNC_SHARE_ENTERPRISE_WX)
                types.add(PreviewShareDialog.FUNC_EMPTY)
                types.add(PreviewShareDialog.FUNC_EMPTY)
                types.add(PreviewShareDialog.FUNC_SAVA_PIC)
                types.add(PreviewShareDialog.FUNC_EDIT)
                types.add(PreviewShareDialog.FUNC_OCR)
                if (model?.type == 0) { //0图片，1视频
                    //检查二维码信息
                    try {
                        // Any exception from decoding or scanning is swallowed, so the sheet still
                        // opens, just without the QR action.
                        checkQrCodeInfo(model, context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // 扫码结果为空说明不是二维码
                    val scanResult = model?.scanResult
                    if (!scanResult.isNullOrEmpty()) {
                        types.add(PreviewShareDialog.FUNC_SCAN_QRCODE)
                    }
                }
            }
            dialog.setData(types)
            dialog.setCallBack {
                // Codes without their own branch fall to the else branch and show the deving
                // toast. This includes 99 from a FUNC_EMPTY item.
                when (it) {
                    PreviewShareDialog.FUNC_SEND_TO_FRIENDS -> {// 转发给好友
                        PluginService.getService(IImKitService::class.java)
                                ?.forwardMsgToKs(context, model)
                    }
                    PreviewShareDialog.FUNC_SEND_TO_WECHAT -> {// 分享到微信
                        val wxService = PluginService.getService(IWxShareService::class.java)
                        wxService.shareImageToWx(model?.url)
                    }
                    PreviewShareDialog.FUNC_SAVA_PIC -> {// 保存图片
                        if (model != null) {
                            // downLoadPreview is set to whether preUrl is non-empty before
                            // downloading. For example, a null or empty preUrl gives false.
                            model.downLoadPreview = !model.preUrl.isNullOrEmpty()
                        }
                        DownloadFileUtils.downloadFile(model)
                    }
                    PreviewShareDialog.FUNC_SAVA_VIDEO -> {// 保存视频
                        DownloadFileUtils.downloadFile(model)
                    }
                    PreviewShareDialog.FUNC_EDIT -> { // 编辑
                        if (model != null) {
                            PluginService.getService(IImKitService::class.java)?.editImage(context, model)
                        }
                    }
                    PreviewShareDialog.FUNC_SCAN_QRCODE -> { // 二维码
                        if (model != null) {
                            PluginService.getService(IImKitService::class.java)?.scanResult(context as Activity, model)
                        }
                    }
                    PreviewShareDialog.FUNC_SHARE_ENTERPRISE_WX -> { // 发送给企业微信
                        // Videos are downloaded first and the local path is shared; a null path
                        // shows a warning toast instead. Images share model.url directly. Any
                        // other type, or a null model, does nothing.
                        if (model != null && model.type == 1) {
                            DownloadFileUtils.downloadFile(model , object : DownloadFileCallback {
                                override fun onResult(path: String?) {
                                    if (path != null) {
                                        val wxService = PluginService.getService(IEnterpriseWxShareService::class.java)
                                        wxService.shareVideoToEnterpriseWX(context, path, "")
                                        return
                                    }
                                    com.sysarix.kuasheng.common.kit.util.ToastUtil.showWarn("视频下载失败")
                                }
                            })
                        } else if (model != null && model.type == 0) {
                            val wxService = PluginService.getService(IEnterpriseWxShareService::class.java)
                            wxService.shareImageUrlToEnterpriseWX(context, model.url, "", true)
                        }
                    }
                    PreviewShareDialog.FUNC_OCR -> {
                        // The model is passed as it is, even when null.
                        PluginService.getService(IImKitService::class.java)?.ocrImage(context, model)
                    } // ocr
                    else -> {
                        ToastUtil.deving()
                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * Decodes the file that ImageUtils.getImagePath picks from path and cachePath, passes the
     * bitmap to the scan service, and stores a non-null result in model.scanResult. A null bitmap,
     * a missing service or a null result leaves scanResult unchanged.
     */
    private fun checkQrCodeInfo(model: ImageModel?, context: Context) {
        val decodeBitmap = PreviewBitmapUtils.decodeBitmap(
            ImageUtils.getImagePath(model?.path, model?.cachePath),
            500,
            500
        )
        if (decodeBitmap != null) {
            val scanService = PluginService.getService(IScanService::class.java)
            scanService?.decodeWithBitmapGetOriginalValue(context, decodeBitmap)?.let {
                model?.scanResult = it
                KyLog.dt("QrCode decode", "scanResult:" + model?.scanResult)
            }

        }
    }
}
