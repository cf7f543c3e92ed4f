/*
 * Runtime singleton for the member module, built from its config; on first access it registers the
 * host-setting recycler view class with its layout.
 */
package com.tencent.wemeet.module.member.modules

import com.tencent.wemeet.module.base.ModuleViewRegister
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.UserListHostSettingRecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object MemberModuleRuntime : ModuleRuntime(MemberModuleConfig) {
    init {
        //注册一个Custom View
        ModuleViewRegister.register(UserListHostSettingRecyclerView::class.java, R.layout.wm_user_list_host_setting_recycler_view)
    }
}
