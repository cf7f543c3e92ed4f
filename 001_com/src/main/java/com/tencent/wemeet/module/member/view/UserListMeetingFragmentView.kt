/*
 * Shows the in-meeting member list panel and takes its updates from a stateful view model, whose
 * annotated properties call the methods below. One update sets the lock-state label, one steps the
 * chat-mode setting view back, and one closes the record-setting view. The close goes through the
 * FragmentController given to initPanel, so initPanel must run before that event arrives. As a
 * search-list builder, the view also supplies the result-list layout and links each result list to
 * this panel's member menu dialog.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView

@WemeetModule(name = "member")
class UserListMeetingFragmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    InMeetingSearchResultView.SearchListViewBuilder {

    /**
     * initList casts the list built from this layout to InMeetingUserSearchResultListView, so the
     * layout must produce that type or the cast throws.
     */
    override fun getSearchListlayoutId(): Int = R.layout.wm_member_search_result_list

    /**
     * Stays null until initPanel runs; close events that arrive earlier are dropped by the safe
     * call.
     */
    private var fragmentController : FragmentController? = null

    interface FragmentController{
        fun onRecordSettingViewClose()
    }
    fun initPanel(fragment: FragmentController) {
        fragmentController = fragment
    }

    @VMProperty(name = 250502)
    fun updateLockState(locked: Boolean) {
        // Unlocked sets an empty string rather than leaving old text, so the label never shows a
        // lock that has ended.
        findViewById<TextView>(R.id.lockStateDes).text =
            if (locked) context.getString(R.string.wm_tv_meeting_lock_short_des) else ""
    }

    @VMProperty(name = 250504)
    fun onRecordSettingViewBack(value: Boolean) {
        // The value is not read: every update calls showPre(0) on the chat-mode setting view.
        findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode).showPre(0)
    }

    @VMProperty(name = 250505)
    fun onRecordSettingViewClose(value: Boolean) {
        // The value is ignored, and in landscape the close event is dropped.
        if (isPortrait) fragmentController?.onRecordSettingViewClose()
    }

    override fun initList(list: SearchListView) {
        // The dialog is looked up in this panel's own hierarchy, so every search list shares the
        // one menu dialog.
        val memberMenuDialog = findViewById<InMeetingMemberMenuDialogView>(R.id.memberMenuDialog)
        (list as InMeetingUserSearchResultListView).setMemberMenuDialogView(memberMenuDialog)
    }

    override val viewModelType: Int
        get() = 8
}
