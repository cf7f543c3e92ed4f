/*
 * Declares one router-provided method that registers or unregisters a String download-progress
 * observer.
 */
package com.sysarix.kuasheng.api

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

interface IFileService: IProvider {
    /**
     * 下载进度观察
     */
    fun registerFileDownloadObserver(register : Boolean, observer: Observer<String>)
}
