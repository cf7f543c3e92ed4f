package com.sysarix.kuasheng.biz.todo.viewmodel

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.biz.todo.entity.req.TodoUpdateTodoReqInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.ContactInfoModel
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoDetailInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.biz.todo.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 待办编辑-第二层视图模型
 **/
class TodoSecondEditViewModel : ViewModel() {
    private val repository = ApiRepository()
    val MAX_LENGTH = 500
    val MIN_LENGTH = 1
    var todoDetailInfo: TodoDetailInfo? = null
    /**
     * Compared with the detail's endTime in isEditChange; remindTime uses -1 for no reminder.
     */
    var stopTime: Long = 0L
    var remindTime = -1
    /**
     * Every assignee id of the loaded detail, in detail order; it is the baseline for isEditChange
     * and is never cleared here.
     */
    val originOpenIds = java.util.ArrayList<String>()
    val originFinishOpenIds = mutableListOf<String>()
    val originNotFinishOpenIds = mutableListOf<String?>()
    /**
     * After initIds it holds unfinished ids first, then finished ones; updateIds replaces its
     * contents from allTodoUsers.
     */
    val allOpenIds = mutableListOf<String?>()
    var allTodoUsers = mutableListOf<TodoUserEntity?>()

    /**
     * The service is looked up on first access and looked up again on each later access while the
     * lookup still returns null.
     */
    var imKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    fun initDatas(todoDetailInfosJson: String?) {
        if (!StringUtils.isNullOrEmpty(todoDetailInfosJson)) {
            todoDetailInfo = GsonUtils.fromJson(todoDetailInfosJson, TodoDetailInfo::class.java)
        }
    }

    /**
     * Null ids are skipped; a non-numeric id makes toLong throw before the contact service is
     * called.
     */
    fun getContacts(ids: List<String?>) {
        val idList = ArrayList<Long>()
        for (id in ids) {
            id?.let { idList.add(it.toLong()) }
        }
        PluginService.getService(IContactService::class.java)
            .getSimpleInfoListByImIds(idList) { pair ->
                val code: Int? = pair.first
                // Only code 0 is handled; any other code, or a null or empty JSON body, leaves
                // allTodoUsers unchanged without notifying anyone.
                if (code != null && code == 0) {
                    val json: String? = pair.second
                    json.takeIf { !it.isNullOrEmpty() }.let { jsonStr ->
                        jsonStr?.let {
                            val dtos: ArrayList<ContactInfoModel>? = GsonUtils.fromJson(
                                jsonStr,
                                object :
                                    TypeToken<ArrayList<ContactInfoModel>>() {
                                }.type
                            )
                            if (dtos != null && dtos.isNotEmpty()) {
                                val list: MutableList<TodoUserEntity> = mutableListOf()
                                dtos.forEach { dto ->
                                    val users = TodoUserEntity()
                                    // The display name is employee name and duty joined by a
                                    // hyphen, for example "name-duty".
                                    users.name = (dto.employeeName + "-" + dto.duty)
                                    users.imUserId = dto.imUserId.toString()
                                    users.employeeNumbers = dto.employeeNumber
                                    users.photoUrl = dto.headUrl
                                    // Any id not listed as unfinished counts as finished,
                                    // including ids that were not in the original detail.
                                    users.isFinish = !originNotFinishOpenIds.contains(
                                        dto.imUserId.toString()
                                    )
                                    list.add(users)
                                }
                                // Entries are appended, so running initIds twice would list each
                                // user twice.
                                allTodoUsers.addAll(list)
                            }
                        }
                    }

                }
            }
    }

    fun initIds() {
        todoDetailInfo?.todoEmployeeList?.let {
            for (i in it.indices) {
                val info = it[i]
                originOpenIds.add(info.todoOpenId!!)
                // Status 2 marks a finished assignee; every other status, including null, is
                // treated as unfinished.
                if (info.todoStatus == 2) {
                    originFinishOpenIds.add(info.todoOpenId!!)
                } else {
                    originNotFinishOpenIds.add(info.todoOpenId)
                }
            }
            // Unfinished ids come first, so order differs from originOpenIds; isListEqual ignores
            // order, so this does not count as an edit.
            allOpenIds.addAll(originNotFinishOpenIds)
            allOpenIds.addAll(originFinishOpenIds)
            getContacts(allOpenIds)
        }
    }

    /**
     * 更新待办人员id集合
     */
    fun updateIds(): Int {
        // A null entry in allTodoUsers adds a null id, which still counts toward the returned
        // size.
        allOpenIds.clear()
        val size = allTodoUsers.size
        for (i in 0 until size) {
            val info = allTodoUsers[i]
            allOpenIds.add(info?.imUserId)
        }
        return size
    }

