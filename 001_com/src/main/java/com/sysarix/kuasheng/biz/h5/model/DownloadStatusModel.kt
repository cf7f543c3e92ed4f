/*
 * Serializable download progress snapshot; status holds one of the three companion codes, and
 * percent starts at zero.
 */
package com.sysarix.kuasheng.biz.h5.model

import java.io.Serializable

class DownloadStatusModel(var status : Int) : Serializable {

    var percent = 0

    var speed : String? = null

    var localPath : String? = null
    companion object {
        const val STATUS_DOWNLOADING = 1
        const val STATUS_COMPLETE = 2
        const val STATUS_ERROR = 3
    }
}
