package com.sysarix.kuasheng.my.manager

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.req.KsLogUploadReqInfo
import com.sysarix.kuasheng.my.utils.ZipUtils
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONObject
import java.io.File

/**
 * Client log extraction: packs the app's log folder (StorageUtil.getKsLogPath) into one zip in the
 * cache, uploads it through the IM file upload, and hands on the file URL.
 */
object KsLogUploadManager {

    private const val TAG = "KsLogUploadManager"
    private const val KS_LOG_FILE = "ks_log.zip"

    /** Status reported with kuasheng.app.ksAppLogExtract.update when the log was uploaded. */
    private const val STATUS_UPLOADED = 1

    /**
     * A log-extraction request pushed by the server (system notice 14): its body carries the
     * request id. The zip is uploaded and the result reported against that id.
     */
    fun notifyKsLogUploadMsg(jsonData: String?, msgTime: Long) {
        KyLog.i(TAG, "notifyKsLogUploadMsg $jsonData $msgTime")
        val id = try {
            JSONObject(jsonData ?: "").optLong("id", 0L)
        } catch (e: Exception) {
            KyLog.e(TAG, "notifyKsLogUploadMsg bad data: $e")
            return
        }
        zipAndUpload { url ->
            val req = KsLogUploadReqInfo(id = id, url = url)
            if (!url.isNullOrEmpty()) req.status = STATUS_UPLOADED
            val repository = MyRepository()
            request({ repository.ksAppLogExtractUpload(req) }, {
                setOnSuccess { KyLog.i(TAG, "ksAppLogExtract.update ok id=$id") }
                setOnFailed { code, msg -> KyLog.e(TAG, "ksAppLogExtract.update failed $code $msg") }
            })
        }
    }

    /**
     * Uploads the log on the developer's request; the callback gets the file URL, or an empty
     * text when packing or uploading failed.
     */
    fun uploadKsLogForDevelop(extractType: String, callback: (String) -> Unit) {
        KyLog.i(TAG, "uploadKsLogForDevelop $extractType")
        zipAndUpload { url -> callback.invoke(url ?: "") }
    }

    private fun zipAndUpload(onResult: (String?) -> Unit) {
        val zip = zipLogs()
        if (zip == null) {
            onResult(null)
            return
        }
        PluginService.getService(IImKitService::class.java)
            .asyncUploadPersonFileWithoutProcess(zip.path, Observer { url -> onResult(url) })
    }

    private fun zipLogs(): File? {
        val from = File(StorageUtil.getKsLogPath() ?: return null)
        val files = from.list()
        if (!from.exists() || files == null || files.isEmpty()) return null
        val to = File(AppGlobals.get().cacheDir, KS_LOG_FILE)
        if (to.exists()) to.delete()
        return try {
            if (ZipUtils.zipFile(from, to)) to else null
        } catch (e: Exception) {
            KyLog.e(TAG, "zip log failed: $e")
            null
        }
    }
}
