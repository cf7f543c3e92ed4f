/*
 * Bridges a page request to the system camera: it asks for the camera permission, opens the
 * picture selector for a single capture, compresses the photo on a worker thread and replies with
 * a base64 data URI, file path and size. Each reply is built as a JsResult, serialized with
 * fastjson and posted through runOnUiThread to mJsApi.callJS. Code -2 means permission denied or
 * capture cancelled, -1 means the worker threw, and 0 means a capture was processed.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.Manifest
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.PickAssetsBean
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.Base64FileUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.compress.ImageCompress
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnCameraInterceptListener
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener

import java.io.File
import java.io.IOException

/**
 * 描述: 调用系统相机.
 */
class CameraBySystemAction : JsAction() {

    override fun execute() {
        // A grant opens the camera; a denial is answered to the page like a cancel.
        RxPermissionsManager.get({
            if (it) {
                openPictureSelector()
            } else {
                val result = JsResult.create(jsMessage)
                result.code = -2
                activity.runOnUiThread {
                    val response = JSONObject.toJSONString(result)
                    mJsApi.callJS(response)
                }
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * Only the first captured item is used, and the listener below sends the reply for both a
     * capture and a cancel.
     */
    fun openPictureSelector() {
        PictureSelector.create(activity)
                .openCamera(1)
                .setCameraInterceptListener(KyeOnCameraInterceptListener())
                .forResult(object : OnResultCallbackListener<LocalMedia> {

                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Only index 0 of the result list is read, so any further items are
                        // ignored.
                        val localMedia = result?.get(0)
                        val sourcePath = localMedia?.realPath
                        /*
                            压缩是IO密集型操作, 需要放在子线程处理
                         */
                        KyExecutor.execute(0) {
                            try {
                                KyLog.it(TAG, "onResult: Thread = ${Thread.currentThread().name}")
                                // Stays null when compression throws an IOException, which falls
                                // through to the empty-data branch instead of the -1 reply.
                                var compress: List<File>? = null
                                try {
                                    compress = ImageCompress
                                        .with(activity)
                                        .filter { path: String -> !TextUtils.isEmpty(path) }
                                        .load(sourcePath)
                                        .get()
                                } catch (e: IOException) {
                                    KyLog.e(TAG, "e:$e")
                                }
                                val dataList = ArrayList<PickAssetsBean>()
                                // A single bean is always added, so the page receives a
                                // one-element list whether or not a file was produced.
                                val data = PickAssetsBean()
                                if (compress == null || compress.isEmpty()) {
                                    // 压缩失败
                                } else {
                                    val file = compress[0]
                                    if (file != null) {
                                        val filePath = file.absolutePath
                                        // 转换为 base64
                                        val base64String = Base64FileUtils.fileToBase64String(filePath)
                                        // The base64 body is prefixed into a data URI declaring
                                        // image/png.
                                        data.base64 = "data:image/png;base64,$base64String"
                                        data.filePath = filePath
                                        // File size is in bytes, taken from the compressed file
                                        // rather than the original capture.
                                        data.fileSize = file.length()
                                    }
                                }
                                /*
                                    压缩之后的文件名
                                    即时压缩出错, 也需要给 web 端回复, 不然 web 端会一直阻塞
                                 */
                                data.fileName = "${System.currentTimeMillis()}"

                                // The file name set just above is only a millisecond timestamp,
                                // with no extension.
                                dataList.add(data)
                                val jsResult = JsResult.create(jsMessage)
                                jsResult.data = dataList
                                // Code 0 is sent even when compression failed, leaving base64,
                                // filePath and fileSize at their bean defaults.
                                jsResult.code = 0

                                activity.runOnUiThread {
                                    val response = JSONObject.toJSONString(jsResult)
                                    mJsApi.callJS(response)
                                }
                            } catch (e: Exception) {
                                // Any other exception in the worker, such as from the base64
                                // conversion, replies -1 with no data.
                                val result1 = JsResult.create(jsMessage)
                                result1.code = -1
                                activity.runOnUiThread {
                                    val response = com.alibaba.fastjson.JSONObject.toJSONString(result1)
                                    mJsApi.callJS(response)
                                }
                            }
                        }

                    }

                    // Dismissing the camera without a photo reports -2, the same code execute uses
                    // for a permission denial.
                    override fun onCancel() {
                        val result = JsResult.create(jsMessage)
                        result.code = -2
                        activity.runOnUiThread {
                            val response = JSONObject.toJSONString(result)
                            mJsApi.callJS(response)
                        }
                    }
                })
    }
}
