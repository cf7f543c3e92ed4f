/*
 * Supplies only a layout id to BaseActivity. It defaults to the user list meeting settings layout,
 * and the constructor parameter can replace it.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.sdk.base.BaseActivity

class UserListMeetingSettingActivity @JvmOverloads constructor(
    private val layoutId: Int =
        com.tencent.wemeet.module.settings.R.layout.wm_settings_activity_user_list_meeting_setting
) :
    BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

}
