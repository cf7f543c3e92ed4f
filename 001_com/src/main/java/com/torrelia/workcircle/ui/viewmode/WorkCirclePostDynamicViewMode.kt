/*
 * ViewModel that runs two repository requests on viewModelScope. It loads the visible-personnel
 * data into a LiveData for observers, and creates a community, passing the result to a callback
 * from the caller. Failures of the first request show the message as a warning, and the second
 * reports failures through that callback.
 */
package com.torrelia.workcircle.ui.viewmode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrelia.workcircle.bean.VisiblePersonnelBean
import com.torrelia.workcircle.data.net.WorkCircleRepository
import com.torrelia.workcircle.data.net.req.CreatCommunityReqInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.RequestCallbackKt
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.showWarn
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper

class WorkCirclePostDynamicViewMode(application: Application) : BaseViewModel(application) {

    private val repository: WorkCircleRepository = WorkCircleRepository()
    var visiblePersonnelBean: MutableLiveData<VisiblePersonnelBean> = MutableLiveData()


    fun requestVisiblePersonData(){
        viewModelScope.request({
            repository.requestVisiblePersonData()
        }) {
            setOnSuccess {
                // A null result is dropped, so observers keep whatever value they last received.
                if (it != null) {
                    // postValue is used because the success handler may run off the main thread.
                    visiblePersonnelBean.postValue(it)
                }
            }
            setOnFailed{ _: Int?, msg:String? ->
                launchOnMain {
                    LoadingDialogHelper.dismissLoadingDialog()
                    msg?.let { showWarn(it) }
                }
            }

            setOnComplete {
                LoadingDialogHelper.dismissLoadingDialog()
            }
        }
    }

    fun creatCommunity(creatCommunityReqInfo: CreatCommunityReqInfo, requestCallback: RequestCallbackKt<String?>) {
        viewModelScope.request({
            repository.creatCommunity(creatCommunityReqInfo)
        }) {
            setOnSuccess {
                // The callback is switched to the main thread so the caller can update views
                // directly.
                launchOnMain {
                    requestCallback.onSuccess(it)
                }
            }
            setOnFailed{ code:Int?, msg:String? ->
                launchOnMain {
                    // A failure with a null code never reaches the callback, so the caller gets no
                    // notice.
                    code?.let { requestCallback.onFailed(it,msg) }
                }
            }

            setOnComplete {
            }
        }
    }



}
