package com.sysarix.kuasheng.im.ui.team.file

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 群文件列表请求 (kuasheng.group2.teamFile.list): the group, the id of the last file of the previous
 * page (0 for the first page) and the page size.
 */
class GroupFileListRequest : BaseModel() {
    var tid: Long? = null //群ID
    var id: Int = 0
    var size: Int = 0
}