    fun addUsers(observer: Observer<Boolean>?) {
        val option = SelectOption.formNormal()
        option.title = CommonHelper.getString(R.string.todo_select_user)
        allOpenIds.forEach {
            it?.let { id ->
                option.selectedImIds.add(
                    id.toLong()
                )
            }
        }
        PluginService.getService(ISelectContactsService::class.java)
            ?.toSelect(option) { context, data, callback ->
                try {
                    // The picker result is a JSON array; elements that are not objects are
                    // ignored.
                    val jsonArr = JSON.parseArray(data)
                    val tempList = mutableListOf<TodoUserEntity>()
                    if (jsonArr != null) {
                        jsonArr.forEach { it ->
                            if (it is JSONObject) {
                                val todoUserInfo = TodoUserEntity()
                                todoUserInfo.employeeNumbers = it.getString("employeeNumber")
                                todoUserInfo.name = it.getString("employeeName")
                                todoUserInfo.openId = it.getString("openId")
                                todoUserInfo.imUserId = it.getString("imUserId")
                                todoUserInfo.photoUrl = it.getString("headUrl")
                                tempList.add(todoUserInfo)
                            }
                        }
                    }
                    // The observer is notified before the picker callback; any exception reports
                    // false to the picker and leaves observer unnotified.
                    allTodoUsers.addAll(tempList)
                    observer?.onChanged(true)
                    callback.invoke(true)
                } catch (e: Throwable) {
                    callback.invoke(false)
                    e.printStackTrace()
                }
            }
    }

    fun updateTodo(
        reqInfo: TodoUpdateTodoReqInfo,
        observer: Observer<Boolean>?
    ) {
        // The request runs in viewModelScope, so it is cancelled when this view model is cleared.
        request(viewModelScope, {
            repository.updateTodo(reqInfo)
        }, {
            setOnSuccess {
                observer?.onChanged(true)
            }

            setOnFailed { code, msg ->
                observer?.onChanged(false)
                // An empty server message falls back to the numeric code, so the warning toast
                // always has text.
                var message = msg
                if (TextUtils.isEmpty(msg)) {
                    message = code.toString()
                }
                message?.let { ToastUtil.showWarn(it) }
                KyLog.e("TodoViewModel", "updateTodo code:$code,msg:${msg}", true)
            }
        })
    }

    fun getUserInfo(imUserId: Long?, observer: Observer<UserInfo?>) {
        // A null or non-positive id logs and returns without calling the observer.
        if (imUserId == null || imUserId <= 0L) {
            KyLog.e("TodoDetailViewModel", "getUserInfo imUserId is Empty!", true)
            return
        }
        imKitService?.getUserAsync(imUserId) { user ->
            user?.let { imUser ->
                val userInfo: UserInfo? = GsonUtils.fromJson(imUser, UserInfo::class.java)
                // The parsed user is delivered on the main dispatcher; if the service yields no
                // user, observer is never called.
                CoroutineScope(Dispatchers.Main).launch {
                    observer.onChanged(userInfo)
                }
            }
        }
    }

    /**
     * 是否编辑
     */
    fun isEditChange(editContent: String): Boolean {
        // The stored content is trimmed but editContent is not, so the caller must trim it first;
        // a missing detail always counts as changed.
        if (editContent != todoDetailInfo?.todoContent?.trim()) {
            return true
        }
        // A null endTime on the detail counts as changed whatever stopTime holds.
        if (todoDetailInfo?.endTime
                ?.let { stopTime == it } != true
        ) {
            return true
        }
        // A null remindTime on the detail means no reminder, which matches a local remindTime of
        // -1.
        if ((todoDetailInfo?.remindTime ?: -1) != remindTime
        ) {
            return true
        }
        // allOpenIds reflects added users only after updateIds has been called.
        if (!isListEqual(allOpenIds, originOpenIds)) {
            return true
        }
        return false
    }

    /**
     * Lists match when sizes agree and each element occurs in the other list, so duplicates can
     * mislead it: [a, a, b] and [a, b, b] compare equal.
     */
    fun isListEqual(list0: List<String?>?, list1: List<String?>?): Boolean {
        if (list0 === list1) {
            return true
        }

        if (list0 == null && list1 == null) {
            return true
        }

        if (list0 == null || list1 == null) {
            return false
        }

        if (list0.size != list1.size) {
            return false
        }

        for (item in list0) {
            if (!list1.contains(item)) {
                return false
            }
        }

        for (item in list1) {
            if (!list0.contains(item)) {
                return false
            }
        }

        return true
    }
}
