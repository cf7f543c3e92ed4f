package com.sysarix.kuasheng.func.scan

import android.graphics.Bitmap

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption

object GenerateCodeUtils {

    fun generateCodeBitmap(content: String, width: Int, height: Int): Bitmap {
        // Uses the same format value 0 as the scanner, with default bitmap options. The result is
        // width × height pixels.
        val bitmap = ScanUtil.buildBitmap(content, 0, width, height, HmsBuildBitmapOption.Creator().create())
        return bitmap
    }
}
