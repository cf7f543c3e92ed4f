/*
 * Runs decrypt requests over the network by passing the Retrofit call through the base class's
 * handleRequest and returning its response.
 */
package com.sysarix.kuasheng.biz.filepreview.net

import com.sysarix.kuasheng.biz.filepreview.net.req.DecryptReq
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

/**
 * 文件预览 - 网络数据源
 */
class FilePreviewRepository : BaseRepository() {
    /**
     * Built lazily, so the service is only fetched from RetrofitHelper on the first request.
     */
    private val mService by lazy {
        RetrofitHelper.instance.getService(FilePreviewApiService::class.java)
    }

    suspend fun decrypt(req: DecryptReq): BaseResponse<String?> {
        return handleRequest {
            mService.decrypt(FilePreviewApiConst.DECRYPT, req)
        }
    }
}
