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
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoDetailInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoFinishInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoGroupInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoListItem
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoPageInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

/**
 * 待办的网关接口：每个方法以 method 头区分，请求体为对应的 ReqInfo
 */
interface ApiService {

    companion object {
        const val api = "router/rest/"
    }

    /** 创建待办，返回新待办的 id */
    @POST(api)
    suspend fun create(@Header("method") method: String, @Body reqInfo: TodoCreateReqInfo): BaseResponse<Long>

    @POST(api)
    suspend fun update(@Header("method") method: String, @Body reqInfo: TodoUpdateReqInfo): BaseResponse<Any>

    @POST(api)
    suspend fun remove(@Header("method") method: String, @Body reqInfo: TodoIdsReqInfo): BaseResponse<Any>

    @POST(api)
    suspend fun complete(@Header("method") method: String, @Body reqInfo: TodoCompleteReqInfo): BaseResponse<Any>

    @POST(api)
    suspend fun recovery(@Header("method") method: String, @Body reqInfo: TodoCompleteReqInfo): BaseResponse<Any>

    @POST(api)
    suspend fun detail(@Header("method") method: String, @Body reqInfo: TodoIdReqInfo): BaseResponse<TodoDetailInfo>

    /** 进行中的待办，按分组 */
    @POST(api)
    suspend fun getItems(@Header("method") method: String, @Body reqInfo: TodoListReqInfo): BaseResponse<List<TodoListItem>>

    /** 已完成的待办，分页 */
    @POST(api)
    suspend fun getItemsFinish(@Header("method") method: String, @Body reqInfo: TodoListFinishReqInfo): BaseResponse<TodoFinishInfo>

    @POST(api)
    suspend fun getPageItems(@Header("method") method: String, @Body reqInfo: TodoPageReqInfo): BaseResponse<ArrayList<TodoPageInfo>>

    /** 待办分类 */
    @POST(api)
    suspend fun getItemGroup(@Header("method") method: String, @Body reqInfo: Any): BaseResponse<ArrayList<TodoGroupInfo>>

    /** 查看敏感字段，返回明文 */
    @POST(api)
    suspend fun fieldViewLogSave(@Header("method") method: String, @Body reqInfo: FieldViewLogSaveReqInfo): BaseResponse<String>

    @POST(api)
    suspend fun updateTodo(@Header("method") method: String, @Body reqInfo: TodoUpdateTodoReqInfo): BaseResponse<Any>

    /** 未读（待处理）待办数 */
    @POST(api)
    suspend fun pullCount(@Header("method") method: String, @Body reqInfo: Any): BaseResponse<Int>
}
