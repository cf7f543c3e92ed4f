/*
 * Builds the chat ModuleRuntime from ChatModuleConfig and, when the object is first initialized,
 * registers the chat setting layout for ChatSettingView.
 */
package com.tencent.wemeet.module.chat.modules

import com.tencent.wemeet.module.base.ModuleViewRegister
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatSettingView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object ChatModuleRuntime : ModuleRuntime(ChatModuleConfig) {

    init {
        ModuleViewRegister.register(ChatSettingView::class.java, R.layout.wm_chat_setting_view)
    }

}
