/*
 * Declares the workbench's remote calls for Retrofit. Each is a suspend function that posts to the
 * same relative path, so the server can tell operations apart only by the method header, whose
 * value the caller passes, such as a name from ApiConst. The body is serialized by whatever
 * converter the Retrofit instance has, and each reply is unwrapped into BaseResponse with the
 * given payload type; calls typed BaseResponse<Any> return no payload the caller reads by type.
 * Callers must run inside a coroutine. With Retrofit's suspend support, a non-2xx status is thrown
 * as HttpException and a network failure as an IOException, rather than being returned. Retrofit
 * rejects a null @Body when the call is made, so the four calls whose body is typed Any? still
 * need a non-null object, such as an empty map.
 */
package com.sysarix.kuasheng.workbench.net.api

import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.AppRecentlySaveReqInfo
import com.sysarix.kuasheng.workbench.model.CorporateCultureModel
import com.sysarix.kuasheng.workbench.model.PopModel
import com.sysarix.kuasheng.workbench.model.SaveUserInstallReqInfo
import com.sysarix.kuasheng.workbench.model.SearchAppCategoryModel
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

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

/**
 * @Description : 工作台API服务
 */
interface ApiService {

    companion object {
        /**
         * Has no leading slash, so Retrofit resolves it against the base URL's own path: a base
         * URL ending in /gateway/ yields /gateway/router/rest/. A leading slash would replace that
         * path instead.
         */
        const val api = "router/rest/"
    }

    //1、查询用户企业工作台用户自定义的应用
    @POST(api)
    suspend fun getAppList(
        @Header("method") method: String,
        @Body workAppReq: WorkAppReq
    ): BaseResponse<WorkAppRes>

    //2、查询用户企业工作台用户自定义的应用md5
    @POST(api)
    suspend fun getAppListMD5(
        @Header("method") method: String,
        @Body workAppReq: WorkAppMD5Req
    ): BaseResponse<String>

    //3、检查版本
    @POST(api)
    suspend fun checkApp(
        @Header("method") method: String,
        @Body workAppReq: WorkAppCheckReq
    ): BaseResponse<AppModel>

    //4、应用搜索页面查询应用分类
    @POST(api)
    suspend fun categoryList(
        @Header("method") method: String,
        @Body workAppReq: Any?
    ): BaseResponse<List<SearchAppCategoryModel>>

    //5、应用搜索
    @POST(api)
    suspend fun search(
        @Header("method") method: String,
        @Body workAppReq: SearchAppReq
    ): BaseResponse<List<AppModel>>

    //6、工作台更改分类的图标更改
    @POST(api)
    suspend fun updateMostUsedInfo(
        @Header("method") method: String,
        @Body workAppReq: UpdateMostUsedInfoReq
    ): BaseResponse<Any>

    //7.工作台排序
    @POST(api)
    suspend fun sort(
        @Header("method") method: String,
        @Body workAppReq: WorkAppSortReq
    ): BaseResponse<Any>

    //8.保存分类拖拽后的参数
    @POST(api)
    suspend fun categorySortSave(
        @Header("method") method: String,
        @Body workAppReq: WorkAppCategorySortReq
    ): BaseResponse<Any>

    //9.获取消息提醒数据
    @POST(api)
    suspend fun getPopups(
        @Header("method") method: String,
        @Body workAppReq: Any?
    ): BaseResponse<WorkAppsNotifyMode>


    //10.标记弹窗已读
    @POST(api)
    suspend fun shown(
        @Header("method") method: String,
        @Body workAppReq: AppIdsDialogReqInfo
    ): BaseResponse<Any>

    //11.工作台首次保存
    @POST(api)
    suspend fun ksPopupsConfigSaveNew(
        @Header("method") method: String,
        @Body workAppReq: SavePopReqInfo
    ): BaseResponse<Any>

    //12.标记系统提示消息已读
    @POST(api)
    suspend fun dialogRead(
        @Header("method") method: String,
        @Body workAppReq: DialogReadReqInfo
    ): BaseResponse<Any>

    //13. brief：获取弹窗
    @POST(api)
    suspend fun getAdvPopups(
        @Header("method") method: String,
        @Body workAppReq: Any?
    ): BaseResponse<PopModel>

    //14.工作台企业报表完成统计（精确名单上传统计）
    @POST(api)
    suspend fun exactDialogEventUpload(
        @Header("method") method: String,
        @Body workAppReq: ExactDialogUploadInfo
    ): BaseResponse<Any>

    //15 工作台应用最近记录保存
    @POST(api)
    suspend fun recentlySave(
        @Header("method") method: String,
        @Body workAppReq: AppRecentlySaveReqInfo
    ): BaseResponse<Any>

    //16 保存用户的 设备，操作系统，版本号等信息
    @POST(api)
    suspend fun saveUserInstallInfo(
        @Header("method") method: String,
        @Body workAppReq: SaveUserInstallReqInfo
    ): BaseResponse<Any>

    //17 获取企业文化信息
    @POST(api)
    suspend fun getCorporateCulture(
        @Header("method") method: String,
        @Body workAppReq: Any?
    ): BaseResponse<CorporateCultureModel>

}
