/*
 * Connects the work-circle screens to WorkCircleRepository. Each public method builds a request
 * object from its arguments and runs the repository call through the shared request helper with
 * viewModelScope. It then posts the result into a MutableLiveData that the UI observes. On
 * failure, most methods show the error message as a warning on the main thread and leave their
 * LiveData unchanged. Some LiveData are shared: workCircleData takes both timelines, and
 * updateWorkingCircleDynamics takes both praise and comment results, so an observer cannot tell
 * which call produced a value.
 */
package com.torrelia.workcircle.ui

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.torrelia.workcircle.bean.WorkCircleData
import com.torrelia.workcircle.bean.WorkingCircleDynamics
import com.torrelia.workcircle.data.net.WorkCircleRepository
import com.torrelia.workcircle.data.net.req.CommonReqInfo
import com.torrelia.workcircle.data.net.req.CommunityReqInfo
import com.torrelia.workcircle.data.net.req.GetHomeTimelineReqInfo
import com.torrelia.workcircle.data.net.req.GetOtherHomeLineReqInfo
import com.torrelia.workcircle.data.net.req.PublishCommentReqInfo
import com.torrelia.workcircle.data.net.req.ThumbsUpReqInfo
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.showWarn
import com.sysarix.kuasheng.router.PluginService

/**
 * Holds one observable result per server operation; each method fires an independent request, so
 * overlapping calls may post in any order.
 */
class WorkCircleViewMode(application: Application) : ViewModel() {

    /**
     * Single repository instance reused by every request this ViewModel issues.
     */
    private val repository = WorkCircleRepository()

    /**
     * Im用户列表请求
     */
    val noticeImUserIds = MutableLiveData<List<Long>>()

    /**
     * 获取通知的Im用户列表
     */
    fun getNoticeCount() {
        request(
            viewModelScope,
            { repository.getNoticeCount() }, {
                setOnSuccess {
                    // A null result is dropped, so observers keep the last list they received
                    // instead of seeing null.
                    if (null != it) {
                        noticeImUserIds.postValue(it)
                    }
                }
                // The error code is ignored; only a non-null message is shown, switched to the
                // main thread because it is a UI call.
                setOnFailed { _, errorMsg ->
                    launchOnMain {
                        errorMsg?.run { showWarn(errorMsg) }
                    }
                }
                setOnComplete {
                }
            }
        )
    }

    /**
     * 权限接口
     */
    val validate = MutableLiveData<Boolean>()

    /**
     * 权限接口
     */
    fun requestValidate() {
        // The current employee id comes from the user service looked up through PluginService at
        // call time, not cached.
        val employeeId = PluginService.getService(IUserService::class.java).employeeId
        val paramObject = JSONObject()
        // The fixed permission code and the user id form the JSON body the repository sends for
        // this check.
        paramObject["code"] = "kuasheng.ksCommunity.updateCommunityHidden"
        paramObject["userId"] = employeeId
        request(
            viewModelScope,
            { repository.requestValidate(paramObject) }, {
                setOnSuccess {
                    if (null != it) {
                        // Only the permission flag of the response is published, not the whole
                        // response object.
                        validate.postValue(it.permission)
                    }
                }
                setOnFailed { _, errorMsg ->
                    launchOnMain {
                        errorMsg?.run { showWarn(errorMsg) }
                    }
                }
                setOnComplete {
                }
            }
        )
    }

    /**
     * 查询社区动态是否存在
     */
    val workingCircleDynamicsMutable = MutableLiveData<WorkingCircleDynamics>()

    /**
     * 查询社区动态是否存在
     */
    fun checkDynamicExist(communityId: String?) {
        val info = CommunityReqInfo()
        // A null communityId is passed through unchanged; the request is still sent.
        info.communityId = communityId
        request(
            viewModelScope,
            { repository.checkDynamicExist(info) }, {
                setOnSuccess {
                    if (null != it) {
                        workingCircleDynamicsMutable.postValue(it)
                    }
                }
                setOnFailed { _, errorMsg ->
                    launchOnMain {
                        errorMsg?.run { showWarn(errorMsg) }
                    }
                }
                setOnComplete {
                }
            }
        )
    }

    /**
     * 工作圈请求
     */
    val workCircleData = MutableLiveData<WorkCircleData>()

    /**
     * 获取我的时间轴
     */
    fun requestMyWorkCircleData(mPageReleaseTimeMap: SparseArray<*>?, pageNum: Int) {
        // The page's stored release time is the cursor; a null map or a missing entry falls back
        // to 0. For example, pageNum 2 with no entry for key 2 gives updateTime 0.
        val updateTime: Long = mPageReleaseTimeMap?.get(pageNum) as Long? ?: 0
        // The fixed 10 and the cursor time are the only inputs; pageNum itself is not sent.
        val getHomeTimelineReqInfo = GetHomeTimelineReqInfo(10, updateTime)
        request(
            viewModelScope,
            { repository.requestMyWorkCircleData(getHomeTimelineReqInfo) }, {
                setOnSuccess {
                    it?.run { workCircleData.postValue(it) }
                }
                // Unlike the other methods, failure posts null and shows no warning, so
                // workCircleData observers must handle a null value.
                setOnFailed { _, _ ->
                    workCircleData.postValue(null)
                }
                setOnComplete {
                }
            }
        )
    }

