/*
 * Gives suspending callers one method per workbench HTTP endpoint. Each method pairs an ApiConst
 * path with its request object and calls the matching ApiService method inside BaseRepository's
 * handleRequest, so callers get whatever that wrapper returns. Two service instances are built
 * lazily from the RetrofitHelper singleton: a default one, and one obtained through
 * getTimeOutService with a 2000L argument. Only checkApp goes through the second service; every
 * other method uses the default one.
 */
package com.sysarix.kuasheng.workbench.net

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.AppRecentlySaveReqInfo
import com.sysarix.kuasheng.workbench.model.CorporateCultureModel
import com.sysarix.kuasheng.workbench.model.SaveUserInstallReqInfo
import com.sysarix.kuasheng.workbench.model.SearchAppCategoryModel
import com.sysarix.kuasheng.workbench.net.api.ApiConst
import com.sysarix.kuasheng.workbench.net.api.ApiService
import com.sysarix.kuasheng.workbench.net.req.AppIdsDialogReqInfo
import com.sysarix.kuasheng.workbench.net.req.DialogReadReqInfo
import com.sysarix.kuasheng.workbench.net.req.ExactDialogUploadInfo
import com.sysarix.kuasheng.workbench.net.req.SavePopReqInfo
import com.sysarix.kuasheng.workbench.net.req.SearchAppReq
import com.sysarix.kuasheng.workbench.net.req.UpdateMostUsedInfoReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppCategorySortReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppCheckReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppMD5Req
import com.sysarix.kuasheng.workbench.net.req.WorkAppReq
import com.sysarix.kuasheng.workbench.net.req.WorkAppSortReq
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes
import com.sysarix.kuasheng.workbench.net.res.WorkAppsNotifyMode

import unnamed.BaseResponse

class ApiRepository : BaseRepository() {
    /**
     * Lazy, so creating the repository builds no Retrofit service until the first request runs.
     */
    private val mService: ApiService by lazy {
        RetrofitHelper.getInstance().getService(ApiService::class.java)
    }

    /**
     * A separate instance, built with the 2000L argument passed to getTimeOutService; its type is
     * inferred from that call rather than declared.
     */
    private val mServiceTimeOut by lazy {
        RetrofitHelper.getInstance().getTimeOutService(
            ApiService::class.java, 2000L
        )
    }

    suspend fun getAppList(workAppReq: WorkAppReq) = handleRequest {
        mService.getAppList(ApiConst.customerListV2, workAppReq)
    }

    /**
     * Uses its own path and request type, distinct from getAppList's customerListV2 path and
     * WorkAppReq body.
     */
    suspend fun getAppListMD5(req: WorkAppMD5Req) = handleRequest {
        mService.getAppListMD5(ApiConst.customerListMD5V2, req)
    }

    /**
     * The only call routed through mServiceTimeOut, so it is bound by that service's 2000L setting
     * instead of the default service's.
     */
    suspend fun checkApp(workAppCheckReq: WorkAppCheckReq) = handleRequest {
        mServiceTimeOut.checkApp(ApiConst.checkApp, workAppCheckReq)
    }

    /**
     * Takes no argument, and a fresh Object() is sent as the request body, the same pattern
     * getPopups and getCorporateCulture use.
     */
    suspend fun categoryList() = handleRequest {
        mService.categoryList(ApiConst.categoryList, Object())
    }

    suspend fun search(searchAppReq: SearchAppReq) = handleRequest {
        mService.search(ApiConst.search, searchAppReq)
    }

    suspend fun updateMostUsedInfo(req: UpdateMostUsedInfoReq) = handleRequest {
        mService.updateMostUsedInfo(ApiConst.updateMostUsedInfo, req)
    }

    suspend fun sort(req: WorkAppSortReq) = handleRequest {
        mService.sort(ApiConst.sort, req)
    }

    suspend fun categorySortSave(req: WorkAppCategorySortReq) = handleRequest {
        mService.categorySortSave(ApiConst.categorySortSave, req)
    }

    suspend fun getPopups() = handleRequest {
        mService.getPopups(ApiConst.ksWorkConfigGetAppPopups, Object())
    }

    /**
     * shown and dialogRead call different paths (ksWorkAppDialogIsRead and dialogRead) with
     * different request types, so one cannot stand in for the other.
     */
    suspend fun shown(req: AppIdsDialogReqInfo) = handleRequest {
        mService.shown(ApiConst.ksWorkAppDialogIsRead, req)
    }

    suspend fun ksPopupsConfigSaveNew(req: SavePopReqInfo) = handleRequest {
        mService.ksPopupsConfigSaveNew(ApiConst.ksPopupsConfigSaveNew, req)
    }

    suspend fun dialogRead(req: DialogReadReqInfo) = handleRequest {
        mService.dialogRead(ApiConst.dialogRead, req)
    }

    suspend fun exactDialogEventUpload(req: ExactDialogUploadInfo) = handleRequest {
        mService.exactDialogEventUpload(ApiConst.exactDialogEventUpload, req)
    }

    suspend fun recentlySave(req: AppRecentlySaveReqInfo) = handleRequest {
        mService.recentlySave(ApiConst.recentlySave, req)
    }

    suspend fun saveUserInstallInfo(req: SaveUserInstallReqInfo) = handleRequest {
        mService.saveUserInstallInfo(ApiConst.saveUserInstallInfo, req)
    }

    /**
     * The result type comes from ApiService.getCorporateCulture as passed through handleRequest.
     */
    suspend fun getCorporateCulture() = handleRequest {
        mService.getCorporateCulture(ApiConst.getCorporateCulture, Object())
    }
}
