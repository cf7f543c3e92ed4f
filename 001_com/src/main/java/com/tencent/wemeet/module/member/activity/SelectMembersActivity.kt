/*
 * Hosts the member-selection page, with its layout id taken from the constructor; after the base
 * class runs its safe creation step, the search container view is looked up in that layout.
 */
package com.tencent.wemeet.module.member.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 选择成员页面
 *
 * router wemeet://page/inmeeting/member/select_members
 *
 */
class SelectMembersActivity(@LayoutRes private val layoutId: Int = R.layout.wm_open_app_share_select_members_activity) :
    BaseActivity() {

    /**
     * Null until onCreateSafely runs; findViewById also yields null if the layout has no such id.
     */
    private var searchMembersContainerView: SearchMembersContainerView? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        searchMembersContainerView = findViewById(R.id.searchMembersContainer)
    }

}
