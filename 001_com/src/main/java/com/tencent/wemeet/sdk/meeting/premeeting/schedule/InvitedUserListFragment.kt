/*
 * Fragment that hands back presses and invited-user list updates to its root view, which it links
 * back to itself once the view is created.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.R

/**
 * 已经被邀请的用户列表
 */
class InvitedUserListFragment : InviteUserFragmentBase() {
    override val layoutId = R.layout.wm_fragment_invited_user_list

    override fun getInviteImportType() = 1

    /**
     * The cast runs on every access, so it fails if the root view is not yet created or is not an
     * InvitedUserListView.
     */
    private val viewCasted
        get() = view as InvitedUserListView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCasted.setFragmentRef(this)
    }

    override fun onBackPressed() = viewCasted.onBackPressed()

    override fun onInvitedUserItemsUpdate() {
        viewCasted.updateInvitedUserItems()
    }
}
