/*
 * Payload wrapped by OCRResponse; all fields are nullable, and each TextDetection describes one
 * recognised text region.
 */
package com.sysarix.kuasheng.func.ocr.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class Response(

    /**
     * 请求 ID
     */
    var RequestId: String?,

    /**
     * 高级信息
     */
    var AdvancedInfo: String?,

    /**
     * 图像整体倾斜角度
     */
    var Angel: Double?,

    /**
     * 文本检测结果
     */
    var TextDetections: List<TextDetection>?

) : BaseModel()
