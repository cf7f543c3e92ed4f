package com.sysarix.kuasheng.im.ui.team.file

//文件 返回信息
data class GroupFileListRes(
    var fileList: List<GroupFile>,
    var hashMore: Boolean,
    var id: Int,
    var total: Int,
)
