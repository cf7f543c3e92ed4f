/*
 * Groups the personal-center network calls behind suspend functions. Each one calls the matching
 * MyApiService method with a fixed dotted method name plus the request object, wraps that call in
 * handleRequest inherited from BaseRepository, and returns the resulting BaseResponse. One service
 * instance is shared by every function and is built lazily, so no Retrofit service is created
 * until the first call. The functions keep no other state, so they can be called in any order, but
 * each must run from a coroutine or another suspend function.
 */
package com.sysarix.kuasheng.my.net.api

import com.sysarix.kuansheng.profile.net.res.KsEmployeeAppraiseResultVo
import com.sysarix.kuasheng.biz.workstate.WorkStatusBean
import com.sysarix.kuasheng.biz.workstate.mode.WorkStatusListConfig
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.my.model.AutoResponseBean
import com.sysarix.kuasheng.my.model.EmployeeMedalData
import com.sysarix.kuasheng.my.model.MyPersonDetailInfo
import com.sysarix.kuasheng.my.net.req.AutoRpAddReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpDeleteReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpGetIncrementReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpUpdateReqInfo
import com.sysarix.kuasheng.my.net.req.CommonReq
import com.sysarix.kuasheng.my.net.req.EmployeeSetSearchReq
import com.sysarix.kuasheng.my.net.req.EmployeeSetUpdateReq
import com.sysarix.kuasheng.my.net.req.KsLogUploadReqInfo
import com.sysarix.kuasheng.my.net.req.MsgNotifyConfigUpdateReq
import com.sysarix.kuasheng.my.net.req.MyAppReq
import com.sysarix.kuasheng.my.net.req.MyUserInfoReq
import com.sysarix.kuasheng.my.net.req.ScoreGetReqInfo
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq
import com.sysarix.kuasheng.my.net.req.WorkTypeReqInfo
import com.sysarix.kuasheng.my.net.req.WorkTypeUpdateReqInfo
import com.sysarix.kuasheng.my.net.res.AddAutoRpEntity
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigGroup
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigModel
import com.sysarix.kuasheng.my.net.res.MyAppResBean
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentInfoBean
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentSubReq
import unnamed.BaseResponse
import java.util.ArrayList

class MyRepository : BaseRepository() {
    /**
     * Kotlin's lazy delegate, which is synchronized by default, builds the service once through
     * the RetrofitHelper singleton on first access and reuses it for every later call made on this
     * repository instance.
     */
    private val mService: MyApiService by lazy {
        RetrofitHelper.getInstance().getService(MyApiService::class.java)
    }


    /**
     * The first argument to each service method is the dotted name that selects the server
     * operation; here it names the personal-center menu, and myAppReq is passed through unchanged.
     */
    suspend fun getMyAppList(myAppReq: MyAppReq): BaseResponse<MyAppResBean> {
        return handleRequest {
            mService.getMyAppList(
                "kuasheng.app.ksMenu.myPersonalCenter", myAppReq
            )
        }
    }

    suspend fun updateInfo(req: UpdateUserInfoReq): BaseResponse<String> {
        return handleRequest { mService.updateInfo("kuasheng.ksInitBase.updateInfo", req) }
    }

    /**
     * 修改对应工作状态
     */
    suspend fun updateWorkStatus(req: WorkTypeUpdateReqInfo): BaseResponse<String> {
        return handleRequest { mService.updateWorkStatus("kuasheng.ksWorkType.update", req) }
    }

    /**
     * 删除自动回复
     */
    suspend fun deleteAutoResponse(req: AutoRpDeleteReqInfo): BaseResponse<String> {
        // This uses the literal quick-reply delete name, while deleteIncrement below takes the
        // same AutoRpDeleteReqInfo but reads its name from MyApiConst.AUTO_RESPONSE_DELETE, so
        // editing one name does not change the other.
        return handleRequest { mService.deleteAutoResponse("kuasheng.ksQuickReplyNote.delete", req) }
    }

    /**
     * 新增快捷回复
     */
    suspend fun addIncrement(req: AutoRpAddReqInfo): BaseResponse<AddAutoRpEntity> {
        // Among the quick-reply writes, only this save call returns a typed AddAutoRpEntity;
        // update and delete return a plain String.
        return handleRequest { mService.addIncrement("kuasheng.ksQuickReplyNote.save", req) }
    }

    /**
     * 更新快捷回复
     */
    suspend fun updateIncrement(req: AutoRpUpdateReqInfo): BaseResponse<String> {
        return handleRequest {
            mService.updateIncrement(
                "kuasheng.ksQuickReplyNote.update", req
            )
        }
    }

    /**
     * 查询所有工作状态列表
     */
    suspend fun requestWorkTypeList(req: WorkTypeReqInfo): BaseResponse<ArrayList<WorkStatusBean>> {
        // This takes the same WorkTypeReqInfo as requestWorkType below but returns a list of
        // WorkStatusBean, while requestWorkType returns a single WorkStatusListConfig.
        return handleRequest {
            mService.requestWorkTypeList("kuasheng.ksWorkType.getWorkTypeList", req)
        }
    }

