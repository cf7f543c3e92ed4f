package com.sysarix.kuasheng.func.ocr.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Description : OCR 识别响应类
 *
 */
data class OCRResponse(

    /**
     * Response
     */
    var Response: Response

) : BaseModel()
