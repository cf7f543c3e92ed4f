package com.sysarix.kuasheng.func.scan

import android.graphics.Bitmap

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

object GenerateCodeUtils {

    fun generateCodeBitmap(content: String, width: Int, height: Int): Bitmap {
        // Generates a QR code with default bitmap options. The result is
        // width × height pixels.
        return ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, width, height, HmsBuildBitmapOption.Creator().create())
    }
}
