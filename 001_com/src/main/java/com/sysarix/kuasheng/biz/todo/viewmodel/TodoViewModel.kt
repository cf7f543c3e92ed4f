package com.sysarix.kuasheng.biz.todo.viewmodel

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.todo.Const
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.entity.req.FieldViewLogSaveReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoCompleteReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoListFinishReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoListReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoPageReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoUpdateReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoUpdateTodoReqInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.CountByStatusRespInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoFinishInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoGroupInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoListItem
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoPageInfo
import com.sysarix.kuasheng.biz.todo.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dropdown.DropDownItem
import com.sysarix.kuasheng.router.PluginService

class TodoViewModel : ViewModel() {
    /**
     * Every request below goes through this repository, launched in viewModelScope so it is tied
     * to this ViewModel's lifetime.
     */
    private val repository = ApiRepository()
    var todoTypeId: Int? = null
    /**
     * A value of 2 selects the paged finished-items request in getHomeItems; any other value uses
     * the open-items request. dropDownItemClick only ever sets 1 or 2.
     */
    var status: Int = 0
    /**
     * Copied from the type of the state dropdown item for every position except 3, and sent only
     * in the open-items request.
     */
    var queryType: Int = 0
    /**
     * Receives an empty list when the response body is null, and null when a request fails.
     */
    val todoListLiveData = MutableLiveData<List<TodoListItem>>()
    /**
     * Only the finished-items path can set this to true; the open-items path always sets it to
     * false.
     */
    val enableMoreLiveData = MutableLiveData<Boolean>()
    val itemGroupLiveData = MutableLiveData<Map<String, String>>()

    /**
     * Only the open-items request sends this value, and getItems flattens all groups when it is 2;
     * the finished request always sends its own sort value of 3.
     */
    var sortType = 1//1截止时间，2创建时间

    /**
     * Next page to request for finished items: reset to 1 for a fresh load and moved forward in
     * getItemsFinish after each response.
     */
    var page = 1
    val PAGE_SIZE = 20
    /**
     * Total page count reported by the last finished-items response.
     */
    var pageTotal = 1
    /**
     * Groups finished items by their group name across load-more pages; insertion order keeps
     * groups in first-seen order, and the map is cleared only when a response arrives while page
     * is 1.
     */
    private val todoListItemHashMap = LinkedHashMap<String, TodoListItem>()

    //获取列表顶部下拉框数据
    private val dropDownLists = SparseArray<MutableList<DropDownItem>>()
    /**
     * Filled by getItemGroup and read by setCountByStatus; a type with no entry shows no counts.
     */
    private val countByStatusRespInfos = SparseArray<CountByStatusRespInfo>()//typeId:countByStatusRespInfo

    /**
     * 首页顶部下拉框数据
     */
    fun initDropDownDatas(): SparseArray<MutableList<DropDownItem>> {
        // The returned SparseArray is the same instance this class keeps, so the caller and this
        // class share the item objects, and later in-place changes by getItemGroup and
        // setCountByStatus reach the caller's lists.
        val dropdowns1: MutableList<DropDownItem> = ArrayList()
        val dropdowns2: MutableList<DropDownItem> = ArrayList()
        val dropdowns3: MutableList<DropDownItem> = ArrayList()
        //第一个过滤-分类
        dropdowns1.add(DropDownItem(0, "全部"))
        // The type list starts with only the type-0 entry until getItemGroup refills it from the
        // server.
        dropDownLists.put(Const.INDEX_DROPDOWN_TYPE, dropdowns1)
        //第二个过滤
        dropdowns2.add(DropDownItem(0, "进行中", R.mipmap.ic_todo_state_doing_f, R.mipmap.ic_todo_state_doing))
        dropdowns2.add(DropDownItem(1, "由我处理", R.mipmap.ic_todo_state_me_deal_f, R.mipmap.ic_todo_state_me_deal))
        dropdowns2.add(DropDownItem(2, "由我发起", R.mipmap.ic_todo_state_me_create_f, R.mipmap.ic_todo_state_me_create))
        dropdowns2.add(DropDownItem(3, "已完成", R.mipmap.ic_todo_state_finish_f, R.mipmap.ic_todo_state_finish))
        // Types 0 to 2 match the branches in setCountByStatus, which add counts to those labels;
        // the finished item (type 3) never gets a count.
        dropDownLists.put(Const.INDEX_DROPDOWN_STATE, dropdowns2)
        //第三个过滤
        dropdowns3.add(DropDownItem(1, "按截止时间排序", "排序", R.mipmap.ic_todo_sort_endtime_f, R.mipmap.ic_todo_sort_endtime))
        // These types 1 and 2 are the values stored into sortType on click.
        dropdowns3.add(DropDownItem(2, "按创建时间排序", "排序", R.mipmap.ic_todo_sort_createtime_f, R.mipmap.ic_todo_sort_createtime))
        dropDownLists.put(Const.INDEX_DROPDOWN_SORT, dropdowns3)
        return dropDownLists
    }

