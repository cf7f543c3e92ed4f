/*
 * Plugs DownLoadManager into the update library's HTTP service interface, so update-file downloads
 * and their cancellation go through FileDownloader, keyed by url.
 */
package com.sysarix.kuasheng.biz.update.config

import com.xuexiang.xupdate.proxy.IUpdateHttpService

class UpdateHttpService(private val mIsPostJson:Boolean = false): IUpdateHttpService {
    override fun asyncGet(
        url: String,
        params: MutableMap<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
        // 未实现

    }

    override fun asyncPost(
        url: String,
        params: MutableMap<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
        // 未实现

    }

    /**
     * Progress, success and errors reach the callback through DownLoadManager's FileDownloader
     * listener.
     */
    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        DownLoadManager.downLoad(url,path,fileName,callback)
    }

    override fun cancelDownload(url: String) {
        DownLoadManager.cancelDownLoad(url)
    }
}
