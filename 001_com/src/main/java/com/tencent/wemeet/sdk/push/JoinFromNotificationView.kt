package com.tencent.wemeet.sdk.push

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.mvvmContext
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmJoinFromNotificationViewBinding

/**
 * 消息弹框: the meeting a push reminds of (wemeet://page/premeeting/join_from_notification), bound
 * to the core's join-from-notification view model, which reads the meeting from the page's router
 * parameters.
 */
@WemeetModule(name = "app")
class JoinFromNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = ViewModelDefine.kViewModelJoinFromNotification

    val binding: WmJoinFromNotificationViewBinding =
        WmJoinFromNotificationViewBinding.inflate(LayoutInflater.from(context), this)

    /** A new push reached the open page: the view model reads the meeting of its router parameters. */
    @OptIn(ExperimentalStdlibApi::class)
    fun setRouterDate() {
        if (isViewModelAttached) {
            viewModel.setUpdateRouterParams(mvvmContext.navigatorContext)
        }
    }
}
