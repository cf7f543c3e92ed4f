package com.sysarix.kuasheng.im.ui.team.file

import com.sysarix.kuasheng.common.ui.model.BaseModel

/*
*搜索群文件的请求模型
 */
class TeamFileSearchRequest(
    val id: Long?,
    val tid: Long?, //群ID
    val startTime: Long?, //开始时间
    val endTime: Long?, //结束时间
    val keyword: String?, //关键字
):BaseModel(){

}
