/*
 * QR-scan login container that only binds to view model type 14 and adds no behaviour of its own
 * beyond the FrameLayout it extends.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

@WemeetModule(name = "login")
class QrScanLoginView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 14
}
