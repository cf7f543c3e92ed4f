/*
 * Callback that receives an upload's progress value, keyed by its upload id.
 */
package com.sysarix.kuasheng.func.qcloud

interface OnProgressListener {
    /**
     * 上传进度的监听器
     */
    fun onProgress(uploadId:String,progress: Int)
}
