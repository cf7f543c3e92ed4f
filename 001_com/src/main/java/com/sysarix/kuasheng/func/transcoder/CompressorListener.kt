/*
 * Callback contract reporting transcoding progress, then the final outcome with its output path.
 */
package com.sysarix.kuasheng.func.transcoder

interface CompressorListener {
    fun onProgress(progress: Double)
    fun onResult(isOk: Boolean, code: Int, throwable: Throwable?, outPath: String?)
}
