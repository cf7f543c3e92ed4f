/*
 * Forwards download-observer registration to FileDownloadManager and leaves init empty.
 */
package com.sysarix.kuasheng.biz.filepreview.impl

import android.content.Context
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IFileService
import com.sysarix.kuasheng.biz.filepreview.manager.FileDownloadManager

class IFileServiceImpl : IFileService {
    override fun init(context: Context) {

    }

    /**
     * A true flag adds the observer and a false flag removes it, both on the shared
     * FileDownloadManager.
     */
    override fun registerFileDownloadObserver(register: Boolean, observer: Observer<String>) {
        if (register) {
            FileDownloadManager.addFileDownloadObserver(observer)
        } else {
            FileDownloadManager.removeFileDownloadObserver(observer)
        }
    }


}
