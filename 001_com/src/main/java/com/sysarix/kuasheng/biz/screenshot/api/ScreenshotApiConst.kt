/*
 * Holds the API method name that screenshot uploads are sent under.
 */
package com.sysarix.kuasheng.biz.screenshot.api

object ScreenshotApiConst {
    const val SECURITY_UPLOAD = "kuasheng.securityUpload.upload"
}
