/*
 * Saves a circle label by packing its id, name and member IM user ids into a CreateLabelBeam and
 * sending it through WorkCircleRepository.saveLabel within viewModelScope. The result is passed
 * back on the main thread to a callback that the caller supplies.
 */
package com.torrelia.workcircle.ui.viewmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrelia.workcircle.bean.CreateLabelBeam
import com.torrelia.workcircle.data.net.WorkCircleRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.RequestCallback
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class EditTempCircleLabelViewModel : ViewModel() {

    private val repository = WorkCircleRepository()

    /**
     * 保存标签
     * @param labelId 标签ID
     * @param labelName 标签名称
     * @param imUserId 标签成员的IM用户ID
     * @param listRequestCallback 请求结果回调
     */
    fun saveLabel(
        labelId: Long?,
        labelName: String?,
        imUserId: List<Long>?,
        listRequestCallback: RequestCallback<String>?
    ) {
        // Every argument is copied as given, nulls included.
        val beam = CreateLabelBeam()
        beam.labelId = labelId
        beam.labelName = labelName
        beam.imUserIds = imUserId
        request(viewModelScope, {
            repository.saveLabel(beam)
        }, {
            onSuccess = {
                CommonHelper.launchOnMain {
                    // If the callback is null, the result is silently dropped.
                    listRequestCallback?.onSuccess(it)
                }
            }
            onFailed = { code, msg ->
                CommonHelper.launchOnMain {
                    // Only the code is forwarded and msg is discarded. When code is null, the
                    // caller hears nothing at all.
                    code?.let { listRequestCallback?.onFailed(it) }
                }
            }
            onComplete = {}
        })
    }

}
