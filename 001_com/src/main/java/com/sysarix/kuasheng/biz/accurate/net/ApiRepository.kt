/*
 * Provides suspend network calls for the accurate dialog feature. Each method passes a fixed
 * endpoint constant from ApiConst and its request to the matching ApiService method. It wraps that
 * call in the inherited handleRequest, so each result comes back as a BaseResponse. The Retrofit
 * service is created lazily from the RetrofitHelper singleton.
 */
package com.sysarix.kuasheng.biz.accurate.net

import com.sysarix.kuasheng.biz.accurate.model.PopModel
import com.sysarix.kuasheng.biz.accurate.net.api.ApiConst
import com.sysarix.kuasheng.biz.accurate.net.api.ApiService
import com.sysarix.kuasheng.biz.accurate.net.req.AccurateDialogReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.AppIdsDialogReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.DialogReadReqInfo
import com.sysarix.kuasheng.biz.accurate.net.req.ExactDialogUploadInfo
import com.sysarix.kuasheng.biz.accurate.net.req.SavePopReqInfo
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class ApiRepository : BaseRepository() {

    /**
     * Created on the first request and then reused by every later call on this repository
     * instance.
     */
    private val mService by lazy {
        RetrofitHelper
            .getInstance()
            .getService(
                ApiService::class.java
            )
    }

    suspend fun shown(req: AppIdsDialogReqInfo): BaseResponse<Any> = handleRequest {
        mService.shown(ApiConst.ksWorkAppDialogIsRead, req)
    }

    suspend fun ksPopupsConfigSaveNew(req: SavePopReqInfo): BaseResponse<Any> =
        handleRequest {
            mService.ksPopupsConfigSaveNew(ApiConst.ksPopupsConfigSaveNew, req)
        }


    suspend fun dialogRead(req: DialogReadReqInfo): BaseResponse<Any> = handleRequest {
        mService.dialogRead(ApiConst.dialogRead, req)
    }

    suspend fun exactDialogEventUpload(req: ExactDialogUploadInfo): BaseResponse<Any> =
        handleRequest {
            mService.exactDialogEventUpload(ApiConst.exactDialogEventUpload, req)
        }

    suspend fun getAdvPopups(): BaseResponse<PopModel> = handleRequest {
        // getAdvPopups has no request parameter, so a new empty Any object is passed as the
        // request argument.
        mService.getAdvPopups(ApiConst.ksPopupsConfigGetPopups, Any())
    }

    /**
     * This method and getAdvPopups return a PopModel payload. The other four return
     * BaseResponse<Any>.
     */
    suspend fun newTiYanNotice(req: AccurateDialogReqInfo): BaseResponse<PopModel> =
        handleRequest {
            mService.newTiYanNotice(ApiConst.newTiYanNotice, req)
        }
}
