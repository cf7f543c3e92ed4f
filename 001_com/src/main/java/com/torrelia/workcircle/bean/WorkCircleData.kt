package com.torrelia.workcircle.bean

/**
 * 用处： 我的工作圈接口返回的数据封装体
 */
data class WorkCircleData(
    var releaseTime: Long,
    var communityList:
    List<WorkingCircleDynamics>?
) : BaseModel() {
}
