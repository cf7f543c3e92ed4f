package com.sysarix.kuasheng.biz.todo.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.todo.entity.req.TodoCompleteReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoIdReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoIdsReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoUpdateReqInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoDetailInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.biz.todo.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodoDetailViewModel : ViewModel() {
    private val repository = ApiRepository()
    /**
     * The JvmName keeps the property getter's JVM name apart from the explicit
     * getTodoDetailInfoLiveData function below, whose signature would otherwise clash.
     */
    @get:JvmName("todoDetailInfoLiveData")
    var todoDetailInfoLiveData: MutableLiveData<TodoDetailInfo?> = MutableLiveData<TodoDetailInfo?>()
    fun getTodoDetailInfoLiveData() = todoDetailInfoLiveData
    /**
     * Looked up from PluginService on the first read and cached. If the lookup returns null, the
     * next read tries again.
     */
    var imKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    var stopTime: Long = 0
    /**
     * Reset to false by detail and set to true by initImUserIds when the current user is among the
     * finished assignees.
     */
    var isComplete = false  //是否已完成

    /**
     * Rebuilt together by initImUserIds. finishImUserIds and notFinishImUserIds split the entries
     * of allImUserIds by status.
     */
    var allImUserIds: ArrayList<String> = arrayListOf()
    var finishImUserIds: MutableList<String> = mutableListOf()
    var notFinishImUserIds: MutableList<String> = mutableListOf()

    fun remove(todoIds: MutableList<String>?, observer: Observer<Boolean?>? = null) {
        request(
            viewModelScope,
            { repository.remove(TodoIdsReqInfo(todoIds)) },
            {
                setOnSuccess {
                    observer?.onChanged(true)
                }
                // The toast falls back to the numeric code when msg is empty. For example, code
                // 500 with an empty msg shows "500".
                setOnFailed { code, msg ->
                    observer?.onChanged(false)
                    (if (TextUtils.isEmpty(msg)) "$code" else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "remove code:$code,msg:$msg", true)
                }
            })
    }

    fun recovery(todoId: String?, observer: Observer<Boolean?>? = null) {
        request(
            viewModelScope,
            { repository.recovery(TodoCompleteReqInfo(todoId)) },
            {
                setOnSuccess {
                    observer?.onChanged(true)
                }
                setOnFailed { code, msg ->
                    observer?.onChanged(false)
                    (if (TextUtils.isEmpty(msg)) "$code" else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "recovery code:$code,msg:$msg", true)
                }
            })
    }

    fun complete(todoId: String, observer: Observer<Boolean?>? = null) {
        val req = TodoCompleteReqInfo()
        req.todoId = todoId
        request(
            viewModelScope,
            { repository.complete(req) },
            {
                setOnSuccess {
                    observer?.onChanged(true)
                }
                setOnFailed { code, msg ->
                    observer?.onChanged(false)
                    (if (TextUtils.isEmpty(msg)) "$code" else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "complete code:$code,msg:$msg", true)
                }
            })
    }

    /** 待办详情 */
    fun detail(todoId: String?) {
        // An empty id stops here, before any request, and leaves the LiveData as it was.
        if (StringUtils.isNullOrEmpty(todoId)) {
            ToastUtil.showWarn("待办id为空！")
            return
        }

        request(
            viewModelScope,
            { repository.detail(TodoIdReqInfo(todoId)) },
            {
                setOnSuccess {
                    isComplete = false
                    initImUserIds(it)
                    // The lists and isComplete are set before the value is published, so observers
                    // read state that matches the new detail.
                    todoDetailInfoLiveData.value = it
                }
                setOnFailed { code, msg ->
                    todoDetailInfoLiveData.value = null
                    (if (TextUtils.isEmpty(msg)) "$code" else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "detail code:$code,msg:$msg", true)
                }
            }
        )
    }

    /**
     * If the detail or its employee list is null, the lists keep their old contents rather than
     * being cleared. Employees without an openId are skipped. For example, statuses 2, 1, 2 give
     * two finished ids and one unfinished id.
     */
    fun initImUserIds(todoDetailInfo: TodoDetailInfo?) {
        if (todoDetailInfo != null) {
            val todoEmployeeList = todoDetailInfo.todoEmployeeList
            if (todoEmployeeList != null) {
                allImUserIds.clear()
                finishImUserIds.clear()
                notFinishImUserIds.clear()
                for (employeeInfo in todoEmployeeList) {
                    val openId = employeeInfo.todoOpenId
                    if (openId != null) {
                        allImUserIds.add(openId)
                        if (employeeInfo.todoStatus == 2) {
                            finishImUserIds.add(openId)
                            // openId is parsed with toLong, so it must be a numeric string to be
                            // compared with the current user's IM id.
                            if (openId.toLong() == PluginService.getService(IUserService::class.java).imUserId) {
                                isComplete = true
                            }
                        } else {
                            notFinishImUserIds.add(openId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only arguments that differ from the loaded detail are copied into the request.
     * updateFieldType is overwritten by each changed field, so the last one wins in this order:
     * status 4, endTime 1, remindTime 6, feedbackRemindType 5, priority 2. Changing both status
     * and priority sends 2.
     */
    fun update(id: String?,
               todoStatus: Int?,
               endTime: String?,
               remindTime: Int?,
               feedbackRemindType: Int?,
               priority: Int?,
               observer: Observer<Boolean?>? = null) {

        val req = TodoUpdateReqInfo()
        req.todoId = id
        // -2 表示该字段不修改
        if (todoStatus == null || todoStatus != -2) {
            if (todoDetailInfoLiveData.value?.todoStatus != todoStatus) {
                req.todoStatus = todoStatus
                req.updateFieldType = 4
            }
        }
        // endTime is compared with the loaded time formatted as "yyyy-MM-dd HH:mm:ss". An
        // unchanged time is recognised only if the caller uses that format, and an empty endTime
        // is ignored.
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime != todoDetailInfoLiveData.value?.endTime?.let { DateFormatUtils.long2Str(it, "yyyy-MM-dd HH:mm:ss") }) {
                req.endTime = endTime
                req.updateFieldType = 1
            }
        }
        if (remindTime == null || remindTime != -2) {
            if (todoDetailInfoLiveData.value?.remindTime != remindTime) {
                req.remindTime = remindTime
                req.updateFieldType = 6
            }
        }
        if (feedbackRemindType == null || feedbackRemindType != -2) {
            if (todoDetailInfoLiveData.value?.feedbackRemindType != feedbackRemindType) {
                req.feedbackRemindType = feedbackRemindType
                req.updateFieldType = 5
            }
        }
        if (priority == null || priority != -2) {
            if (todoDetailInfoLiveData.value?.priority != priority) {
                req.priority = priority
                req.updateFieldType = 2
            }
        }
        request(
            viewModelScope,
            { repository.update(req) },
            {
                setOnSuccess {
                    observer?.onChanged(true)
                }
                setOnFailed { code, msg ->
                    observer?.onChanged(false)
                    (if (TextUtils.isEmpty(msg)) "$code" else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "update code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * Ids that are null or not positive are only logged. If imKitService is unavailable or the
     * callback returns null, the observer is never called.
     */
    fun getUserInfo(imUserId: Long?, observer: Observer<UserInfo>) {
        if (imUserId != null && imUserId > 0) {
            imKitService?.getUserAsync(imUserId) {
                it?.let {
                    // The callback result is JSON text parsed into UserInfo with Gson.
                    val userInfo = GsonUtils.fromJson(it, UserInfo::class.java)
                    // The observer is invoked on the main dispatcher, whatever thread delivers the
                    // callback.
                    CoroutineScope(Dispatchers.Main).launch {
                        observer.onChanged(userInfo)
                    }
                }
            }
        } else {
            KyLog.e("TodoDetailViewModel", "getUserInfo imUserId is Empty!", true)
        }
    }
}
