/*
 * Runs the invited-user screen for scheduling a meeting, showing either hosts or members. View
 * model property callbacks push the selected list and the pending-deletion list into two child
 * list views. A weakly held fragment controller stores the persisted invited items, supplies the
 * user type and handles navigation; every call through it does nothing once the reference is unset
 * or cleared. The mode field switches between browsing and removal editing, and each switch sends
 * the fragment's current items back to the view model as the starting selection. setFragmentRef
 * must be called after inflation finishes, because it uses the binding.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.databinding.WmFragmentInvitedUserListBinding
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInvitedListView
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

@WemeetModule(name = "app")
class InvitedUserListView : ConstraintLayout, MVVMView<StatefulViewModel>,
    View.OnClickListener {
    /**
     * Held weakly so this view does not keep the fragment alive; each read goes through get() and
     * skips the call on null.
     */
    private var fragmentRef: WeakReference<InviteUserFragmentController>? = null

    /**
     * 设置 fragment
     */
    fun setFragmentRef(fragment: InvitedUserListFragment) {
        fragmentRef = WeakReference(fragment)
        // The header title and the empty tip both depend on the user type, which can only be read
        // once the reference is set.
        updateHeaderView()
        initEmptyViewText()
    }

    override val viewModelType: Int
        get() = 25

    private var mode = 0 // 编辑状态 0:不可编辑 1:可编辑

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Assigned in onFinishInflate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmFragmentInvitedUserListBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the layout already inflated into this view rather than inflating a new one.
        binding = WmFragmentInvitedUserListBinding.bind(this)
        initHeaderView()
        initListeners()
    }

    private fun initHeaderView() {
        binding.headerView.setLeftImage(
            R.drawable.wm_back_normal,
            R.string.wm_abt_common_back
        )
    }

    @VMProperty(name = 560210)
    fun showContacts(newValue: Variant.Map) {
        // list是引用,copy一份返回
        val selectedContactList =
            InviteUserFragmentBase.sanitizeUserItems(
                newValue["select_contact_list"].asList()
                    .copy()
            )
        val deletingUserList =
            InviteUserFragmentBase.sanitizeUserItems(
                newValue["tmp_select_contact_list"].asList()
                    .copy()
            )

        // 非删除状态下需要持久化到 fragment 中
        if (mode == 0) {
            // In edit mode the selection is still tentative, so it is not persisted; the confirmed
            // list later arrives through showFinalContactList.
            fragmentRef?.get()?.requestUpdateInvitedUserItems(selectedContactList)
        }

        onUserListUpdate(selectedContactList)
        // Has no effect unless the delete list is visible, which is only the case in edit mode.
        onInvitingListUpdate(deletingUserList)
    }

    @VMProperty(name = 560204)
    fun showFinalContactList(newValue: Variant.List) {
        // Persists the confirmed list to the fragment before leaving edit mode, so the reseed done
        // by setEditMode(0) starts from the new items.
        val newUserItems = InviteUserFragmentBase.sanitizeUserItems(newValue)
        fragmentRef?.get()?.requestUpdateInvitedUserItems(newUserItems)

        // Cleared before it is hidden so that stale entries do not reappear the next time edit
        // mode opens.
        binding.rvDeleteMemberList.notifyUserListSetChanged(emptyList())
        setEditMode(0)
    }

    @VMProperty(name = 560205)
    fun routerResult(newValue: Variant.Map) {
        // A missing or unlisted scheme URL falls through with no action.
        when (newValue.getString("scheme_url")) {
            "wemeet://page/premeeting/schedule/add_invitee" -> {
                fragmentRef?.get()?.navigateToSearchPage()
            }
            "wemeet://page/premeeting/schedule/remove_invitee" -> {
                setEditMode(1)
            }
        }
    }

    private fun initListeners() {
        binding.btDelMember.setOnClickListener(this)
        binding.headerView.setRightClickListener(this)

        // The click is tracked even when the fragment is already gone and nothing navigates.
        binding.headerView.setLeftClickListener {
            fragmentRef?.get()?.navigateBack()
            ClickTracker.trackViewOnClick(it)
        }

        // Each callback forwards the tapped position to the view model under its own action code:
        // 2 for select, 3 for unselect and 7 for delete.
        binding.inviteListView.setUserItemListener(object :
            ScheduleInvitedListView.IUserItemListener {
            override fun onInvitedUserSelected(pos: Int) {
                val vm = this@InvitedUserListView.getViewModel()
                vm.handle(
                    2,
                    Variant.ofInt(pos)
                )
            }

            override fun onInvitedUserUnSelected(pos: Int) {
                val vm = this@InvitedUserListView.getViewModel()
                vm.handle(
                    3,
                    Variant.ofInt(pos)
                )
            }

            override fun onInvitedUserItemDeleted(pos: Int) {
                val vm = this@InvitedUserListView.getViewModel()
                vm.handle(
                    7,
                    Variant.ofInt(pos)
                )
            }
        })

        // Taps in the deletion list forward the position under action code 6.
        binding.rvDeleteMemberList.setUserItemListener(object :
            ScheduleInviteUserListView.IUserItemListener {
            override fun onSearchUserSelected(pos: Int) {
                val vm = this@InvitedUserListView.getViewModel()
                vm.handle(6, Variant.ofInt(pos))
            }
        })
    }

    /**
     * Copies the items into a fresh Variant list and sends them with an empty temporary list, so
     * the view model restarts with the current invitees selected and nothing pending. It returns
     * without sending if the fragment or user type is unavailable.
     */
    private fun initQueryContactViewModel(items: List<Variant.Map>) {
        val userType = fragmentRef?.get()?.getInviteUserType() ?: return
        val allContacts = Variant.newList()
        items.forEach {
            allContacts.add(it)
        }

        this.getViewModel().handle(
            8,
            Variant.ofMap(
                "user_type" to userType,
                "select_contact_type" to 1,
                "select_contact_list" to allContacts,
                "tmp_select_contact_list" to Variant.newList(),
                "meeting_id" to InviteUserController.meetingId
            )
        )
    }

    /**
     * 收到更新消息后委托给所有子View
     */
    private fun onUserListUpdate(items: List<Variant.Map>) {
        binding.inviteListView.notifyUserListSetChanged(items)
        // This also refreshes the header, but the header count comes from the fragment's stored
        // items, not from the items passed here.
        ensureInvitedListVisible(items.count())
    }

    /**
     * 收到更新消息后委托给所有子View
     */
    private fun onInvitingListUpdate(items: List<Variant.Map>) {
        // Deletion-list updates that arrive while browsing are dropped, so the button text and
        // list stay as they were.
        if (binding.rvDeleteMemberList.visibility != View.VISIBLE) {
            return
        }

        // 只有编辑态的删除成员列表更新才需要更新按钮文本
        binding.btDelMember.visibility = View.VISIBLE
        // For example, with three pending items the string is formatted with the argument 3.
        binding.btDelMember.text = binding.btDelMember.context.getString(
            R.string.wm_invite_del_button,
            items.count()
        )
        binding.rvDeleteMemberList.notifyUserListSetChanged(items)
    }

    private fun updateHeaderView() {
        val userType = fragmentRef?.get()?.getInviteUserType() ?: return
        // The more button is only clickable, and only shows its image, while browsing.
        val isEnableRightClick = mode == 0
        binding.headerView.setRightClickable(isEnableRightClick)
        binding.headerView.setRightImage(
            isEnableRightClick, R.drawable.wm_dot_more_normal
        )
        if (mode == 1) {
            // User types other than 1 and 2 leave the title unchanged in either mode.
            if (userType == 1) {
                binding.headerView.setMiddleText(R.string.wm_schedule_invitee_fragment_title_remove_invited_host)
            } else if (userType == 2) {
                binding.headerView.setMiddleText(R.string.wm_schedule_invitee_fragment_title_remove_invited_member)
            }
        } else if (mode == 0) {
            val userItemsCount = getInvitedUserCount()
            if (userType == 1) {
                binding.headerView.setMiddleText(
                    context.getString(
                        R.string.wm_schedule_invitee_fragment_title_invited_host,
                        userItemsCount
                    )
                )
            } else if (userType == 2) {
                binding.headerView.setMiddleText(
                    context.getString(
                        R.string.wm_schedule_invitee_fragment_title_invited_member,
                        userItemsCount
                    )
                )
            }
        }
    }

    private fun ensureInvitedListVisible(count: Int) {
        // A count of zero or less hides the list and shows the empty tip.
        val isEmpty = count <= 0
        binding.inviteListView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.tvEmptyInviteListTip.visibility = if (isEmpty) View.VISIBLE else View.GONE
        updateHeaderView()
    }

    /**
     * Returns 0 when the fragment is gone or returns no items.
     */
    private fun getInvitedUserCount() = fragmentRef?.get()?.getInvitedUserItems()?.count() ?: 0

    /**
     * 点击：添加/移除受邀用户/主持人
     */
    private fun showModifyInviteActionSheet() {
        val userType = fragmentRef?.get()?.getInviteUserType() ?: return

        // Any type other than 1 falls back to the member wording.
        val inviteStringId = when (userType) {
            1 -> {
                R.string.wm_schedule_invitee_fragment_menu_invite_host
            }
            2 -> {
                R.string.wm_schedule_invitee_fragment_menu_invite_member
            }
            else -> {
                R.string.wm_schedule_invitee_fragment_menu_invite_member
            }
        }
        val actionSheet = ActionSheetHolder.get(this)
        actionSheet?.run {
            addButton(inviteStringId, R.id.menu_invite)

            // The remove option is only offered when at least one user is invited.
            if (getInvitedUserCount() > 0) {
                addButton(R.string.wm_schedule_invitee_fragment_menu_remove, R.id.menu_remove)
            }

            addCancelButton(R.string.wm_cancel)
            setOnButtonClickListener { _, id, _ ->
                if (id == 0) {
                    this@InvitedUserListView.getViewModel()
                        .handle(10, Variant.ofInt(0))
                } else if (id == 1) {
                    this@InvitedUserListView.getViewModel()
                        .handle(10, Variant.ofInt(1))
                }
                dismissAnimated()
            }
            showAnimated()
        }
    }

    /**
     * 设置是否处于删除编辑状态
     * 编辑状态与非编辑状态不同 ui 不一样
     */
    private fun setEditMode(mode: Int) {
        // Assigned first because updateHeaderView reads mode.
        this.mode = mode
        binding.inviteListView.setEditMode(mode)
        // The deletion list and its button are shown only in mode 1.
        binding.rvDeleteMemberList.visibility = if (1 == mode) View.VISIBLE else View.GONE
        binding.btDelMember.visibility = if (1 == mode) View.VISIBLE else View.GONE

        updateHeaderView()

        // Reseeds the view model on every mode change, in both directions.
        fragmentRef?.get()?.getInvitedUserItems()?.let { initQueryContactViewModel(it) }
    }

    /**
     * 点击：确认删除
     */
    private fun confirmDelUsers() {
        // Sends action code 9 with no payload; the mode is not changed here.
        this.getViewModel().handle(
            9
        )
    }

    override fun onClick(v: View) {
        // Other view ids are only tracked.
        when (v.id) {
            R.id.rightContainer -> showModifyInviteActionSheet()
            R.id.btDelMember -> confirmDelUsers()
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun initEmptyViewText() {
        val userType = fragmentRef?.get()?.getInviteUserType() ?: return
        // Types other than 1 use the member empty text.
        val emptyTipId = when (userType) {
            1 -> R.string.wm_no_invited_hosts
            2 -> R.string.wm_no_invited_users
            else -> R.string.wm_no_invited_users
        }
        binding.tvEmptyInviteListTip.setText(emptyTipId)
    }

    /**
     * 页面重进.数据变更
     */
    fun updateInvitedUserItems() {
        // Refreshes visibility and the header count first, then reseeds the view model with the
        // same items.
        fragmentRef?.get()?.getInvitedUserItems()?.count()?.let {
            ensureInvitedListVisible(it)
        }

        fragmentRef?.get()?.getInvitedUserItems()?.let { initQueryContactViewModel(it) }
    }

    fun onBackPressed(): Boolean {
        // Returns true to consume the back press by leaving edit mode; false lets the caller
        // handle it.
        if (mode == 1) {
            setEditMode(0)

            return true
        }

        return false
    }
}