    /**
     * 下拉菜单点击
     */
    fun dropDownItemClick(tabIndex: Int, position: Int) {
        // Resolves to null unless a list exists for the tab key and position lies inside it; with
        // null, the type and sort tabs change nothing.
        val dropDownItem = if (dropDownLists.size() > tabIndex && dropDownLists[tabIndex] != null && dropDownLists[tabIndex].size > position)
            dropDownLists[tabIndex][position]
        else null
        // Choosing a type updates the filter and immediately rewrites the state labels with that
        // type's cached counts.
        if (tabIndex == Const.INDEX_DROPDOWN_TYPE) {
            dropDownItem?.apply {
                todoTypeId = this.type
                setCountByStatus(this.type)
            }
        } else if (tabIndex == Const.INDEX_DROPDOWN_STATE) {
            // The finished entry is detected by position, not by item type; it sets status 2 and
            // leaves queryType as it was. Any other position sets status 1 and copies the item
            // type, so position 1 gives queryType 1.
            if (position == 3) {//已完成
                status = 2
            } else {
                status = 1
                dropDownItem?.apply {
                    queryType = this.type
                }
            }
        } else if (tabIndex == Const.INDEX_DROPDOWN_SORT) {
            dropDownItem?.apply {
                sortType = this.type
            }
        }
    }


    /**
     * 设置底部 进行中 由我处理 有我发起 子控件数量
     */
    private fun setCountByStatus(todoTypeId: Int) {
        // Null when getItemGroup has not loaded counts for this type; the labels are then rebuilt
        // with no count suffix.
        val countByStatusRespInfo = countByStatusRespInfos[todoTypeId]
        // If no state list exists, an empty one is registered, so the loop below does nothing.
        val dropDowns =if (dropDownLists[Const.INDEX_DROPDOWN_STATE] != null) dropDownLists[Const.INDEX_DROPDOWN_STATE] else ArrayList<DropDownItem>().apply { dropDownLists.put(Const.INDEX_DROPDOWN_STATE,this) }
        dropDowns?.apply {
            this.forEach {
                when (it.type) {
                    0 -> {
                        // Each label is rebuilt from textTitle2 plus a space and the count when
                        // the count string is non-empty; for example textTitle2 "A" with ongoing
                        // "5" gives "A 5", and with no counts it gives "A". When textTitle2 is
                        // empty, the current text is first copied into textTitle.
                        if (TextUtils.isEmpty(it.textTitle2)) {
                            it.textTitle = it.text
                        }
                        it.text = it.textTitle2 + if (countByStatusRespInfo != null && !TextUtils.isEmpty(countByStatusRespInfo.ongoing)) " " + countByStatusRespInfo.ongoing else ""
                    }
                    1 -> {
                        if (TextUtils.isEmpty(it.textTitle2)) {
                            it.textTitle = it.text
                        }
                        it.text = it.textTitle2 + if (countByStatusRespInfo != null && !TextUtils.isEmpty(countByStatusRespInfo.handle)) " " + countByStatusRespInfo.handle else ""
                    }
                    2 -> {
                        if (TextUtils.isEmpty(it.textTitle2)) {
                            it.textTitle = it.text
                        }
                        it.text = it.textTitle2 + if (countByStatusRespInfo != null && !TextUtils.isEmpty(countByStatusRespInfo.my)) " " + countByStatusRespInfo.my else ""
                    }
                }
            }
        }

    }