    /**
     * 获取其他人的时间轴
     */
    fun requestOtherWorkCircleData(pageNum: Int, employNumber: String?) {
        // The other person's timeline is paged by page number, not by release time, with a fixed
        // page size of 10.
        val getHomeTimelineReqInfo = GetOtherHomeLineReqInfo()
        getHomeTimelineReqInfo.employeeNumber = employNumber
        getHomeTimelineReqInfo.pageSize = 10
        getHomeTimelineReqInfo.pageNum = pageNum.toLong()
        request(
            viewModelScope,
            {
                repository.requestOtherWorkCircleData(getHomeTimelineReqInfo)
            }, {
                setOnSuccess {
                    // Results go into the same workCircleData as the own timeline, so one observer
                    // serves both kinds of screen.
                    it?.run { workCircleData.postValue(it) }
                }
                setOnFailed { _, errorMsg ->
                    launchOnMain {
                        errorMsg?.run { showWarn(errorMsg) }
                    }
                }
                setOnComplete {
                }
            }
        )
    }

    /**
     * 点赞或评论后数据刷新
     */
    val updateWorkingCircleDynamics = MutableLiveData<WorkingCircleDynamics>()

    /**
     * 新增点赞
     *
     * @param item 被点赞的动态
     */
    fun postPraise(item: WorkingCircleDynamics?) {
        val info = ThumbsUpReqInfo()
        // A null item leaves communityId null, and the request is sent anyway.
        info.communityId = item?.communityId
        request(
            viewModelScope,
            { repository.postPraise(info) }, {
                setOnSuccess {
                    // The refreshed dynamic from the server replaces the local copy; praise and
                    // comment both post here.
                    it?.run { updateWorkingCircleDynamics.postValue(it) }
                }
                setOnFailed { _, errorMsg ->
                    launchOnMain {
                        errorMsg?.run { showWarn(errorMsg) }
                    }
                }
                setOnComplete {
                }
            }
        )
    }

    /**
     * 评论
     *
     * @param communityId        动态id
     * @param comments           评论内容
     * @param topicType          评论类型
     * @param toEmployeeNumber   被评论的员工编号
     * @param toEmployeeName     被评论的员工名称
     * @param toEmployeeDuty     被评论的员工岗位
     */
    fun postComment(
        communityId: String?,
        comments: String?,
        topicType: String?,
        toEmployeeNumber: String?,
        toEmployeeName: String?,
        toEmployeeDuty: String?
    ) {
        // Every argument is copied as given, so null fields reach the repository unchanged.
        val info = PublishCommentReqInfo()
        info.communityId = communityId
        info.comments = comments
        info.topicType = topicType
        info.toEmployeeNumber = toEmployeeNumber
        info.toEmployeeName = toEmployeeName
        info.toEmployeeDuty = toEmployeeDuty
        request(
            viewModelScope,
            { repository.postComment(info) }, {
                setOnSuccess {
                    // Posting the server's updated dynamic lets the list redraw the item with the
                    // new comment included.
                    it?.run { updateWorkingCircleDynamics.postValue(it) }
                }
                setOnFailed { _, errorMsg ->
                    launchOnMain {
                        errorMsg?.run { showWarn(errorMsg) }
                    }
                }
                setOnComplete {
                }
            }
        )
    }

    /**
     * 移除动态
     */
    val deleteDynamicSuccess = MutableLiveData<Boolean>()

    /**
     * 移除动态
     *
     * @param dynamics 需要移除的动态
     */
    fun deleteDynamic(dynamics: WorkingCircleDynamics?) {
        val info = CommunityReqInfo()
        info.communityId = dynamics?.communityId

        request(viewModelScope, { repository.deleteDynamic(info) }, {
            setOnSuccess {
                // True is posted whatever the response body holds; nothing in this class ever
                // posts false.
                deleteDynamicSuccess.postValue(true)
            }
            setOnFailed { _, errorMsg ->
                launchOnMain {
                    errorMsg?.run { showWarn(errorMsg) }
                }
            }
            setOnComplete {

            }
        })
    }

    /**
     * Receives the comment that was deleted, so the UI can remove that exact entry from its list.
     */
    val deleteCommentItem = MutableLiveData<WorkingCircleDynamics.CommentsBean>()

    /**
     * 删除评论和回复
     *
     * @param item 评论
     */
    fun deleteComment(item: WorkingCircleDynamics.CommentsBean?) {
        val info = CommonReqInfo()
        info.commentId = item?.commentId
        request(viewModelScope, { repository.deleteComment(info) }, {
            setOnSuccess {
                // Posts the caller's original item rather than the response, so a null item yields
                // a null value for observers.
                deleteCommentItem.postValue(item)
            }
            setOnFailed { _, errorMsg ->
                launchOnMain {
                    errorMsg?.run { showWarn(errorMsg) }
                }
            }
            setOnComplete {

            }
        })

    }

}
