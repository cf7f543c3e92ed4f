/*
 * Lets the page edit an image in IMGEditActivity. The image comes from a base64 string written to
 * a file, or else from the url field. That url is downloaded when it starts with http and used as
 * a local path otherwise. execute passes the action to JsActionManager.addAction, and the editor's
 * outcome arrives in onActivityResult. That outcome then decides between success, which sends the
 * name and path of savePath, and error. The loading dialog shown at the start is dismissed when
 * the editor opens or inside error.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject as FastJSONObject
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsActionManager
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.download.DownLoadManager
import com.sysarix.kuasheng.biz.h5.download.OnDownLoadListener
import com.sysarix.kuasheng.biz.h5.model.EditImageBean
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.Base64FileUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import com.sysarix.kuasheng.func.imageedit.IMGEditActivity
import org.json.JSONObject
import java.io.File
import java.util.UUID

class ImageEditAction : JsAction() {
    companion object {
        val REQUEST_CODE = 102
    }

    /**
     * The editor writes its output here; success later reports this same path.
     */
    var savePath: String = "" //保存的路径

    override fun execute() {
        JsActionManager.addAction(this)
        val params = jsMessage.params
        try {
            LoadingDialogHelper.showLoadingDialog(activity, true, "正在处理中...")
            val json = JSONObject(params)

            val base64Image = json.optString("base64")
            var imagePath = ""
            if (!TextUtils.isEmpty(base64Image)) {
                // Strips a data-URI prefix found case-insensitively. For example,
                // "data:image/png;base64,iVBOR..." becomes "iVBOR...". If nothing follows the
                // marker, the whole string is kept.
                val b = base64Image.indexOf("base64,", 0, true)
                val length = base64Image.length
                var data = base64Image;
                if (b != -1 && (b + "base64,".length) < length) {
                    data = data.substring(b + "base64,".length)
                }
                if (!TextUtils.isEmpty(data)) {
                    val file: File? = Base64FileUtils.base64ToFile(data)
                    if (file != null && file.isFile && file.exists()) {
                        imagePath = file.absolutePath
                    }
                }
            }
            // The url is the fallback when there is no base64 data or the file could not be
            // written.
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = json.optString("url")
            }
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showWarn(msg = "图片链接为空")
                // error has already dismissed the dialog and replied to the page, so return ends
                // the action here.
                error(msg = "图片链接为空")
                return
            }
            // A random UUID name gives each edit a fresh file in the photo cache.
            savePath =
                StorageUtil.getPhotoCachePath() + File.separator + UUID.randomUUID() + ".png"

            // Set so the editor's result can be matched against REQUEST_CODE in onActivityResult.
            requestCode = REQUEST_CODE
            // The "http" prefix also covers https; anything else is taken as a local file path.
            if (imagePath.startsWith("http")) {
                DownLoadManager.downLoad(imagePath, savePath, object : OnDownLoadListener {

                    override fun onStart() {
                    }

                    override fun onProgress(progress: Float, total: Long) {

                    }

                    // A null or missing outFile is reported as an error by editImage.
                    override fun onSuccess(outFile: File?) {
                        editImage(outFile)
                    }

                    override fun onError(throwable: Throwable) {
                        error(msg = "onError throwable:$throwable")
                    }
                })
            } else {
                val file = File(imagePath)
                editImage(file)
            }
        } catch (e: Exception) {
            error(msg = e.message)
            e.printStackTrace()
        }
    }

    private fun editImage(file: File?) {
        if (file != null && file.exists()) {
            val sourceUri = Uri.fromFile(file)
            LoadingDialogHelper.dismissLoadingDialog()
            IMGEditActivity.start(activity, sourceUri, sourceUri, savePath, requestCode)
        } else {
            error("error file not exist")
        }
    }

    private fun success(filePath: String?) {
        val result = JsResult.create(jsMessage)
        result.setCode(0)
        // Takes the text after the last slash. For example, "/cache/a1.png" gives "a1.png"; a null
        // path gives an empty name and an empty path.
        val index = filePath?.lastIndexOf("/") ?: -1
        val fileName = if (filePath != null && index != -1) {
            filePath.substring(index + 1)
        } else {
            ""
        }
        result.setData(EditImageBean(fileName, filePath ?: ""))
        mJsApi.callJS(FastJSONObject.toJSONString(result))
    }

    private fun error(msg: String?) {
        LoadingDialogHelper.dismissLoadingDialog()
        val result = JsResult.create(jsMessage)
        result.setCode(-1)
        result.setMsg(msg)
        mJsApi.callJS(FastJSONObject.toJSONString(result))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel, a failure or another request code all end up as the "编辑失败" error.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            success(savePath)
        } else {
            error("编辑失败")
        }
    }
}
