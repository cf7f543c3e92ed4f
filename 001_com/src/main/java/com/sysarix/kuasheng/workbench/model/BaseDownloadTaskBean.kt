/*
 * Pairs a version id with a FileDownloader task, and the data class equality compares both fields.
 */
package com.sysarix.kuasheng.workbench.model

import com.liulishuo.filedownloader.BaseDownloadTask
import java.io.Serializable

data class BaseDownloadTaskBean(var versionId: Int = 0, var downloadTask: BaseDownloadTask? = null) :
    Serializable
