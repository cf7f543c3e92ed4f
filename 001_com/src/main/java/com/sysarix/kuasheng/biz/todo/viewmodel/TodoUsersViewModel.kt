package com.sysarix.kuasheng.biz.todo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.biz.todo.entity.resp.ContactInfoModel
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodoUsersViewModel : ViewModel() {
    /**
     * Shared by every method below. It stays null until initDatas, getContacts or selectUsers sets
     * it, and selectUsers mutates the held list in place.
     */
    var todoUserEntitys = MutableLiveData<MutableList<TodoUserEntity>>()

    /**
     * Non-empty JSON wins: it is parsed straight into the list and no contact lookup runs.
     */
    fun initDatas(todoUserEntityJson: String?, imUserIds: ArrayList<String>?) {
        if (!StringUtils.isNullOrEmpty(todoUserEntityJson)) {
            todoUserEntitys.value =
                GsonUtils.fromJson(todoUserEntityJson, TodoUserEntityListType().type)
        } else {
            // A null imUserIds is passed on as is; getContacts accepts it.
            getContacts(imUserIds)
        }

    }

    fun getContacts(ids: List<String>?) {
        val userIds = arrayListOf<Long>()
        ids?.map {
            userIds.add(it.toLong())
        }
        PluginService.getService(IContactService::class.java)
            .getSimpleInfoListByImIds(userIds) {
                // Only a result whose first element is 0, with non-empty JSON and a non-empty
                // parsed list, updates the LiveData; any other outcome leaves the previous value
                // untouched.
                if (it.first == 0) {
                    it.second?.let { json ->
                        if (json.isNotEmpty()) {
                            val model = GsonUtils.fromJson<List<ContactInfoModel>>(
                                json,
                                ContactInfoListType().type
                            )
                            model?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    val resut = arrayListOf<TodoUserEntity>()
                                    list.map {
                                        val item = TodoUserEntity()
                                        item.apply {
                                            // The display name joins employee name and duty with a
                                            // hyphen, so name X and duty Manager give X-Manager.
                                            name = it.employeeName + "-" + it.duty
                                            imUserId = it.imUserId.toString()
                                            photoUrl = it.headUrl
                                            employeeNumbers = it.employeeNumber
                                        }
                                        resut.add(item)
                                    }
                                    todoUserEntitys.value = resut
                                }
                            }
                        }
                    }
                }
            }
    }

    fun selectUsers(isAddToTop: Boolean, observer: Observer<Boolean>?) {
        val sourceData = SelectOption.formNormal()
        sourceData.title = CommonHelper.getString(R.string.todo_select_user)
        // Current members' IM ids are passed as already selected, so the picker opens with them
        // checked.
        todoUserEntitys.value?.map {
            it.imUserId?.let {
                sourceData.selectedImIds.add(it.toLong())
            }
        }
        PluginService.getService(ISelectContactsService::class.java)
            ?.toSelect(sourceData) { context, json, callback ->
                try {
                    // This local shadows the LiveData field, which is why the field is reached
                    // through the qualified this below.
                    val todoUserEntitys = arrayListOf<TodoUserEntity>()
                    // Array elements that are not JSON objects are skipped.
                    JSON.parseArray(json)?.map {
                        if (it is JSONObject) {
                            val todoUserEntity = TodoUserEntity()
                            todoUserEntity.apply {
                                employeeNumbers = it.getString("employeeNumber")
                                name = it.getString("employeeName")
                                openId = it.getString("openId")
                                imUserId = it.getString("imUserId")
                                photoUrl = it.getString("headUrl")
                            }
                            todoUserEntitys.add(todoUserEntity)
                        }
                    }
                    if (this@TodoUsersViewModel.todoUserEntitys.value == null)
                        this@TodoUsersViewModel.todoUserEntitys.value = todoUserEntitys
                    else if (isAddToTop)
                        // isAddToTop puts the new picks before the existing ones; otherwise they
                        // are appended. A still-null list takes the picks as they are.
                        this@TodoUsersViewModel.todoUserEntitys.value?.addAll(0, todoUserEntitys)
                    else
                        this@TodoUsersViewModel.todoUserEntitys.value?.addAll(todoUserEntitys)
                    // addAll changes the held list without notifying observers; assigning the same
                    // reference back makes LiveData dispatch.
                    this@TodoUsersViewModel.todoUserEntitys.value =
                        this@TodoUsersViewModel.todoUserEntitys.value
                    // The observer and the callback both receive true only after the list has been
                    // updated.
                    observer?.onChanged(true)
                    callback(true)
                } catch (e: Throwable) {
                    callback(false)
                    e.printStackTrace()
                }
            }
    }

    /**
     * Looked up on first read and then cached; a null lookup result is retried on the next access.
     */
    var imKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    fun getUserInfo(imUserId: Long?, observer: Observer<UserInfo>) {
        // Null or non-positive ids are logged and the observer is never called.
        if (imUserId == null || imUserId <= 0) {
            KyLog.e("TodoDetailViewModel", "getUserInfo imUserId is Empty!", true)
            return
        }
        // A missing service or a null response also leaves the observer uncalled; otherwise the
        // JSON is parsed to UserInfo and delivered on the main dispatcher.
        imKitService?.getUserAsync(imUserId) {
            it?.let {
                val userInfo = GsonUtils.fromJson(it, UserInfo::class.java)
                CoroutineScope(Dispatchers.Main).launch {
                    observer.onChanged(userInfo)
                }
            }
        }
    }
}
