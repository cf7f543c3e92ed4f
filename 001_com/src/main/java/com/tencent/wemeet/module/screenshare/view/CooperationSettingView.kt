/*
 * Declares a LinearLayout that joins the MVVM view framework by reporting a fixed view-model type,
 * with no layout or behaviour of its own.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

@WemeetModule(name = "screen_share")
class CooperationSettingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * The getter returns the same constant on every read.
     */
    override val viewModelType: Int
        get() = 22

}
