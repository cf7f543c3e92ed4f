/*
 * Exposes the popup-chain server calls as suspend functions for birthday, mall coupon,
 * questionnaire and safety exam data. Each function calls ApiService with its operation name from
 * ApiConst and a request body, wrapped in handleRequest inherited from BaseRepository, and returns
 * the resulting BaseResponse.
 */
package com.sysarix.kuasheng.biz.popupchain.net

import com.sysarix.kuasheng.biz.popupchain.birthday.model.EmployeeAgesResInfo
import com.sysarix.kuasheng.biz.popupchain.mall.model.MallBean
import com.sysarix.kuasheng.biz.popupchain.mall.model.MallReqInfo
import com.sysarix.kuasheng.biz.popupchain.questionnaire.model.QuestionnaireResInfo
import com.sysarix.kuasheng.biz.popupchain.safetyexam.model.SafetyExamResInfo
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class ApiRepository: BaseRepository() {

    /**
     * Created on first use from RetrofitHelper.getInstance(), so constructing the repository does
     * no Retrofit work.
     */
    private val mService: ApiService by lazy { RetrofitHelper.getInstance().getService(ApiService::class.java) }

    /** 员工生日查询*/
    suspend fun getEmployeeAges(): BaseResponse<EmployeeAgesResInfo?> {
        return handleRequest {
            // A bare Any() is the body because this query takes no caller input; the header alone
            // names the operation.
            mService.getEmployeeAges(ApiConst.getEmployeeAges, Any())
        }
    }

    /** 商城这异常提醒优惠券*/
    suspend fun kuashengTips(info: MallReqInfo): BaseResponse<MallBean?> {
        return handleRequest {
            mService.kuashengTips(ApiConst.kuashengTips, info)
        }
    }

    /** 优惠券接收*/
    suspend fun kuashengTipsAccept(info: MallReqInfo): BaseResponse<Any?> {
        return handleRequest {
            // Uses the same request type as kuashengTips, but the payload type is Any?.
            mService.kuashengTipsAccept(ApiConst.kuashengTipsAccept, info)
        }
    }

    /** 问卷调查*/
    suspend fun getQuestionnaireInfo(): BaseResponse<QuestionnaireResInfo?> {
        return handleRequest {
            mService.getQuestionnaireInfo(ApiConst.getQuestionnaireInfo, Any())
        }
    }

    /** 安全审核*/
    suspend fun getSafetyExamInfo(): BaseResponse<SafetyExamResInfo?> {
        return handleRequest {
            mService.getSafetyExamInfo(ApiConst.getSafetyExamInfo, Any())
        }
    }

}
