/*
 * Holds two OCR method-name strings as plain static fields for Java callers.
 */
package com.sysarix.kuasheng.func.ocr.net

object OCRApi {
    @JvmField
    var fastocr: String = "kuasheng.ocr.fastocr"

    @JvmField
    var accurate: String = "kuasheng.ocr.accurate"
}
