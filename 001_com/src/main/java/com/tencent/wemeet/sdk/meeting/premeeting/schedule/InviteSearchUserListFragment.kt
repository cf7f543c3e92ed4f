/*
 * Provides the invite fragment for searching users. It gives the base class its layout and an
 * import type of 1, and passes updates to invited users on to its view. Once the view is created,
 * it hands the view a reference to this fragment and opens the soft keyboard on the search field.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.KeyboardUtil

class InviteSearchUserListFragment : InviteUserFragmentBase() {

    companion object {
        const val TAG = "InviteSearchUserListFragment"
        const val SCROLL_MIN = 30

        const val VIEW_STATE_LATEST_EMPTY = 1
        const val VIEW_STATE_LATEST = 2
        const val VIEW_STATE_SEARCH_BEGIN = 3
        const val VIEW_STATE_SEARCH_NO_RESULT_EMPTY = 4
        const val VIEW_STATE_SEARCH = 5
    }

    override fun onInvitedUserItemsUpdate() {
        viewCasted.updateInvitedUserItems()
    }

    override fun getInviteImportType(): Int {
        return 1
    }

    override val layoutId: Int
        get() = R.layout.wm_fragment_search_invite_user

    /**
     * The root view is cast on every access. The cast fails if the view is null or is not an
     * InviteSearchUserListView, so use this only while the view exists.
     */
    private val viewCasted: InviteSearchUserListView
        get() = view as InviteSearchUserListView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCasted.setFragmentRef(this)
        val etSearch: EditText = view.findViewById(R.id.etSearch)
        KeyboardUtil.showSoftInput(etSearch)
    }

}
