/*
 * Parcelable holder for one download's id, status code and byte progress; the byte counts may be
 * null.
 */
package com.sysarix.kuasheng.biz.filepreview.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileDownloadInfo(
    var id: String? = null,
    var status: Int = 0,
    var soFarBytes: Long? = null,
    var totalBytes: Long? = null
) : Parcelable