    /**
     * 查询对应工作状态
     */
    suspend fun requestWorkType(req: WorkTypeReqInfo): BaseResponse<WorkStatusListConfig> {
        return handleRequest {
            mService.requestWorkType("kuasheng.ksWorkType.getByEmployeeNumberNew", req)
        }
    }

    /**
     * 查询快捷回复列表
     */
    suspend fun getIncrement(req: AutoRpGetIncrementReqInfo): BaseResponse<AutoResponseBean> {
        return handleRequest { mService.getIncrement("kuasheng.ksQuickReplyNote.increment", req) }
    }

    /**
     * 删除快捷回复
     */
    suspend fun deleteIncrement(req: AutoRpDeleteReqInfo): BaseResponse<String> {
        return handleRequest {
            mService.deleteIncrement(
                MyApiConst.AUTO_RESPONSE_DELETE, req
            )
        }
    }

    /**
     * 获取分数
     */
    suspend fun scoreGet(req: ScoreGetReqInfo): BaseResponse<KsEmployeeAppraiseResultVo> {
        return handleRequest { mService.scoreGet("kuasheng.ksEmployeeAppraise.getAppraiseNew", req) }
    }

    /**
     * 查询我的勋章
     */
    suspend fun getEmployeeMedal(req: CommonReq): BaseResponse<EmployeeMedalData> {
        return handleRequest {
            mService.getEmployeeMedal(
                "kuasheng.ksEmployeeMedal.getEmployeeMedalV2",
                req
            )
        }
    }

    /**
     * 查询员工设置
     */
    suspend fun ksEmployeeSetSearch(req: EmployeeSetSearchReq): BaseResponse<Any?> {
        // The payload is typed Any?, so callers must cast or parse it themselves; the same holds
        // for the employee-setting update, the notify-config update and the log upload.
        return handleRequest { mService.ksEmployeeSetSearch("kuasheng.ksEmployeeSet.search", req) }
    }

    /**
     * 更新员工设置
     */
    suspend fun ksEmployeeSetUpdate(req: EmployeeSetUpdateReq): BaseResponse<Any?> {
        return handleRequest {
            mService.ksEmployeeSetUpdate(
                "kuasheng.ksEmployeeSet.update",
                req
            )
        }
    }

    /**
     * 查询员工消息通知列表
     */
    suspend fun ksMsgNotifyConfigList(): BaseResponse<ArrayList<MsgNotifyConfigGroup>> {
        // This operation has no request parameters, so a new empty Any() is sent as the body.
        return handleRequest {
            mService.ksMsgNotifyConfigList(
                "kuasheng.app.ksMsgNotifyConfig.list",
                Any()
            )
        }
    }

    /**
     * 更新员工消息通知配置
     */
    suspend fun ksMsgNotifyConfigUpdate(req: MsgNotifyConfigUpdateReq): BaseResponse<Any?> {
        return handleRequest {
            mService.ksMsgNotifyConfigUpdate(
                "kuasheng.app.ksEmployeeMsgNotifyConfig.update",
                req
            )
        }
    }

    /**
     * 被动添加好友通知
     */
    suspend fun queryVerifyFriendNotify(): BaseResponse<MsgNotifyConfigModel> {
        return handleRequest {
            // queryMsgNotify is given only the method name and no request body, so this function
            // takes no arguments.
            mService.queryMsgNotify("kuasheng.app.ksMsgNotifyConfig.getFriendVerifySwitch")
        }
    }


    /**
     * 获取我的资料卡信息
     */
    suspend fun myDataCardUpper(myUserInfoReq: MyUserInfoReq): BaseResponse<MyPersonDetailInfo> {
        return handleRequest {
            // The user-info request is forwarded as is, and the result comes back typed as
            // MyPersonDetailInfo.
            mService.queryMyDataCardUpper(
                "kuasheng.contact.ksInitBase.myDataCardUpper", myUserInfoReq
            )
        }
    }


    /**
     * 查询虚拟环境列表
     */
    suspend fun requestVirtualEnvList(req: EnvironmentSubReq): BaseResponse<ArrayList<EnvironmentInfoBean>> {
        // Unlike every other name in this repository, this one uses the fmk. prefix rather than
        // kuasheng.
        return handleRequest { mService.requestVirtualEnvList("fmk.virtualEnv.list", req) }
    }

    /**
     * 提交日志
     */
    suspend fun ksAppLogExtractUpload(req: KsLogUploadReqInfo): BaseResponse<Any?> {
        return handleRequest {
            // The Kotlin function is named ksAppLogExtractUpload and calls ksAppLogUpload, but the
            // method name it sends ends in .update.
            mService.ksAppLogUpload(
                "kuasheng.app.ksAppLogExtract.update",
                req
            )
        }
    }
}