    /**
     * 获取分类
     */
    fun getItemGroup() {
        request(viewModelScope,
            {
                // The request body is an empty Any(); only the response matters.
                repository.getItemGroup(Any())
            },
            {
                setOnSuccess { todoGroupInfos: ArrayList<TodoGroupInfo>? ->
                    val dropDowns: MutableList<DropDownItem> = if (dropDownLists.get(Const.INDEX_DROPDOWN_TYPE) != null) {
                        dropDownLists.get(Const.INDEX_DROPDOWN_TYPE)
                    } else {
                        ArrayList<DropDownItem>().apply {
                            dropDownLists.put(Const.INDEX_DROPDOWN_TYPE, this)
                        }
                    }
                    // The existing list is cleared in place, not replaced, so a caller holding the
                    // list from initDropDownDatas sees the new entries.
                    dropDowns?.apply {
                        this.clear()
                    }
                    // Old counts are dropped so types that are no longer returned lose their
                    // counts.
                    countByStatusRespInfos.clear()
                    val gudieArr = LinkedHashMap<String, String>()
                    if (todoGroupInfos != null && !ListUtil.listEmpty(todoGroupInfos)) {

                        for (todoGroupInfo in todoGroupInfos) {
                            val dropDownItem =
                                    DropDownItem().apply {
                                        this.type = todoGroupInfo.todoTypeId
                                        // The dropdown text joins the type name and its size with
                                        // a space, while textTitle keeps the bare name.
                                        this.text = todoGroupInfo.todoTypeName + " " + todoGroupInfo.todoTypeSize
                                        this.textTitle = todoGroupInfo.todoTypeName
                                    }
                            dropDowns?.run {
                                this.add(dropDownItem)
                            }
                            gudieArr[todoGroupInfo.todoTypeId.toString()] = todoGroupInfo.todoTypeName!!
                            countByStatusRespInfos.put(todoGroupInfo.todoTypeId, todoGroupInfo.counts)
                        }
                    } else {
                        //分类为空设置ALL
                        val dropDownItem = DropDownItem(0, "全部")
                        dropDowns?.run {
                            this.add(dropDownItem)
                        }

                        // With no types from the server, the list falls back to a single type-0
                        // entry, which is also the only entry in the emitted map.
                        gudieArr[dropDownItem.type.toString()] = dropDownItem.text
                    }
                    // Counts are reapplied for the current type filter, or for type 0 when none is
                    // set, because clearing the lists above dropped the old labels.
                    setCountByStatus(todoTypeId ?: 0)
                    itemGroupLiveData.value = gudieArr
                }
                setOnFailed { code: Int?, msg: String? ->
                    (if (TextUtils.isEmpty(msg)) code.toString() else msg)?.let { ToastUtil.showWarn(it) }
                    // Shows msg as a warning, or the code as text when msg is empty, then logs the
                    // error.
                    KyLog.e("TodoViewModel", "getItemGroup code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * 首页列表
     * @param loadMore 是否是加载更多
     * */

    fun getHomeItems(loadMore: Boolean = false) {
        // Categories are refreshed on every list load, and both requests run at once with no set
        // order between their callbacks.
        getItemGroup()
        // The finished list is paged; the open list is fetched whole.
        if (status == 2) {
            val todoListFinishReqInfo = TodoListFinishReqInfo().apply {
                this.employeeNumber = getEmploeeNumber()
                // A fresh load restarts at page 1; load-more sends the page that getItemsFinish
                // already moved forward after the last response.
                if (!loadMore) {
                    this@TodoViewModel.page = 1
                }
                this.page = this@TodoViewModel.page
                this.pageSize = PAGE_SIZE
                // A type id of 0 counts as no filter, matching the type-0 entry.
                if (this@TodoViewModel.todoTypeId != null && this@TodoViewModel.todoTypeId != 0) {
                    this.todoTypeId = this@TodoViewModel.todoTypeId
                }
                // These sort values are fixed, so the sort dropdown has no effect on the finished
                // list.
                this.sortType = 3
                this.sortDescOrDec = 0
            }
            getItemsFinish(todoListFinishReqInfo)

        } else {
            // The open list is not paged, so paging is reset and load-more turned off before the
            // request.
            page = 1
            enableMoreLiveData.value = false
            val todoListReqInfo = TodoListReqInfo().apply {
                this.queryType = this@TodoViewModel.queryType
                if (this@TodoViewModel.todoTypeId != null && this@TodoViewModel.todoTypeId != 0) {
                    this.todoTypeId = this@TodoViewModel.todoTypeId
                }
                this.sortType = this@TodoViewModel.sortType
            }
            getItems(todoListReqInfo)
        }
    }




    /**
     * 获取待办事项 分组显示
     */
    fun getItems(reqInfo: TodoListReqInfo) {
        request(viewModelScope,
            {
                repository.getItems(reqInfo)
            },
            {
                setOnSuccess { todoListItems: List<TodoListItem>? ->
                    val resultList: MutableList<TodoListItem> = ArrayList()
                    if (todoListItems != null) {
                        //按时间时  排序  将多个groupname时间的下的ksTodoItemVos合并后按时间排序后 置为一个item
                        if (sortType == 2) {
                            // When sorting by creation time, all groups are merged into one
                            // unnamed item. For example, groups [x(10), y(5)] and [z(7)] become
                            // one item holding [x, z, y], newest creationDate first.
                            val allTodoListItem = TodoListItem().apply {
                                this.ksTodoItemVos = ArrayList()
                            }
                            for (todoListItem in todoListItems) {
                                todoListItem.ksTodoItemVos?.let {
                                    allTodoListItem.ksTodoItemVos?.addAll(it)
                                }
                            }
                            allTodoListItem.ksTodoItemVos?.sortWith(Comparator { o1, o2 ->
                                o2.creationDate.compareTo(o1.creationDate)
                            })
                            val allTodoListItemSize = allTodoListItem.ksTodoItemVos?.size!!
                            // An empty merge adds no group, so the list comes out empty rather
                            // than holding one empty item.
                            if (allTodoListItemSize > 0) {
                                resultList.add(allTodoListItem)
                            }
                        } else {
                            // Any other sort type keeps the server's grouping and order unchanged.
                            resultList.addAll(todoListItems)
                        }
                    }
                    todoListLiveData.value = resultList
                }
                setOnFailed { code: Int?, msg: String? ->
                    todoListLiveData.value = null
                    KyLog.e("TodoViewModel", "getItems code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * 获取已完成
     */

    fun getItemsFinish(reqInfo: TodoListFinishReqInfo) {
        request(viewModelScope,
            {
                repository.getItemsFinish(reqInfo)
            },
            {
                setOnSuccess { todoFinishInfo: TodoFinishInfo? ->
                    val resultList: MutableList<TodoListItem> = ArrayList()
                    if (todoFinishInfo != null) {

                        // page is still 1 here only for a fresh load, so groups carry over between
                        // load-more pages and are reset on reload.
                        if (page == 1) {
                            todoListItemHashMap.clear()
                        }
                        // rows must not be null; a null rows list throws inside the success
                        // callback.
                        val dataSize = todoFinishInfo.rows?.size!!
                        for (i in 0 until dataSize) {
                            val todoItem = todoFinishInfo.rows!![i]
                            // The group key is the formatted update date, replaced by "本周" for
                            // items in the current week; items with the same key from later pages
                            // join the existing group.
                            var groupName = TimeUtil.getDatetime(todoItem.updationDate)
                            if (TimeUtil.isCurWeek(todoItem.updationDate)) {
                                groupName = "本周"
                            }
                            var todoListItem: TodoListItem? = null
                            // A group entry and its item list are created the first time a key is
                            // seen.
                            if (!todoListItemHashMap.containsKey(groupName) || todoListItemHashMap[groupName] == null) {
                                todoListItemHashMap[groupName] = TodoListItem()
                            }
                            todoListItem = todoListItemHashMap[groupName]
                            if (todoListItem?.ksTodoItemVos == null && todoListItem != null) {
                                todoListItem.ksTodoItemVos = ArrayList()
                            }
                            todoListItem?.groupName = groupName
                            todoListItem?.ksTodoItemVos?.add(todoItem)
                        }

                        // Every group loaded so far is emitted, not just this page, so the list
                        // always shows the whole accumulated result.
                        val it: Iterator<String> = todoListItemHashMap.keys.iterator()
                        while (it.hasNext()) {
                            val key = it.next()
                            val item = todoListItemHashMap[key]
                            if (item != null) {
                                resultList.add(item)
                            }
                        }
                        // The server's page values are adopted, and page moves to the next page
                        // only when more remain. For example, page 1 of 3 turns on load-more and
                        // sets page to 2, while page 3 of 3 turns it off and leaves page at 3.
                        pageTotal = todoFinishInfo.pageTotal
                        page = todoFinishInfo.page
                        val enableMore = page < pageTotal
                        enableMoreLiveData.value = enableMore
                        if (enableMore) {
                            page += 1
                        }
                    }
                    todoListLiveData.value = resultList
                }
                setOnFailed { code: Int?, msg: String? ->
                    todoListLiveData.value = null
                    KyLog.e("TodoViewModel", "getItemsFinish code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * 待办事项状态更新
     */
    fun update(id: String?,
               todoStatus: Int?,
               endTime: String?,
               remindTime: Int?,
               feedbackRemindType: Int?,
               priority: Int?, observer:androidx.lifecycle.Observer<Boolean>?) {
        val todoUpdateReqInfo = TodoUpdateReqInfo()
        todoUpdateReqInfo.todoId = id
        // -2 means leave this field out, while null passes the test and is sent as null. Each
        // applied field overwrites updateFieldType, so the last one wins in the order status 4,
        // endTime 1, remindTime 6, feedbackRemindType 5, priority 2. For example, status 1 with
        // every other field skipped gives 4, and adding priority 3 gives 2.
        if (todoStatus == null || todoStatus != -2) {
            todoUpdateReqInfo.todoStatus = todoStatus
            todoUpdateReqInfo.updateFieldType = 4
        }
        // endTime is only sent when it is non-empty, because this field has no -2 marker.
        if (!TextUtils.isEmpty(endTime)) {
            todoUpdateReqInfo.endTime = endTime
            todoUpdateReqInfo.updateFieldType = 1
        }
        if (remindTime == null || remindTime != -2) {
            todoUpdateReqInfo.remindTime = remindTime
            todoUpdateReqInfo.updateFieldType = 6
        }
        if (feedbackRemindType == null || feedbackRemindType != -2) {
            todoUpdateReqInfo.feedbackRemindType = feedbackRemindType
            todoUpdateReqInfo.updateFieldType = 5
        }
        if (priority == null || priority != -2) {
            todoUpdateReqInfo.priority = priority
            todoUpdateReqInfo.updateFieldType = 2
        }
        request(viewModelScope,
            {
                repository.update(todoUpdateReqInfo)
            },
            {
                setOnSuccess {
                    // The observer gets true on success and false on failure; with a null observer
                    // the outcome only reaches the toast and the log.
                    observer?.apply {
                        onChanged(true)
                    }
                }
                setOnFailed { code: Int?, msg: String? ->
                    observer?.apply {
                        onChanged(false)
                    }
                    (if (TextUtils.isEmpty(msg)) code.toString() else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "update code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * 待办完成
     */
    fun complete(todoId: String,observer:androidx.lifecycle.Observer<Boolean>?) {
        // Marks the item complete on the server and reports true or false to the observer;
        // failures also show a warning toast.
        val todoCompleteReqInfo = TodoCompleteReqInfo()
        todoCompleteReqInfo.todoId = todoId
        request(viewModelScope,
            {
                repository.complete(todoCompleteReqInfo)
            },
            {
                setOnSuccess {
                    observer?.apply {
                        this.onChanged(true)
                    }
                }
                setOnFailed { code: Int?, msg: String? ->
                    observer?.apply {
                        this.onChanged(false)
                    }
                    (if (TextUtils.isEmpty(msg)) code.toString() else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "complete code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * 获取详情数据
     */
    fun getPageItems(reqInfo: TodoPageReqInfo,observer: androidx.lifecycle.Observer<ArrayList<TodoPageInfo>>?) {
        // The observer receives the server list, or null on failure; this failure shows no toast.
        request(viewModelScope,
            {
                repository.getPageItems(reqInfo)
            },
            {
                setOnSuccess { todoPageInfos: ArrayList<TodoPageInfo>? ->
                    observer?.apply {
                        this.onChanged(todoPageInfos)
                    }
                }
                setOnFailed { code: Int?, msg: String? ->
                    observer?.apply {
                        this.onChanged(null)
                    }
                    KyLog.e("TodoViewModel", "getPageItems code:$code,msg:$msg", true)
                }
            })
    }


    /**
     * 进入详情页面记录下
     */
    fun fieldViewLogSave(reqInfo: FieldViewLogSaveReqInfo, observer: androidx.lifecycle.Observer<String>?) {
        // Sends a view-log record and passes the returned string to the observer, or null on
        // failure together with a warning toast.
        request(viewModelScope,
            {
                repository.fieldViewLogSave(reqInfo)
            },
            {
                setOnSuccess { str: String? ->
                    observer?.apply {
                        this.onChanged(str)
                    }
                }
                setOnFailed { code: Int?, msg: String? ->
                    observer?.apply {
                        this.onChanged(null)
                    }
                    (if (TextUtils.isEmpty(msg)) code.toString() else msg)?.let { ToastUtil.showWarn(it) }
                    KyLog.e("TodoViewModel", "fieldViewLogSave code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * 附加信息
     */
    fun updateTodo(reqInfo: TodoUpdateTodoReqInfo,observer: androidx.lifecycle.Observer<Boolean>?) {
        // Sends extra item data and reports true or false to the observer; unlike update and
        // complete, a failure here is only logged.
        request(viewModelScope,
            {
                repository.updateTodo(reqInfo)
            },
            {
                setOnSuccess {
                    observer?.apply {
                        this.onChanged(true)
                    }
                }
                setOnFailed { code: Int?, msg: String? ->
                    observer?.apply {
                        this.onChanged(false)
                    }
                    KyLog.e("TodoViewModel", "updateTodo code:$code,msg:$msg", true)
                }
            })
    }

    /**
     * Reads the current user's imUserId from the IUserService found through PluginService.
     */
    fun getAccount(): Long? {
        return PluginService.getService(IUserService::class.java).imUserId
    }

    fun getEmploeeNumber():String? {
        // This employee number is sent with the finished-items request in getHomeItems.
        return PluginService.getService(IUserService::class.java).employeeNumber
    }


}
