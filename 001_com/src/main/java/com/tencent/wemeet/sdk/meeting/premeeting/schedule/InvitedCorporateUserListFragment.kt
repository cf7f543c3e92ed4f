/*
 * Shows the WeWork invitee page. It reads the session key, open user id, edit flag and page type
 * from its arguments and gives them, with itself, to `InvitedCorporateUserListView.init`. On every
 * shared-list update it asks that view to refresh.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.View

import com.tencent.wemeet.sdk.R

class InvitedCorporateUserListFragment : InviteUserFragmentBase() {

    override val layoutId = R.layout.wm_fragment_invited_corporate_user_list

    /**
     * This cast throws if the root view is missing or has another type.
     */
    private val viewCasted get() = view as InvitedCorporateUserListView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to "", "", false and 0.
        val sesstionKey = arguments?.getString(InviteUserActivity.ARG_WEWORK_SESSION_KEY) ?: ""
        val openUserId = arguments?.getString(InviteUserActivity.ARG_WEWORK_OPEN_USER_ID) ?: ""
        val canEdit = arguments?.getBoolean(InviteUserActivity.ARG_WEWORK_CAN_EDIT) ?: false
        val pageType = arguments?.getInt(InviteUserActivity.ARG_INVITE_PAGE_TYPE) ?: 0
        viewCasted.init(this, pageType, sesstionKey, openUserId, canEdit)
    }

    override fun onInvitedUserItemsUpdate() {
        viewCasted.update()
    }

    override fun getInviteImportType(): Int {
        // This value becomes the import type in the `InviteeItemsEditEvent` that the activity
        // posts.
        return 2
    }
}
