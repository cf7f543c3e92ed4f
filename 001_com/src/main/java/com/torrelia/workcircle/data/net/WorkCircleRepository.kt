/*
 * Exposes the work-circle server calls as suspend functions, each of which forwards one request to
 * a lazily created Retrofit service and returns its BaseResponse. Every method passes a fixed
 * operation string as the first argument and a request body as the second. Calls that need no
 * input send an empty Any() as the body. Each call runs inside handleRequest, inherited from
 * BaseRepository, and its result is returned unchanged. The only state kept is the service
 * instance, which is shared by all methods.
 */
package com.torrelia.workcircle.data.net

import com.alibaba.fastjson.JSONObject
import com.torrelia.workcircle.bean.AuthValidateBean
import com.torrelia.workcircle.bean.CreateLabelBeam
import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel
import com.torrelia.workcircle.bean.VisiblePersonnelBean
import com.torrelia.workcircle.bean.WorkCircleData
import com.torrelia.workcircle.bean.WorkCircleNotice
import com.torrelia.workcircle.bean.WorkingCircleDynamics
import com.torrelia.workcircle.data.net.req.CreatCommunityReqInfo
import com.torrelia.workcircle.data.net.req.GetHomeTimelineReqInfo
import com.torrelia.workcircle.data.net.req.LabelSelectionInfo
import com.torrelia.workcircle.data.net.req.ReportCommunityReqInfo
import com.torrelia.workcircle.data.net.req.UpdateClientReqInfo
import com.torrelia.workcircle.data.net.req.UpdateCommunityHiddenReqInfo
import com.torrelia.workcircle.data.net.req.WorkCircleLabel
import com.torrelia.workcircle.data.net.resp.CheckUserResp
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

/**
 * Each method is independent and needs no call order; callers must invoke them from a coroutine
 * because all of them suspend.
 */
class WorkCircleRepository:BaseRepository() {
    /**
     * Built on first access through the RetrofitHelper singleton, so creating the repository does
     * no service setup, and every later call reuses this one instance.
     */
    private val mService by lazy { RetrofitHelper.getInstance().getService(WorkCircleApiService::class.java) }

    /**
     * Needs no input, so an empty Any() is sent as the body; getNoticeCount, clearNoticeList,
     * requestVisiblePersonData and checkUser follow the same pattern.
     */
    suspend fun getNoticeList(): BaseResponse<List<WorkCircleNotice>> {
        return handleRequest {
            mService.getNoticeList(
                "kuasheng.communityNotice.notices",
                Any()
            )
        }
    }

    suspend fun requestMyWorkCircleData(reqParams: GetHomeTimelineReqInfo): BaseResponse<WorkCircleData> {
        return handleRequest {
            mService.requestMyWorkCircleData(
                "kuasheng.ksCommunity.getHomeTimeline",
                reqParams
            )
        }
    }

    /**
     * The result is typed as a list of Long values rather than one number; this method does not
     * read or combine them.
     */
    suspend fun getNoticeCount(): BaseResponse<List<Long>> {
        return handleRequest {
            mService.getNoticeCount(
                "kuasheng.communityNotice.countV2",
                Any()
            )
        }
    }

    /**
     * reqParams is typed Any, so whatever object the caller builds is handed to the service
     * unchecked here.
     */
    suspend fun requestValidate(reqParams: Any): BaseResponse<AuthValidateBean> {
        return handleRequest {
            mService.requestValidate(
                "auth.basic.validate",
                reqParams
            )
        }
    }

    /**
     * Returns the full WorkingCircleDynamics bean for the requested item; the caller decides
     * existence from the response.
     */
    suspend fun checkDynamicExist(reqParams: Any): BaseResponse<WorkingCircleDynamics> {
        return handleRequest {
            mService.checkDynamicExist(
                "kuasheng.ksCommunity.api.getCommunityById",
                reqParams
            )
        }
    }

    /**
     * Shares the WorkCircleData result type with requestMyWorkCircleData, so both timelines can be
     * handled by the same bean code.
     */
    suspend fun requestOtherWorkCircleData(reqParams: Any): BaseResponse<WorkCircleData> {
        return handleRequest {
            mService.requestOtherWorkCircleData(
                "kuasheng.ksCommunity.visitEmployeeCommunity",
                reqParams
            )
        }
    }

    /**
     * The response is typed as a whole dynamic rather than just the like; postComment below does
     * the same.
     */
    suspend fun postPraise(reqParams: Any): BaseResponse<WorkingCircleDynamics> {
        return handleRequest {
            mService.postPraise(
                "kuasheng.ksCommunityThumb.thumbsUp",
                reqParams
            )
        }
    }

    suspend fun postComment(reqParams: Any): BaseResponse<WorkingCircleDynamics> {
        return handleRequest {
            mService.postComment(
                "kuasheng.ksCommunityComment.publishComment",
                reqParams
            )
        }
    }

