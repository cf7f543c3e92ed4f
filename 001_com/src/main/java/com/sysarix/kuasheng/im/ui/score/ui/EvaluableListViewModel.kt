/*
 * Backs the evaluation screen through two coroutines launched in viewModelScope, so pending
 * requests are cancelled when the ViewModel is cleared. Loading a group chat's evaluable items
 * publishes them to evaluableItems on code 0, or shows the server message as a warning toast
 * otherwise. Saving a score reports back through an optional OnResponseListener instead of
 * LiveData, with success meaning code 0.
 */
package com.sysarix.kuasheng.im.ui.score.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.im.ui.score.req.EvaluableListRequest
import com.sysarix.kuasheng.im.ui.score.req.ScoreSaveReqInfo
import com.sysarix.kuasheng.im.ui.score.res.EvaluableListBean
import kotlinx.coroutines.launch

//员工
class EvaluableListViewModel(application: Application) : BaseViewModel(application) {

    private var repository = EvaluableListRepository()

    companion object {
        private const val TAG = "EvaluableListViewModel"
    }

    /**
     * Set only after a successful load that parses. Otherwise it keeps its previous value, so
     * observers see no change on errors.
     */
    val evaluableItems by lazy { MutableLiveData<List<EvaluableListBean>>() }

    fun getGroupChatAppraiseList(gid: Long?) {
        viewModelScope.launch {
            // gid is passed into the request even when it is null.
            repository.getGroupChatAppraiseList(EvaluableListRequest(gid)).also { bean ->
                when (bean?.code) {
                    0 -> {
                        try {
                            // Re-serialize the payload so fastjson builds the typed list
                            evaluableItems.value =
                                JSON.parseArray(
                                    bean.data?.let { CommonHelper.toJson(it) },
                                    EvaluableListBean::class.java
                                )

                        } catch (e: Exception) {
                            // A parse failure is only printed. No toast is shown and
                            // evaluableItems is left as it was.
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        // A non-zero code shows a warning only when msg is present. A response
                        // with no msg fails silently.
                        bean?.msg?.let {
                            ToastUtil.showWarn(it)
                        }
                    }
                }
            }
        }

    }

    /**
     * If listener is null, the save still runs but its outcome is only logged.
     */
    fun saveEvaluation(scoreSaveReqInfo: ScoreSaveReqInfo, listener: OnResponseListener?) {
        viewModelScope.launch {
            repository.postScoreSave(scoreSaveReqInfo).also { bean ->
                KyLog.et(TAG, "postScoreSave: $bean")
                when (bean.code) {
                    0 -> {
                        // The untyped payload from the save reply is forwarded as is.
                        listener?.onSuccess(bean.data)
                    }
                    else -> {
                        // Any non-zero code counts as failure, and the caller gets both the code
                        // and the server message.
                        listener?.onFailure(bean.code, bean.msg)
                    }
                }
            }
        }
    }

}
