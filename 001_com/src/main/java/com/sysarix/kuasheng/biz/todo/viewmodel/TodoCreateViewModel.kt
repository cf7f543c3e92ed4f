/*
 * Holds the state of a to-do creation screen (chosen assignees, deadline, reminder and feedback
 * settings, priority) and turns it into a create request sent through ApiRepository. Before create
 * is called, canCommit checks the content and, when no usable assignee is selected, makes the
 * current user the only assignee. getUserInfo loads an IM user's profile and delivers it on the
 * main thread. Results return through Observer callbacks, and create reports failure by passing
 * null.
 */
package com.sysarix.kuasheng.biz.todo.viewmodel

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.biz.todo.entity.req.TodoCreateReqInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.biz.todo.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodoCreateViewModel: ViewModel() {
    /**
     * The first read looks up the service. If the lookup gives null, the next read tries again.
     */
    var imKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    private val repository = ApiRepository()

    var selectTodoUsers: MutableList<TodoUserEntity>? = ArrayList()
    /**
     * Deadline as a time value for long2Str; 0 means no deadline, and endTime is then left unset.
     */
    var stopTime: Long = 0
    /**
     * The three -1 and 1 defaults are copied into the request unchanged when the user never picks
     * a value.
     */
    var stopRemindStatus = -1
    var feedbackStatus = -1
    var curLevel = 1

    val MAX_LENGTH = 500
    val MIN_LENGTH = 1


    /**
     * A null or non-positive id only logs an error, and the observer is never called. The JSON
     * from the IM service is parsed with Gson and passed on through the main dispatcher, so the
     * observer runs on the UI thread.
     */
    fun getUserInfo(imUserId: Long?, observer: Observer<UserInfo>) {
        if (imUserId != null && imUserId > 0) {
            imKitService?.getUserAsync(imUserId) {
                if (it != null) {
                    val userInfo = GsonUtils.fromJson(it, UserInfo::class.java)
                    CoroutineScope(Dispatchers.Main).launch {
                        observer.onChanged(userInfo)
                    }
                }
            }
        } else {
            KyLog.e("TodoCreateViewModel", "getUserInfo imUserId is Empty!", true)
        }
    }

    /**
     * Assignees without an employee number are skipped. For example, three selected users with one
     * missing number give a list of two.
     */
    fun create(content: String, observer: Observer<Long>?) {
        val info = TodoCreateReqInfo()
        info.todoContent = content
        val todoEmployeeNumberList: MutableList<String> = ArrayList()
        selectTodoUsers?.forEach {
            it.employeeNumbers?.let { it1 -> todoEmployeeNumberList.add(it1) }
        }

        info.todoEmployeeNumberList = todoEmployeeNumberList

        if (stopTime > 0) {
            info.endTime = DateFormatUtils.long2Str(stopTime, "yyyy-MM-dd HH:mm:ss")
        }

        info.remindTime = stopRemindStatus
        info.feedbackRemindType = feedbackStatus
        info.priority = curLevel

        // The call runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        request(viewModelScope, { repository.create(info) }, {
            onSuccess = {
                observer?.onChanged(it)
            }

            // On failure the observer gets null. The toast shows the message, or the numeric code
            // when the message is empty.
            onFailed = { code, msg ->
                observer?.onChanged(null)

                var finaMsg = msg
                if (TextUtils.isEmpty(msg)) {
                    finaMsg = code.toString()
                }
                finaMsg?.let {
                    ToastUtil.showWarn(it)
                }

                KyLog.e("TodoViewModel", "create code:${code},msg:${msg}", true)
            }
        })
    }

    /**
     * With MIN_LENGTH at 1, the length check only rejects what isEmpty already rejects. Apart from
     * empty content, the result is always true, possibly after replacing the assignees.
     */
    fun canCommit(content: String): Boolean {
        if (TextUtils.isEmpty(content) || content.length < MIN_LENGTH) {
            ToastUtil.showWarn(R.string.todo_content_size_1)
            return false
        }
        // Only the first selected entry's employee number is checked.
        if (selectTodoUsers != null && selectTodoUsers!!.size != 0 && !TextUtils.isEmpty(selectTodoUsers!![0].employeeNumbers)) {
        } else {
            // no usable assignee selected: fall back to the current user
            initUser()
        }
        return true
    }


    /**
     * Replaces any existing selection with a single entry for the current user.
     */
    fun initUser() {
        if (selectTodoUsers == null) {
            selectTodoUsers = ArrayList()
        } else {
            selectTodoUsers?.clear()
        }

        val addSelf = addSelf()
        selectTodoUsers?.add(addSelf)
    }

    /**
     * Copies the current user's profile from IUserService, turning imUserId into a string.
     */
    private fun addSelf(): TodoUserEntity {
        val addSelf = TodoUserEntity()
        val userService = PluginService.getService(IUserService::class.java)
        addSelf.name = userService.employeeName
        addSelf.employeeNumbers = userService.employeeNumber
        addSelf.openId = userService.openId
        addSelf.imUserId = userService.imUserId.toString()
        addSelf.photoUrl = userService.headUrl

        return addSelf
    }

}
