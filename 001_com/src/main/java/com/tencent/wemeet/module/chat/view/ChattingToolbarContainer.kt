/*
 * Inflates the chat input bar and keeps it in step with view-model properties: recipient label and
 * hint, red dot, and the chat-restriction and chat-mode tips. Two properties, chat-setting
 * enablement and the image compression directory, also write static fields on
 * UserListChattingFragment and then notify an optional Callback. If setCallback has not been
 * called yet, only the static fields receive those values.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment
import com.tencent.wemeet.module.chat.databinding.WmChattingToolbarContainerBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.invisible
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "chat")
class ChattingToolbarContainer @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(ctx, attrs, style), MVVMView<StatefulViewModel> {

    val binding = WmChattingToolbarContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every call goes through a safe call, so a null callback just skips the notification.
     */
    private var callback: Callback? = null

    fun setCallback(cb: Callback) {
        callback = cb
    }

    @VMProperty(name = 180210)
    fun onPrivateChatHint(hint: String) {
        binding.sendToUserDetail.text = hint
    }

    /**
     * This overloads the String version by parameter type but controls the red dot instead of the
     * hint text.
     */
    @VMProperty(name = 180212)
    fun onPrivateChatHint(isShow: Boolean) {
        binding.ivSendMoreRedDot.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 180202)
    fun onAuthorityInfoUpdate(data: Variant.Map) {
        // 更新聊天限制的tips
        if (data.getBoolean("disable_chat")) {
            // Hides the soft keyboard for the message field because the input area is about to
            // become invisible.
            KeyboardUtil.hideSoftInput(binding.etMeetingMessage)
            binding.layoutMsgTo.invisible()
            binding.layoutEdit.invisible()
            binding.disableChatTipsTv.visible()
            binding.disableChatTipsTv.text = data.getString("disable_chat_desc")
            // The else branch does not restore plusLayout, so it stays gone until something else
            // shows it.
            binding.plusLayout.gone()
        } else {
            binding.layoutMsgTo.visible()
            binding.layoutEdit.visible()
            // Uses invisible rather than gone, so the tips view still keeps its space in the
            // layout.
            binding.disableChatTipsTv.invisible()
        }

        // 是否展示图标
        if (data.getBoolean("need_show_icon")) {
            // The icon is set whether or not chat is disabled, so it only matters while the tips
            // view is visible.
            binding.disableChatTipsTv.setLeftCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_ic_waiting_no_host)
        } else {
            binding.disableChatTipsTv.setLeftCompoundDrawablesWithIntrinsicBounds(0)
        }

        // 更新聊天模式的tips
        if (!data.getBoolean("allow_chat_wording_show")) {
            binding.chatModeTips.invisible()
        } else {
            val wording: String = data.getString("allow_chat_wording_desc")
            binding.chatModeTips.visible()
            binding.chatModeTips.text = wording
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onChatModeUpdate $wording", null, "unknown_file", "unknown_method", 0)
        }

        // When "allow_chat_select_enable" is missing, the value is false. The same value goes to
        // the static field first and then to the callback.
        UserListChattingFragment.chatSettingShowInit = getBooleanOrDefault(data, "allow_chat_select_enable", false)
        callback?.onChatSettingEnableChanged(getBooleanOrDefault(data, "allow_chat_select_enable", false))
    }

    /**
     * Checks has() first so that a missing key returns defaultVal instead of whatever getBoolean
     * would give.
     */
    private fun getBooleanOrDefault(data: Variant.Map, key: String, defaultVal: Boolean): Boolean {
        return if (data.has(key)) {
            data.getBoolean(key)
        } else defaultVal
    }

    @VMProperty(name = 180201)
    fun onImageCompressDirUpdate(dir: String) {
        // The static field is set before the callback, so it holds the directory even when no
        // callback is registered.
        UserListChattingFragment.imageCompressDirInit = dir
        callback?.onImageCompressDirUpdate(dir)
    }

    @VMProperty(name = 180206)
    fun onPrivateChatHintUpdate(visible: Boolean) {
        binding.sendToUserDetail.setVisible(visible)
    }

    @VMProperty(name = 180207)
    fun onChatLabelUpdate(label: String) {
        binding.sendToUserName.text = label
    }

    override val viewModelType: Int
        get() = 8

    interface Callback {
        fun onImageCompressDirUpdate(dir: String)
        fun onChatSettingEnableChanged(enable: Boolean)
    }
}
