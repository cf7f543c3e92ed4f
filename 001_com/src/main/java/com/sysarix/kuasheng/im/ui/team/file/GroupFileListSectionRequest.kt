package com.sysarix.kuasheng.im.ui.team.file

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 群文件列表请求(分段): as GroupFileListRequest, limited to files sent between startTime and endTime.
 */
class GroupFileListSectionRequest : BaseModel() {
    var tid: Long? = null //群ID
    var id: Int = 0
    var size: Int = 0
    var startTime: Long = 0L //开始时间
    var endTime: Long = 0L //结束时间
}
