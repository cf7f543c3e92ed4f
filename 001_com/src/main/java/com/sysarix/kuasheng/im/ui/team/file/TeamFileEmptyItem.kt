package com.sysarix.kuasheng.im.ui.team.file

//群文件列表空条目
data class TeamFileEmptyItem(
    var type: Int = 0
)
