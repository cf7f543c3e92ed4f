/*
 * A single option row for the chat-mode settings dialog. It inflates its layout into itself when
 * it is built. setContent then sets the title, shows or hides the divider line and stores tagId as
 * the tag of the inner item view.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.tencent.wemeet.module.base.databinding.WmItemInmeetingSettingChatModeActionBinding

class SettingChatModeDialogViewItem : RelativeLayout {
    private val binding: WmItemInmeetingSettingChatModeActionBinding

    constructor(ctx: Context) : super(ctx) {
        binding = WmItemInmeetingSettingChatModeActionBinding.inflate(
            LayoutInflater.from(
                getContext()
            ), this, true
        )
    }

    fun setContent(title: String, lineVisible: Boolean, tagId: String) {
        binding.settingChatModeItemName.text = title
        if (lineVisible) {
            binding.settingChatModeItemLine.visibility = VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden line takes no space in the row.
            binding.settingChatModeItemLine.visibility = GONE
        }
        binding.settingChatModeItemView.tag = tagId
    }
}
