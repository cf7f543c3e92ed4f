package com.sysarix.kuasheng.func.ocr.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Description : 识别文字区域对应的多边形
 *
 */
data class ItemPolygon(

    // 横坐标
    var X: Int,

    // 纵坐标
    var Y: Int,

    // 宽度
    var Width: Int,

    // 高度
    var Height: Int

) : BaseModel()
