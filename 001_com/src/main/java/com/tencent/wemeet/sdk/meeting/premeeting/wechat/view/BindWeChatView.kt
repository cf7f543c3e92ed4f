/*
 * Lets a view start WeChat authorization through AuthController and report the outcome to a
 * listener set by setOnBindWeChat. On success the authorization code goes to the view model before
 * the listener hears true; a cancel or failure reports false. With no listener set, a successful
 * code still reaches the view model, but no result is delivered.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 绑定微信：调用AuthController跳转到微信授权登录界面，并把授权码交给ViewModel
 */
class BindWeChatView : ConstraintLayout, MVVMView<StatefulViewModel> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val viewModelType get() = 164

    interface OnBindWeChat {
        fun onWeChatBindResult(state: Boolean)
    }

    private var onBindWeChat: OnBindWeChat? = null
    fun bindWeChat(){
        // Cancel and failure both map to false; nothing is sent to the view model on either path.
        AuthController.withView(this@BindWeChatView).onCancel {
            onBindWeChat?.onWeChatBindResult(false)
        }.onFailure{
            onBindWeChat?.onWeChatBindResult(false)
        }.byWeChat().login { it: OAuth2Param ->
            LoggerHolder.d(LogTag.DEFAULT, "OAuth2Param：received")
            // The code travels in a map under the auth_code key. The listener hears true as soon
            // as handle returns, whatever the view model then does with the code.
            viewModel.handle(
                781114,
                Variant.ofMap("auth_code" to it.authCode)
            )
            onBindWeChat?.onWeChatBindResult(true)
        }
    }

    /**
     * Only logs the pushed map; the view itself does not change with it.
     */
    @VMProperty(310458)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.e(LogTag.DEFAULT, "onUiDataUpdate：$data")
    }
    fun setOnBindWeChat(listener: OnBindWeChat){
        onBindWeChat = listener
    }
}
