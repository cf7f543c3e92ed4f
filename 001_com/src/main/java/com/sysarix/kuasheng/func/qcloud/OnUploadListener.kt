package com.sysarix.kuasheng.func.qcloud

/**
 * Exactly one of the two callbacks is expected per upload.
 */
interface OnUploadListener {
    /**
     * 上传成功返回地址
     * return publicUrl
     */
    fun onSuccess(url: String?)

    /**
     * 上传失败
     */
    fun onFail()
}
