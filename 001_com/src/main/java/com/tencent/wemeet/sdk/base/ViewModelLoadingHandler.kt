/*
 * Lets a StatefulViewModel show and hide the activity's loading indicator. onShow uses the map's
 * msg entry, or a blank message when that entry is absent, and both methods return true to mark
 * the request handled.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

internal class ViewModelLoadingHandler(private val activity: BaseActivity) : StatefulViewModel.UILoadingHandler() {

    override fun onShow(param: Variant.Map): Boolean {
        val msg = if (param.has("msg")) {
            param.getString("msg")
        } else {
            ""
        }

        activity.showLoading(msg)
        return true
    }

    override fun onHide(): Boolean {
        activity.dismissLoading()
        return true
    }
}
