/*
 * Exposes medal requests to the UI. Each public method starts a coroutine in viewModelScope,
 * awaits one MedalRepository call, and reports the result through an optional OnResponseListener.
 * A response code of 0 sends its data to onSuccess, and any other non-null code goes to onFailure
 * with the message. The response is logged after the callback. These coroutines are cancelled when
 * the ViewModel is cleared, so a pending request may then never reach its listener.
 */
package com.sysarix.kuangsheng.biz.medal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuangsheng.biz.medal.mode.req.EmployeeMedalReq
import com.sysarix.kuangsheng.biz.medal.mode.req.MedalHasReadReqInfo
import com.sysarix.kuangsheng.biz.medal.mode.req.MetalConfigReqInfo
import com.sysarix.kuangsheng.biz.medal.service.MedalRepository
import com.sysarix.kuasheng.common.kit.log.KyLog

import kotlinx.coroutines.launch

import unnamed.BaseResponse

class MetalViewMode : ViewModel() {

    /**
     * One repository instance, shared by all five request methods of this ViewModel.
     */
    private val repository = MedalRepository()

    /**
     * 获取用户勋章
     */
    fun getEmployeeMedalList(req: EmployeeMedalReq, listener: OnResponseListener?) {
        viewModelScope.launch {
            val response = repository.getEmployeeMedalList(req)
            if (response.code == 0) {
                // The data arrives untyped as Any?, so the listener must cast it to whatever this
                // request returns.
                listener?.onSuccess(response.data)
            } else {
                // A null code matches neither branch, so no callback fires and the outcome shows
                // only in the log line below.
                response.code?.let { listener?.onFailure(it, response.msg) }
            }
            KyLog.et(TAG, "getEmployeeMedalList: $response")
        }
    }

    /**
     * 获取全部勋章设置
     */
    fun getMedalSettingAll(listener: OnResponseListener?) {
        viewModelScope.launch {
            val response = repository.getMedalSettingAll()
            if (response.code == 0) {
                listener?.onSuccess(response.data)
            } else {
                response.code?.let { listener?.onFailure(it, response.msg) }
            }
            KyLog.et(TAG, "getMedalSettingAll: $response")
        }
    }

    /**
     * 检查用户是否点亮勋章
     */
    fun checkEmployeeMedal(listener: OnResponseListener?) {
        viewModelScope.launch {
            val response = repository.checkEmployeeMedal()
            if (response.code == 0) {
                listener?.onSuccess(response.data)
            } else {
                response.code?.let { listener?.onFailure(it, response.msg) }
            }
            KyLog.et(TAG, "checkEmployeeMedal: $response")
        }
    }

    /**
     * 设置勋章已读
     */
    fun postMedalHasRead(req: MedalHasReadReqInfo, listener: OnResponseListener?) {
        viewModelScope.launch {
            val response = repository.postMedalHasRead(req)
            if (response.code == 0) {
                listener?.onSuccess(response.data)
            } else {
                response.code?.let { listener?.onFailure(it, response.msg) }
            }
            KyLog.et(TAG, "postMedalHasRead: $response")
        }
    }

    /**
     * Sends req to fetch the medal configuration, with the same success and failure rule as the
     * methods above.
     */
    fun getAllMetalsConfig(req: MetalConfigReqInfo, listener: OnResponseListener?) {
        viewModelScope.launch {
            val response = repository.getAllMetalsConfig(req)
            if (response.code == 0) {
                listener?.onSuccess(response.data)
            } else {
                response.code?.let { listener?.onFailure(it, response.msg) }
            }
            KyLog.e(TAG, "getAllMetalsConfig: $response")
        }
    }

    companion object {
        /**
         * Tag shared by every request's log line.
         */
        private const val TAG = "MetalViewMode"
    }
}
