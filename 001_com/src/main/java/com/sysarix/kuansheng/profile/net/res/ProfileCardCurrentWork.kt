package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

//当前工作信息
data class ProfileCardCurrentWork(
    var workingContent: String? = "",
    var WorkingIconUrl: String? = "",
    var isDesktopMonitorAuth: Boolean? = false
) : BaseModel()
