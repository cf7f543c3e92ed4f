/*
 * Callbacks a caller implements to report picture full-screen toggles and how picture loading
 * turned out.
 */
package com.tencent.wemeet.module.warmupmedia.util

interface OnDataReportingListener {
    fun onTogglePictureFullScreen(isFull: Boolean)
    fun onLoadPictureDefault()
    fun onLoadPictureComplete(succeed: Boolean)
}
