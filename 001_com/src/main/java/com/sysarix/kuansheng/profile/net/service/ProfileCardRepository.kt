/*
 * Fetches a person's profile-card data and performs related contact actions (special focus,
 * frequent contacts, friend removal, mute, salary, location, desktop monitor, appraisal) over
 * HTTP. Each suspend method passes a lambda to handleRequest, inherited from BaseRepository, and
 * returns the BaseResponse it yields. Inside that lambda, most methods call the Retrofit service
 * in mService with a method-name string plus the request body. The string is either a literal or a
 * ProfileCardApiConst constant. The only state kept is that lazily created service, and callers
 * must invoke every method from a coroutine.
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
import com.sysarix.kuansheng.profile.net.res.MuteBean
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
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import unnamed.BaseResponse
import java.io.Serializable

/**
 * <p>Description: 个人资料卡片仓库层 <br>
 *
 */
class ProfileCardRepository : BaseRepository() {

    /**
     * Built on first access, so constructing a repository does no Retrofit work; Kotlin's default
     * lazy is synchronized, so concurrent first calls still share one service instance for this
     * repository.
     */
    private val mService: ProfileCardApiService by lazy {
        RetrofitHelper.getInstance().getService(ProfileCardApiService::class.java)
    }

    /**
     * Uses the ksInitBase personalDataCard method and a PersonDetailInfo result, unlike
     * requestPersonBaseData, which uses personalDataCard.getInfo and PersonDataBaseInfo for the
     * same request type.
     */
    suspend fun requestPersonData(req: ProfileCardCommonReq):BaseResponse<PersonDetailInfo> {
        return handleRequest {
            mService.requestPersonData("kuasheng.contact.ksInitBase.personalDataCard",req)

        }
    }

    suspend fun requestPersonBaseData(req: ProfileCardCommonReq):  BaseResponse<PersonDataBaseInfo> {
        return handleRequest {
            mService.requestPersonBaseData("kuasheng.contact.personalDataCard.getInfo",req)
        }
    }

    /**
     * This and the five getters after it differ only in the method-name string and the response
     * type they deserialize into.
     */
    suspend fun getWorkAttendance(req: ProfileCardCommonReq): BaseResponse<ProfileCardWorkAttendance> {
        return handleRequest {
            mService.getWorkAttendance("kuasheng.contact.personalDataCard.getWorkAttendance",req)
        }
    }

    suspend fun getWorkStatus(req: ProfileCardCommonReq):  BaseResponse<ProfileCardWorkStatus> {
        return handleRequest {
            mService.getWorkStatus("kuasheng.contact.personalDataCard.getWorkStatus",req)
        }
    }

    suspend fun getOfficeInfo(req: ProfileCardCommonReq): BaseResponse<ProfileCardOfficeInfo> {
        return handleRequest {
            mService.getOfficeInfo("kuasheng.contact.personalDataCard.getOfficeInfo",req)
        }
    }

    suspend fun getAddressInfo(req: ProfileCardCommonReq): BaseResponse<ProfileCardAddressInfo> {
        return handleRequest {
            mService.getAddressInfo("kuasheng.contact.personalDataCard.getAddressInfo",req)
        }
    }

    suspend fun getOnLineTime(req: ProfileCardCommonReq): BaseResponse<ProfileCardOnLineTime> {
        return handleRequest {
            mService.getOnLineTime("kuasheng.contact.personalDataCard.getOnLineTime",req)
        }
    }

    suspend fun getCurrentWork(req: ProfileCardCommonReq): BaseResponse<ProfileCardCurrentWork> {
        return handleRequest {
            mService.getCurrentWork("kuasheng.contact.personalDataCard.getCurrentWork",req)
        }
    }

    /**
     * Besides the constant method name, a fixed second string argument is sent unchanged on every
     * call, so callers cannot vary it through SalaryInfoReq.
     */
    suspend fun getSalaryInfo(req: SalaryInfoReq): BaseResponse<List<ProfileCardSalaryInfo>>{
        return handleRequest {
            mService.getSalaryInfo(ProfileCardApiConst.KS_EMPLOYEE_SALARY,"153285457807043294",req)
        }
    }

    /**
     * The body is an untyped mutable map, so the keys and value types the server expects are not
     * checked at compile time.
     */
    suspend fun getRecent7DaysClockTime(req: MutableMap<String, Any>):  BaseResponse<MutableList<ProfileCardAttendanceTimeItem>> {
        return handleRequest {
            mService.getRecent7DaysClockTime(ProfileCardApiConst.KS_PROFILE_CARD_RECENT_7_DAY_CLOCK,req)
        }
    }

