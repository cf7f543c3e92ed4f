package com.sysarix.kuasheng.func.ocr.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Description : 识别文本所在图片位置的坐标点
 *
 */
data class Polygon(

    // 横坐标
    var X: Int,

    // 纵坐标
    var Y: Int

) : BaseModel()
