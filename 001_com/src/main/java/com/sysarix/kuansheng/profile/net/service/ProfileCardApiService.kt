/*
 * Declares Retrofit endpoints for profile card data and the related contact, focus, rating and
 * salary requests. Every function posts to the same relative path, so the server can tell
 * operations apart only by the method header, which each caller must supply as a dotted name of
 * the kind kept in ProfileCardApiConst. All calls are suspend functions. Retrofit performs the
 * request and returns the converted body wrapped in BaseResponse, or throws when the call fails or
 * the HTTP status is not successful. Body and response types differ per function, so each method
 * name has to be paired with the body type its operation expects.
 */
package com.sysarix.kuansheng.profile.net.service

import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.profile.net.req.DesktopMonitorReq
import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.net.req.ProfileCardCommonReq
import com.sysarix.kuansheng.profile.net.req.ScoreGetAppraiseStaticsReqInfo
import com.sysarix.kuansheng.profile.net.req.SetOftenReqInfo
import com.sysarix.kuansheng.profile.net.req.SpecialFocusListReq
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq
import com.sysarix.kuansheng.profile.net.res.DecodeSalaryReq
import com.sysarix.kuansheng.profile.net.res.DesktopMonitorRes
import com.sysarix.kuansheng.profile.net.res.KyeHistoryIntoItem
import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardAddressInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardCurrentWork
import com.sysarix.kuansheng.profile.net.res.ProfileCardOfficeInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardOnLineTime
import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardWorkAttendance
import com.sysarix.kuansheng.profile.net.res.ProfileCardWorkStatus
import com.sysarix.kuansheng.profile.net.res.SalaryInfoBean
import com.sysarix.kuansheng.profile.net.res.SalaryInfoReq
import com.sysarix.kuansheng.profile.net.res.ScoreGetRespInfo

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface ProfileCardApiService {


    companion object {
        /**
         * Having no leading slash, the path is resolved relative to the Retrofit base URL, which
         * Retrofit requires to end in a slash. For example, a base path of /gw/ gives
         * /gw/router/rest/ for every call, whereas a leading slash would replace the base path.
         * Every function here shares this value, so changing it moves all of them at once.
         */
        const val api = "router/rest/"
    }

    /**
     * 名片--个人信息--部门数据
     */
    @POST(api)
    suspend fun getOfficeInfo(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<ProfileCardOfficeInfo>

    /**
     * 名片--个人信息--当前工作
     */
    @POST(api)
    suspend fun getCurrentWork(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<ProfileCardCurrentWork>


    /**
     * 名片--个人信息--最近上线时间
     */
    @POST(api)
    suspend fun getOnLineTime(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<ProfileCardOnLineTime>

    /**
     * 名片--个人信息--工作状态
     */
    @POST(api)
    suspend fun getWorkStatus(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<ProfileCardWorkStatus>

    /**
     * 名片--个人信息--联系方式
     */
    @POST(api)
    suspend fun getAddressInfo(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<ProfileCardAddressInfo>

    /**
     * 名片--个人信息-- base 数据--
     */
    @POST(api)
    suspend fun requestPersonBaseData(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<PersonDataBaseInfo>


    /**
     * 名片--个人信息-- 出勤统计--
     */
    @POST(api)
    suspend fun getWorkAttendance(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<ProfileCardWorkAttendance>

    /**
     * 名片--获取位置
     */
    @POST(api)
    suspend fun getLocation(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<LocationInfo>

    /**
     * 名片--解码
     */
    @POST(api)
    suspend fun getXinZiInfoDecode(
        @Header("method") method: String, @Body request: DecodeSalaryReq
    ): BaseResponse<String>


    /**
     * 名片-获取桌面监控地址 url
     */
    @POST(api)
    suspend fun getDesktopMonitorUrl(
        @Header("method") method: String, @Body request: DesktopMonitorReq
    ): BaseResponse<List<DesktopMonitorRes>>


    /**
     * 名片--修改我的卡片信息
     */
    @POST(api)
    suspend fun updateInfo(
        @Header("method") method: String, @Body request: UpdateUserInfoReq
    ): BaseResponse<String>


    /**
     * 名片--个人信息--个人信息 资料
     */
    @POST(api)
    suspend fun requestPersonData(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<PersonDetailInfo>

    /**
     * 名片--删除好友
     */
    @POST(api)
    suspend fun delFriend(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<String>


    /**
     * 名片--最近7天打卡信息
     */
    @POST(api)
    suspend fun getRecent7DaysClockTime(
        @Header("method") method: String, @Body request: Map<String, @JvmSuppressWildcards Any>
    ): BaseResponse<MutableList<ProfileCardAttendanceTimeItem>>

    /**
     * 名片-添加特别关注通讯录
     */
    @POST(api)
    suspend fun addSpecialFocusMembers(
        @Header("method") method: String, @Body request: SpecialFocusListReq
    ): BaseResponse<Any>


    /**
     * 名片-移除特别关注通讯录
     */
    @POST(api)
    suspend fun deleteSpecialFocusMembers(
        @Header("method") method: String, @Body request: SpecialFocusListReq
    ): BaseResponse<Any>


    /**
     * 名片-芯资信息
     */
    @POST(api)
    suspend fun getSalaryInfo(
        @Header("method") method: String, @Header("xMenuId") xMenuId: String, @Body request: SalaryInfoReq
    ): BaseResponse<List<ProfileCardSalaryInfo>>

    /**
     * 名片-修改常用联系人状态
     */
    @POST(api)
    suspend fun modifyFrequentContactStatus(
        @Header("method") method: String, @Body request: SetOftenReqInfo
    ): BaseResponse<Int>


    /**
     * 雇佣履历
     */
    @POST(api)
    suspend fun getKyeJobHistoryList(
        @Header("method") method: String, @Header("xMenuId") xMenuId: String, @Body request: JSONObject
    ): BaseResponse<List<KyeHistoryIntoItem>>

    /**
     * 评分
     */
    @POST(api)
    suspend fun scoreGet(
        @Header("method") method: String, @Body request: ProfileCardCommonReq
    ): BaseResponse<ScoreGetRespInfo>


    /**
     * 芯资--单品
     */
    @POST(api)
    suspend fun getSalaryInfoList(
        @Header("method") method: String, @Header("xMenuId") xMenuId: String, @Body request: JSONObject
    ): BaseResponse<SalaryInfoBean>


    /**
     * 名片--个人信息--KS评分
     */
    @POST(api)
    suspend fun getAppraiseStatics(
        @Header("method") method: String, @Body request: ScoreGetAppraiseStaticsReqInfo
    ): BaseResponse<Any>
}
