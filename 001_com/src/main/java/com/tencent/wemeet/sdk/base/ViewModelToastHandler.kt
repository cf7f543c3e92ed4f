/*
 * Shows view model toasts for a BaseActivity. onShow logs the parameters, the callback, the view
 * model's visibility and this handler. It then wraps the callback in an InteractiveToastHandler
 * and returns the toast that ToastUtil.show builds from the activity and parameters.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.appcommon.InteractiveToastHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ToastUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class ViewModelToastHandler(private val activity: BaseActivity, private val model: StatefulViewModel) :
    StatefulViewModel.UIToastHandler() {
    override fun onShow(param: Variant.Map, callback: Long): WmToast? {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(
            7,
            tag.name,
            "${activity.javaClass.simpleName}: param = $param, callback =$callback, visible = ${model.visible()}, vm = $this",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        val handler = InteractiveToastHandler(callback)
        // A null result from ToastUtil.show is passed back to the view model unchanged, as the
        // nullable return type allows.
        return ToastUtil.show(activity, param, handler)
    }
}
