package com.sysarix.kuasheng.biz.filepreview.listener

/**
 * The byte sizes and the error are nullable with defaults so a status-only update can leave them
 * out.
 */
interface OnFileDownloadListener {
    /**
     * 进度回调
     * @param status 下载状态
     * @param soFarBytes 已下载的大小
     * @param totalBytes 文件大小
     * @param e 报错异常
     */
    fun progress(
        status: Byte,
        soFarBytes: Int? = null,
        totalBytes: Int? = null,
        e: Throwable? = null
    )
}
