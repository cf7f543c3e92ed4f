package com.sysarix.kuasheng.biz.todo.net

import com.sysarix.kuasheng.biz.todo.entity.req.FieldViewLogSaveReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoCompleteReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoCreateReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoIdReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoIdsReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoListFinishReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoListReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoPageReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoUpdateReqInfo
import com.sysarix.kuasheng.biz.todo.entity.req.TodoUpdateTodoReqInfo
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

class ApiRepository : BaseRepository(){

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the service
     * only once, and no service is built until a request method runs.
     */
    private val mService: ApiService by lazy {
        RetrofitHelper.getInstance().getService(ApiService::class.java)
    }

    /**
     * 事务创建
     */
    suspend fun create(reqInfo: TodoCreateReqInfo) =
        handleRequest { mService.create("kuasheng.ksTodoItem.create", reqInfo) }

    /**
     * 更新
     */
    suspend fun update(reqInfo: TodoUpdateReqInfo) =
        handleRequest { mService.update("kuasheng.ksTodoItem.update", reqInfo) }

    /**
     * 删除
     */
    suspend fun remove(reqInfo: TodoIdsReqInfo) =
        handleRequest { mService.remove("kuasheng.ksTodoItem.removes", reqInfo) }

    /**
     * 完成
     */
    suspend fun complete(reqInfo: TodoCompleteReqInfo) =
        handleRequest { mService.complete("kuasheng.ksTodoItem.complete", reqInfo) }

    /**
     * 恢复
     */
    suspend fun recovery(reqInfo: TodoCompleteReqInfo) =
        handleRequest { mService.recovery("kuasheng.ksTodoItem.recovery", reqInfo) }

    /**
     * 详情
     */
    suspend fun detail(reqInfo: TodoIdReqInfo) =
        handleRequest { mService.detail("kuasheng.ksTodoItem.getDetails", reqInfo) }

    /**
     * 列表
     */
    suspend fun getItems(reqInfo: TodoListReqInfo) =
        handleRequest { mService.getItems("kuasheng.ksTodoItem.getNewListItems", reqInfo) }

    /**
     * 列表完成事务
     */
    suspend fun getItemsFinish(reqInfo: TodoListFinishReqInfo) =
        handleRequest { mService.getItemsFinish("kuasheng.ksTodoItem.getNewPageItems", reqInfo) }

    /**
     * 获取分页数据
     */
    suspend fun getPageItems(reqInfo: TodoPageReqInfo) =
        handleRequest { mService.getPageItems("kuasheng.ksTodoItem.getPageItems", reqInfo) }

    /**
     * 获取清单
     */
    suspend fun getItemGroup(reqInfo: Any) =
        handleRequest { mService.getItemGroup("kuasheng.ksTodoItem.getGroupItems", reqInfo) }


    /**
     * Unlike the other methods, this one names an operation under the syslog prefix rather than
     * kuasheng.ksTodoItem, while still going through the same service and handleRequest.
     */
    suspend fun fieldViewLogSave(reqInfo: FieldViewLogSaveReqInfo) =
        handleRequest { mService.fieldViewLogSave("syslog.sensitiveFieldViewLog.save", reqInfo) }


    suspend fun updateTodo(reqInfo: TodoUpdateTodoReqInfo) =
        handleRequest { mService.updateTodo("kuasheng.ksTodoItem.updateTodo", reqInfo) }


    /**
     * Needs no input from the caller; a new empty Any is passed as the request body on each call.
     */
    suspend fun pullCount() =
        handleRequest { mService.pullCount("kuasheng.ksTodoItem.pullCount",Any()) }


}
