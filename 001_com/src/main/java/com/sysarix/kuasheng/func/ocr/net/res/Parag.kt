package com.sysarix.kuasheng.func.ocr.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Description : 文本对齐参数
 *
 */
data class Parag(

    // 段落编号
    var ParagNo: Int

) : BaseModel()
