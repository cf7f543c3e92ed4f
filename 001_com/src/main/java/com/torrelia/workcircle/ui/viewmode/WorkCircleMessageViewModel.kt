/*
 * Wraps three work-circle repository calls in the shared request helper, run in viewModelScope so
 * they end with the ViewModel. Each success value or error code is passed to the caller's
 * RequestCallback on the main thread through CommonHelper.launchOnMain. The calls are independent
 * and share only the repository instance.
 */
package com.torrelia.workcircle.ui.viewmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrelia.workcircle.bean.WorkCircleNotice
import com.torrelia.workcircle.bean.WorkingCircleDynamics
import com.torrelia.workcircle.data.net.WorkCircleRepository
import com.torrelia.workcircle.data.net.req.CommunityReqInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.RequestCallback
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class WorkCircleMessageViewModel : ViewModel() {
    private val repository = WorkCircleRepository()

    /**
     * The callback may be null, in which case the request still runs and its result is dropped.
     */
    fun getNoticeList(listRequestCallback: RequestCallback<List<WorkCircleNotice>>?) {
        request(viewModelScope, {
            repository.getNoticeList()
        }) {
            onSuccess = {
                CommonHelper.launchOnMain {
                    listRequestCallback?.onSuccess(it)
                }
            }

            onFailed = { errorCode, errorMsg ->
                CommonHelper.launchOnMain {
                    // Only a non-null error code reaches the callback; errorMsg is ignored, and
                    // with a null code the caller is not told of the failure.
                    errorCode?.let { listRequestCallback?.onFailed(it) }
                }
            }
            onComplete = {
            }
        }
    }

    /**
     * Sends reqInfo to the repository and delivers the returned WorkingCircleDynamics unchanged.
     */
    fun checkDynamicExist(reqInfo: CommunityReqInfo, listRequestCallback: RequestCallback<WorkingCircleDynamics>?) {
        request(viewModelScope, {
            repository.checkDynamicExist(reqInfo)
        }) {
            onSuccess = {
                CommonHelper.launchOnMain {
                    listRequestCallback?.onSuccess(it)
                }
            }

            onFailed = { errorCode, errorMsg ->
                CommonHelper.launchOnMain {
                    errorCode?.let { listRequestCallback?.onFailed(it) }
                }
            }
            onComplete = {
            }
        }
    }

    fun clearNoticeList(requestCallback: RequestCallback<Boolean>) {
        request(viewModelScope, {
            repository.clearNoticeList()
        }) {
            onSuccess = {
                CommonHelper.launchOnMain {
                    // Reports true on any success, whatever value the repository returned.
                    requestCallback?.onSuccess(true)
                }
            }

            onFailed = { errorCode, errorMsg ->
                CommonHelper.launchOnMain {
                    errorCode?.let { requestCallback?.onFailed(it) }
                }
            }
            onComplete = {
            }
        }
    }


}
