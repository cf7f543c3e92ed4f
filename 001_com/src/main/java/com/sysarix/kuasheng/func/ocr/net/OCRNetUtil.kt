/*
 * Starts OCR for an image URL through the activity's OCRViewModel. Blank input is reported
 * straight to the listener.
 */
package com.sysarix.kuasheng.func.ocr.net

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.func.ocr.net.listener.OnResponseListener
import com.sysarix.kuasheng.func.ocr.net.res.OCRResponse
import com.sysarix.kuasheng.func.ocr.viewmodel.OCRViewModel

/**
 * viewModels resolves the instance stored for that activity, so repeated calls share one
 * OCRViewModel. The cast fails if the lifecycle owner is not a ComponentActivity.
 */
fun requestOCR(activity: FragmentActivity, imageUrl: String, isFast: Boolean, listener: OnResponseListener<OCRResponse>?) {
    // Blank URLs fail at once with code -1 and never reach the view model.
    if (imageUrl.isBlank()) {
        listener?.onFailure(-1, "\u56fe\u7247\u94fe\u63a5\u4e3a\u7a7a")
        return
    }
    (CommonHelper.getAsLifecycleOwner(activity) as ComponentActivity)
        .viewModels<OCRViewModel>()
        .value.ocrImage(imageUrl, isFast, listener)
}
