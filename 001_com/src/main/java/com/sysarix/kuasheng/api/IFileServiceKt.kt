package com.sysarix.kuasheng.api

/**
 * Error is -1, outside the 0..3 range of the normal states, so checking for a value below zero
 * detects failure.
 */
const val FILE_DOWNLOAD_INVALID = 0		//等待状态
const val FILE_DOWNLOAD_DOING = 1		//下载中
const val FILE_DOWNLOAD_PAUSED = 2		//下载暂停
const val FILE_DOWNLOAD_COMPLETED = 3	//下载完成
const val FILE_DOWNLOAD_ERROR = -1		//下载错误
