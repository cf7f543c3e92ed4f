/*
 * Relays view model updates to a registered Callback: the MVVM framework calls the methods marked
 * with VMProperty, and each one hands its value straight to the callback. Beyond being a TextView,
 * the view draws nothing of its own. setCallback must run before updates arrive, or those updates
 * are dropped.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "chat")
class SelectUserNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) :
    TextView(context, attrs, style), MVVMView<StatefulViewModel> {
    /**
     * Null until setCallback runs; every update method uses a safe call, so updates arriving
     * earlier are silently lost.
     */
    private var callback: Callback? = null

    override val viewModelType: Int get() {
        return 8
    }

    /**
     * 设置回调
     *
     * @param cb 回调
     */
    fun setCallback(cb: Callback) {
        callback = cb
    }

    @VMProperty(name = 180207)
    fun onUpdateChatTargetLabel(name: String) {
        callback?.onUpdateChatTargetLabel(name)
    }

    @VMProperty(name = 180210)
    fun onPrivateChatHint(hint: String) {
        callback?.onUpdatePrivateChatHint(hint)
    }

    /**
     * The Boolean is passed through unchanged as the private chat open state.
     */
    @VMProperty(name = 180206)
    fun onUpdateChatInfo(data: Boolean) {
        callback?.onUpdatePrivateChatState(data)
    }

    @VMProperty(name = 180202)
    fun onAuthorityInfoUpdate(data: Variant.Map) {
        // Only a true disable_chat triggers onForbidChat; a false value produces no callback at
        // all.
        if (data.getBoolean("disable_chat")) {
            callback?.onForbidChat()
        }
    }

    /**
     * 聊天对象视图回调
     */
    interface Callback {
        /**
         * 更新底部文本
         *
         * @param name
         */
        fun onUpdateChatTargetLabel(name: String)

        /**
         * 更新私聊开关状态
         *
         * @param open true 为开启
         */
        fun onUpdatePrivateChatState(open: Boolean)

        /**
         * 更新底部空态文本
         *
         * @param hint 底部空态文本
         */
        fun onUpdatePrivateChatHint(hint: String)

        /**
         * 禁言
         */
        fun onForbidChat()
    }
}