    /**
     * The response payload is a plain string, and what it holds depends entirely on the server's
     * answer to DecodeSalaryReq.
     */
    suspend fun getXinZiInfoDecode(req: DecodeSalaryReq): BaseResponse<String> {
        return handleRequest {
            mService.getXinZiInfoDecode(ProfileCardApiConst.KS_EMPLOYEE_FU_LI_DECODE,req)
        }
    }

    /**
     * Add and delete share SpecialFocusListReq and differ only in the method-name constant.
     */
    suspend fun addSpecialFocusMembers(req: SpecialFocusListReq):BaseResponse<Any> {
        return handleRequest {
            mService.addSpecialFocusMembers(ProfileCardApiConst.addSpecialFocusMembers,req)
        }
    }

    suspend fun deleteSpecialFocusMembers(req: SpecialFocusListReq):BaseResponse<Any> {
        return handleRequest {
            mService.deleteSpecialFocusMembers(ProfileCardApiConst.removeSpecialFocusMembers,req)
        }
    }

    /**
     * The method name comes from the caller rather than a constant, so one SetOftenReqInfo body
     * can be sent to whichever endpoint the caller chooses.
     */
    suspend fun modifyFrequentContactStatus(req: SetOftenReqInfo, reqApi: String): BaseResponse<Int> {
        return handleRequest { mService.modifyFrequentContactStatus(reqApi,req) }
    }

    suspend fun delFriend(req: ProfileCardCommonReq):  BaseResponse<String>{
        return handleRequest { mService.delFriend(ProfileCardApiConst.delFriend,req) }
    }

   suspend fun scoreGet(req: ProfileCardCommonReq):  BaseResponse<ScoreGetRespInfo> {
       return handleRequest { mService.scoreGet(ProfileCardApiConst.scoreGet,req) }
    }

    /**
     * Both values fit Map<String, Serializable> because LongArray is a Java long[], and mute is
     * boxed to an Integer.
     */
    suspend fun setGlobalMute(imUserIdList: LongArray, mute: Int): BaseResponse<MuteBean> {
        val map = mutableMapOf<String, Serializable>(
            "imUserIdList" to imUserIdList,
            "mute" to mute
        )
        // Bypasses mService and uses the generic baseService.request, so toRespObj must convert
        // the reply into a typed MuteBean response.
        return handleRequest { baseService.request(ProfileCardApiConst.setGlobalMute, map).toRespObj(MuteBean::class.java) }
    }

    suspend fun getLocation(req: ProfileCardCommonReq): BaseResponse<LocationInfo>{
        return handleRequest { mService.getLocation(ProfileCardApiConst.getLocation,req) }
    }

    suspend fun getDesktopMonitorUrl(req: DesktopMonitorReq): BaseResponse<List<DesktopMonitorRes>> {
        return handleRequest { mService.getDesktopMonitorUrl(ProfileCardApiConst.desktopMonitorUrl,req) }
    }

    suspend fun updateInfo(req: UpdateUserInfoReq): BaseResponse<String> {
        return handleRequest { mService.updateInfo("kuasheng.ksInitBase.updateInfo",req) }
    }

    /**
     * xMenuId travels as its own argument next to the JSONObject body, so the body's fields are
     * not type-checked.
     */
    suspend fun getKyeJobHistoryList(xMenuId: String, req: JSONObject): BaseResponse<List<KyeHistoryIntoItem>>{
        return handleRequest { mService.getKyeJobHistoryList("hr.employeeNew.course.list",xMenuId,req) }
    }

    /**
     * Uses the same call shape as getKyeJobHistoryList but decodes into a single SalaryInfoBean,
     * not a list.
     */
    suspend fun getSalaryInfoList(xMenuId: String, req: JSONObject): BaseResponse<SalaryInfoBean>{
        return handleRequest { mService.getSalaryInfoList("hr.salaryBasicInfo.queryEmployeeSalaryProcess",xMenuId,req) }
    }


    /**
     * apply runs on the finished response, passing TAG and its string form to KyLog.vt, and
     * returns that same response unchanged.
     */
    suspend fun getAppraiseStatics(req: ScoreGetAppraiseStaticsReqInfo): BaseResponse<Any> {
        return handleRequest { mService.getAppraiseStatics("kuasheng.ksEmployeeAppraise.getAppraiseStatics", req) }.apply {
            KyLog.vt(TAG, "getCollectList: $this")
        }
    }

    /**
     * TAG is read only by the log call in getAppraiseStatics.
     */
    companion object {
        private const val TAG : String = "ProfileCardRepository"
    }


}
