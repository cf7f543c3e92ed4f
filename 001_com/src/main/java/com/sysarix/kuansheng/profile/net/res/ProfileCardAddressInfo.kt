package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

//地址信息实体
data class ProfileCardAddressInfo(
    var address: String? = "",
    var reportTime: String? = "",
    var repositioning: Int? = 0
) : BaseModel()