    suspend fun deleteDynamic(reqParams: Any): BaseResponse<Any> {
        return handleRequest {
            mService.deleteDynamic(
                "kuasheng.ksCommunity.api.deleteCommunity",
                reqParams
            )
        }
    }

    /**
     * Unlike the other delete call, the result is typed as the nested CommentsBean instead of Any.
     */
    suspend fun deleteComment(reqParams: Any): BaseResponse<WorkingCircleDynamics.CommentsBean> {
        return handleRequest {
            mService.deleteComment(
                "kuasheng.ksCommunityComment.delectComment",
                reqParams
            )
        }
    }

    suspend fun clearNoticeList(): BaseResponse<Any> {
        return handleRequest {
            mService.clearNoticeList(
                "kuasheng.communityNotice.empty",
                Any()
            )
        }
    }

    suspend fun requestVisiblePersonData(): BaseResponse<VisiblePersonnelBean> {
        return handleRequest {
            mService.requestVisiblePersonData(
                "kuasheng.communityLabel.labels",
                Any()
            )
        }
    }

    /**
     * The body is parsed as a plain String; saveLabel below has the same result type.
     */
    suspend fun creatCommunity(creatCommunityReqInfo: CreatCommunityReqInfo): BaseResponse<String> {
        return handleRequest {
            mService.creatCommunity(
                "kuasheng.ksCommunity.api.creatCommunity",
                creatCommunityReqInfo
            )
        }
    }

    suspend fun saveLabel(reqParams: CreateLabelBeam): BaseResponse<String> {
        return handleRequest {
            mService.saveLabel(
                "kuasheng.communityLabel.create",
                reqParams
            )
        }
    }

    suspend fun updateClient(reqParams: UpdateClientReqInfo): BaseResponse<Any> {
        return handleRequest {
            mService.updateClient(
                "kuasheng.ksCommunityBlacklist.updateClient",
                reqParams
            )
        }
    }

    suspend fun reportCommunity(reqParams: ReportCommunityReqInfo): BaseResponse<Any> {
        return handleRequest {
            mService.reportCommunity(
                "kuasheng.ksCommunity.reportCommunity",
                reqParams
            )
        }
    }

    suspend fun checkUser(): BaseResponse<CheckUserResp> {
        return handleRequest {
            mService.checkUser(
                "kuasheng.ksCommunityWhitelist.checkUser",
                Any()
            )
        }
    }

    suspend fun updateCommunityHidden(reqParams: UpdateCommunityHiddenReqInfo): BaseResponse<Any> {
        return handleRequest {
            mService.updateCommunityHidden(
                "kuasheng.ksCommunity.updateCommunityHidden",
                reqParams
            )
        }
    }

    /**
     * The only method that builds its own body: a one-entry map keyed "id". A null id is sent as
     * an empty string, so the key is always present; for example, 42 gives {id=42} and null gives
     * {id=}.
     */
    suspend fun getLabelsByWorkCircleId(reqParams: Long?): BaseResponse<LabelSelectionInfo> {
        return handleRequest {
            // Built inside the handleRequest block, so the map is only created when that block
            // runs; its value is either the Long or the String fallback.
            val params = mutableMapOf(
                "id" to (reqParams ?: "")
            )
            mService.getLabelsByWorkCircleId(
                "kuasheng.ksCommunity.visibleEmployees",
                params
            )
        }
    }

    /**
     * Sends the same operation string as requestVisiblePersonCustomLabel2 but reads the reply as
     * CustomVisiblePersonnelLabel.
     */
    suspend fun requestVisiblePersonCustomLabel(reqParams: JSONObject): BaseResponse<CustomVisiblePersonnelLabel> {
        return handleRequest {
            mService.requestVisiblePersonCustomLabel(
                "kuasheng.communityLabel.getLabel",
                reqParams
            )
        }
    }

    /**
     * Same request as the method above; only the bean the reply is parsed into, WorkCircleLabel,
     * differs.
     */
    suspend fun requestVisiblePersonCustomLabel2(reqParams: JSONObject): BaseResponse<WorkCircleLabel> {
        return handleRequest {
            mService.requestVisiblePersonCustomLabel2(
                "kuasheng.communityLabel.getLabel",
                reqParams
            )
        }
    }


    /**
     * Takes a raw fastjson JSONObject, so the caller must put in every field the server expects;
     * requestUpdateCustomLabel works the same way.
     */
    suspend fun requestDeleteCustomLabel(reqParams: JSONObject): BaseResponse<Any> {
        return handleRequest {
            mService.requestDeleteCustomLabel(
                "kuasheng.communityLabel.delete",
                reqParams
            )
        }
    }

    suspend fun requestUpdateCustomLabel(reqParams: JSONObject): BaseResponse<Any> {
        return handleRequest {
            mService.requestUpdateCustomLabel(
                "kuasheng.communityLabel.update",
                reqParams
            )
        }
    }
}
