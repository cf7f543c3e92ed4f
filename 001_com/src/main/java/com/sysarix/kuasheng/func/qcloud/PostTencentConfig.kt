/*
 * Mutable, mostly nullable settings for one file upload: region, credentials, bucket, source and
 * destination paths, time window, slice size, and progress and result listeners.
 */
package com.sysarix.kuasheng.func.qcloud

data class PostTencentConfig(
    var regionName: String?,
    var secretID: String?,
    var secretKey: String?,
    var bucket: String?,
    var uploadId:String?,
    var cosPath :String?,
    var srcPath: String?,
    var token: String?,
    var startTime: Long?,
    var expiredTime: Long?,
    var ksUploadId:String?,
    var sliceSize:Long = -1L,
    var onProgressListener:OnProgressListener?,
    var onUploadListener: OnUploadListener?
)
