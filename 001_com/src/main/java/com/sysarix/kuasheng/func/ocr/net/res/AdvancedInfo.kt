package com.sysarix.kuasheng.func.ocr.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Description : 高级信息
 *
 */
data class AdvancedInfo(

    // 文本对齐参数
    var Parag: Parag

) : BaseModel()
