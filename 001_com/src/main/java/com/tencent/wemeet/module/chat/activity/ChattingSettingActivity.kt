/*
 * An activity that only supplies a layout id, by default the chat settings layout, to
 * BaseActivity.
 */
package com.tencent.wemeet.module.chat.activity

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ChattingSettingActivity(
    private val layoutId: Int = R.layout.wm_settings_activity_chat
) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
}
