/*
 * Hosts the expanded page of already-selected members; it adds nothing to BaseActivity except
 * returning the layout id given to its constructor.
 */
package com.tencent.wemeet.module.member.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 展开的已选成员页面
 *
 * router wemeet://page/inmeeting/member/expand_selected_members
 *
 */
class SelectedMembersActivity(@LayoutRes private val layoutId: Int = R.layout.wm_open_app_share_selected_members_activity) :
    BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
