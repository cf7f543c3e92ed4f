package com.sysarix.kuasheng.im.ui.team.file

import android.text.SpannableStringBuilder

//群文件列表项
data class TeamFileDataItem(
    var fileName: String,
    var fileMsg: String,
    var groupFile:GroupFile,
    var fileNameSearch: CharSequence? = null,
    var fileDesc: SpannableStringBuilder? = null
)
