package com.sysarix.kuasheng.func.ocr.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Description : 文本检测结果
 *
 */
data class TextDetection(

    /**
     * 高级信息
     */
    var AdvancedInfo: String?,

    /**
     * 识别文本
     */
    var DetectedText: String,

    /**
     * 检测的置信度
     */
    var Confidence: Int,

    /**
     * 识别文字区域对应的多边形
     */
    var ItemPolygon: ItemPolygon?,

    /**
     * 识别文本所在图片位置的坐标点
     */
    var Polygon: List<Polygon>?,

    /**
     * 单字坐标
     */
    var WordCoordPoint: List<String>?,

    /**
     * 单字信息
     */
    var Words: List<String>?

) : BaseModel()
