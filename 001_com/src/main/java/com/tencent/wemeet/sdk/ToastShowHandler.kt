/*
 * Shows a toast on request from the view model. The callback handle is wrapped in an
 * InteractiveToastHandler and passed with the parameters to ToastUtil.show.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.InteractiveToastHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ToastUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ToastShowHandler(private val viewModel: StatefulViewModel) : StatefulViewModel.UIToastHandler() {
    override fun onShow(param: Variant.Map, callback: Long): WmToast? {
        val application = AppGlobals.application
        LoggerHolder.log(7, LogTag.DEFAULT.name,
            "${application::class.java.simpleName}: " +
                    "param = $param, callback =$callback, visible = ${viewModel.visible()}, vm = ${this}",
            null, "unknown_file", "unknown_method", 0)
        val handler = InteractiveToastHandler(callback)
        // The WmToast from ToastUtil, possibly null, is what onShow returns; visibility is logged
        // but never checked before showing.
        return ToastUtil.show(application, param, handler)
    }
}
