package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.ViewModelDefine

object HandleInsider {
    const val HANDLE_INSIDER_SELECTED_WEWORK_CONTACTS = ViewModelDefine.Schedule_kActionInviteeUpdate
    const val HANDLE_INSIDER_SELECTED_WEWORK_USER_TYPE = ViewModelDefine.Schedule_kActionSetWeWorkUserInfo
}
