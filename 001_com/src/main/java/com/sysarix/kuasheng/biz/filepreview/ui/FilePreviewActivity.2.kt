package com.sysarix.kuasheng.biz.filepreview.ui

/**
 * 类描述：文件预览
 */
const val TAG = "FilePreviewActivity"
/**
 * 快速切换时几种状态
 */
const val STATUS_DOWNLOAD_FAIL = -1 //下载失败
/**
 * Status values run from -1 to 3; -1 marks a failed download and sits below the default of 0.
 */
const val STATUS_DOWNLOAD_INIT = 0 //默认
const val STATUS_DOWNLOADING = 1 //下载中
const val STATUS_DOWNLOAD_CANCEL = 2 //下载取消
const val STATUS_DOWNLOAD_COMPLETE = 3

/**
 * Threshold for fast switching; the unit is not stated here.
 */
const val FAST_TIME = 300
