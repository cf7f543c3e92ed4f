/*
 * Receives download events, and onProgress gets the completed fraction along with the total bytes.
 */
package com.sysarix.kuasheng.biz.h5.download

import java.io.File

interface OnDownLoadListener {
    fun onStart()
    fun onProgress(progress: Float, total: Long)
    fun onSuccess(file: File?)
    fun onError(e: Throwable)
}
