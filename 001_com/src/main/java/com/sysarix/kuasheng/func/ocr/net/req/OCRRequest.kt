package com.sysarix.kuasheng.func.ocr.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Description : OCR 识别请求类
 */
data class OCRRequest(

    var imageBase64: String?,

    var imageUrl: String?

) : BaseModel()
