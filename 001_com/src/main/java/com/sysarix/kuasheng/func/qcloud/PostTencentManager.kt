/*
 * Uploads a local file to Tencent COS with temporary session credentials, and reports throttled
 * progress and a final result through listener interfaces. The @JvmStatic overload packs its loose
 * arguments into a PostTencentConfig and hands that to the config-based overload. The config-based
 * overload builds the service, transfer manager and task. Running tasks sit in a concurrent map
 * keyed by ksUploadId so that cancelUpload can find them, and the result listener removes the
 * entry on success or failure. An upload has to be started through uploadTencentCos before
 * cancelUpload can reach it.
 */
package com.sysarix.kuasheng.func.qcloud

import android.content.Context
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import java.util.concurrent.ConcurrentHashMap

object PostTencentManager {

    /**
     * Maps ksUploadId, or the empty string when it is null, to its running task; ConcurrentHashMap
     * lets entries be added, removed and read from different threads without extra locking.
     */
    private val mTaskList = ConcurrentHashMap<String, COSXMLUploadTask>()

    /**
     * Entry point for Java callers. It wraps the nullable listeners in non-null forwarding
     * objects, so a null listener just turns that callback into a no-op.
     */
    @JvmStatic
    fun uploadTencentCos(
        context: Context?, regionName: String?,
        secretID: String?,
        secretKey: String?,
        bucket: String?,
        uploadId: String?,
        cosPath: String?,
        srcPath: String?,
        token: String?,
        startTime: Long,
        expiredTime: Long,
        ksUploadId: String?,
        sliceSize: Long,
        onProgressListener: OnProgressListener?,
        onUploadListener: OnUploadListener?
    ) {
        val postTencentConfig = PostTencentConfig(
            regionName,
            secretID,
            secretKey,
            bucket,
            uploadId,
            cosPath,
            srcPath,
            token,
            startTime,
            expiredTime,
            ksUploadId,
            sliceSize,
            object : OnProgressListener{
                override fun onProgress(uploadId: String, progress: Int) {

                    onProgressListener?.onProgress(uploadId, progress)
                }

            },
            object : OnUploadListener{
                override fun onSuccess(url: String?) {

                    onUploadListener?.onSuccess(url)
                }

                override fun onFail() {

                    onUploadListener?.onFail()
                }

            }
        )
        uploadTencentCos(context, postTencentConfig)
    }

    /**
     * Does nothing when the config is null. Missing strings become "" and missing times become 0L
     * before they reach the SDK.
     */
    fun uploadTencentCos(context: Context?, postTencentConfig: PostTencentConfig?) {
        if (postTencentConfig != null){
            val serviceConfig = CosXmlServiceConfig.Builder()
                .setRegion(postTencentConfig.regionName ?: "")
                .isHttps(true)
                .setDebuggable(true)
                .builder()
            val credentialProvider: QCloudCredentialProvider = TempSessionCredentialProvider(
                postTencentConfig.secretID ?: "",
                postTencentConfig.secretKey ?: "",
                postTencentConfig.token ?: "",
                postTencentConfig.startTime ?: 0L,
                postTencentConfig.expiredTime ?: 0L
            )
            val cosXmlService = CosXmlSimpleService(context, serviceConfig, credentialProvider)
            // A sliceSize of -1 keeps the SDK's default slice size; any other value is passed on
            // as the upload slice size.
            val transferConfig = with(postTencentConfig.sliceSize) {
                if (this == -1L) {
                    TransferConfig.Builder().build()
                } else {
                    TransferConfig.Builder().setSliceSizeForUpload(this).build()
                }
            }
            val transferManager = TransferManager(cosXmlService, transferConfig)
            // uploadId goes to the SDK as its upload id, which is separate from ksUploadId; this
            // code uses ksUploadId as the map key and as the id in progress reports.
            val task = transferManager.upload(postTencentConfig.bucket ?: "",
                postTencentConfig.cosPath ?: "",
                postTencentConfig.srcPath ?: "",
                postTencentConfig.uploadId ?: "")
            task.setCosXmlProgressListener(object : CosXmlProgressListener {
                // Last percentage reported to the caller, 0 until something is reported.
                var oldProgress = 0

                override fun onProgress(complete: Long, target: Long) {
                    // Integer percentage, for example 2_500_000 of 10_000_000 bytes gives 25.
                    var progress = (complete * 100 / target).toInt()
                    // Reports every callback while nothing above 0 has been reported, then only on
                    // a rise of at least 10 points or on reaching 100. For example, 3 is reported,
                    // 4 to 12 are skipped and 13 is reported.
                    if (oldProgress == 0 || progress - oldProgress >= 10|| progress == 100) {
                        oldProgress = progress
                        postTencentConfig.onProgressListener?.onProgress(postTencentConfig.ksUploadId ?: "", progress)
                    }
                }
            })
            // A second upload with the same ksUploadId replaces the earlier map entry, so only the
            // newer task can then be cancelled.
            mTaskList[postTencentConfig.ksUploadId ?: ""] = task
            task.setCosXmlResultListener(object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest, result: CosXmlResult?) {
                    // The entry is removed before the caller is notified; a missing accessUrl is
                    // passed on as "".
                    mTaskList.remove(postTencentConfig.ksUploadId ?: "")
                    postTencentConfig.onUploadListener?.onSuccess(result?.accessUrl?:"")
                }

                override fun onFail(
                    request: CosXmlRequest,
                    exception: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // The details of both exceptions are dropped, so the caller only learns that
                    // the upload failed.
                    mTaskList.remove(postTencentConfig.ksUploadId ?: "")
                    postTencentConfig.onUploadListener?.onFail()
                }
            })
        }
    }

    /**
     * Cancels the task stored under this ksUploadId; null or unknown ids are ignored, and
     * exceptions from cancel are printed rather than thrown. The map entry stays until the result
     * listener removes it.
     */
    fun cancelUpload(uploadId: String?) {
        try {
            if (uploadId != null) {
                val cosXmlUploadTask = mTaskList[uploadId]
                cosXmlUploadTask?.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
