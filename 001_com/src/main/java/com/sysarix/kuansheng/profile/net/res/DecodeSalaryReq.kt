package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 解密请求参数
 */
data class DecodeSalaryReq(
    var fieldName: String? = null,      // 解密字段名
    var fieldContent: String? = null,   // 需要解密的字段内容
    var dataId: String? = null,         // 数据id
    var fieldNameStr: String? = null,   // 字段名称
    var buttonName: String? = null,     // 点击按钮名称
) : BaseModel()
