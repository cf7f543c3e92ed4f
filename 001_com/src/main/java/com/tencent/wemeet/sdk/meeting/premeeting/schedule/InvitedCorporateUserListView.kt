/*
 * Hosts a searchable list of invited corporate users and sends every user action to a
 * StatefulViewModel as a numbered message, then redraws itself when the model pushes maps back
 * through its VMProperty methods. The owner must call init first, because the weak controller
 * reference, the edit flag and the contact-picker keys it stores are read by every later step.
 * Data flows from the controller's items through update() into the model, and comes back through
 * updateUserList as list, title, button and paging state. The view also keeps a list of selected
 * open ids, which the contact picker receives when more users are invited.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.impl.PickWeWorkContactCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.databinding.WmInvitedCorporateUserListViewBinding
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleCorporateInvitedListView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

@WemeetModule(name = "app")
class InvitedCorporateUserListView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener, ScheduleCorporateInvitedListView.IUserItemListener, PickWeWorkContactCallback {
    val binding: WmInvitedCorporateUserListViewBinding = WmInvitedCorporateUserListViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Held weakly, so every use goes through get() and simply does nothing once the controller is
     * gone.
     */
    private var mFragmentRef: WeakReference<InviteUserFragmentController>? = null
    private var mCanEdit = false
    private var mWeWorkSessionKey = ""
    private var mWeWorkOpenUserId = ""
    /**
     * Used as the page_type in update() and only replaced by init.
     */
    private var mInvitePageType = 2
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Uses the search field's own window token, so the keyboard is hidden only while that field is
     * attached.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }
    private fun initEmptyViewText() {
        // If no controller is attached yet, the empty tip keeps its layout text. Type 2 and any
        // unknown type both pick the member text.
        val type = mFragmentRef?.get()?.getInviteUserType() ?: return
        // user type 1 is the host
        val resId = when(type) {
            2 ->
                R.string.wm_no_invited_corporate_member
            1 ->
                R.string.wm_no_invited_corporate_host

            else ->
                R.string.wm_no_invited_corporate_member
        }
        binding.tvEmptyInviteListTip.setText(resId)
    }

    private fun initView() {
        initEmptyViewText()
        // mCanEdit must already be set by init, because the bottom buttons are shown or hidden
        // only here.
        binding.bottomContent.visibility = if(mCanEdit) View.VISIBLE else View.GONE
        binding.inviteListView.setUserItemListener(this)
        // Back first clears a non-empty search. Clearing fires the TextWatcher, which resets the
        // search state, so a second press with an empty field navigates back.
        binding.headerView.leftContainer.setOnClickListener {
            if(binding.etSearch.text.isEmpty()) {
                mFragmentRef?.get()?.navigateBack()
            } else {
                binding.etSearch.setText("")
                hideKeyboard()
            }
            ClickTracker.trackViewOnClick(it)
        }
        binding.btnDelete.setOnClickListener(this)
        binding.btnContinueInvite.setOnClickListener(this)
        binding.selectAll.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)

        // Message 4 goes out with first_focus each time the field gains focus; nothing is sent on
        // focus loss.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus->
            if(hasFocus) {
                getViewModel().handle(4, Variant.ofMap("first_focus" to true))
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {

            // Only the final text is forwarded, so every edit, including setText(""), sends one
            // search request.
            override fun afterTextChanged(s: Editable) {
                val key = s.toString()
                onSearchTextChanged(key)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * With invite_limited, the subtitle is shown and the middle title is filled from the count
     * keys. Without it, the subtitle is hidden and the title is set only if invite_title_count is
     * present, so a map lacking both leaves the old title.
     */
    private fun updateTitle(value: Variant.Map) {
        if(value.has("invite_limited")) {
            binding.headerView.tvMiddleSub.text = value.getString("invite_limited")
            binding.headerView.tvMiddleSub.setTextColor(value.getString("invite_limited_color").toColorOrDefault())
            binding.headerView.tvMiddleSub.visibility = View.VISIBLE
            binding.headerView.tvMiddle.text = value.getString("invite_title_count")
            binding.headerView.tvMiddle.setTextColor(value.getString("invite_title_count_color").toColorOrDefault())
        } else {
            binding.headerView.tvMiddleSub.visibility = View.GONE
        }
        if(value.has("invite_title_count")) {
            binding.headerView.tvMiddle.text = value.getString("invite_title_count")
            binding.headerView.tvMiddle.setTextColor(value.getString("invite_title_count_color").toColorOrDefault())
            binding.headerView.tvMiddle.visibility = View.VISIBLE
        }
    }

    private fun updateDeleteButton(value: Variant.Map) {
        binding.btnDelete.text = value.getString("delete_button_text")
        binding.btnDelete.isEnabled = value.getBoolean("delete_button_enable")
    }

    private fun updateContinueInviteButton(value: Variant.Map) {
        binding.btnContinueInvite.isEnabled = value.getBoolean("invite_button_enable")
        binding.btnContinueInvite.text = value.getString("invite_button_text")
    }

    private fun updateSelectAllButton(value: Variant.Map) {
        // 0: unchecked, 1: unchecked and disabled, 2: checked
        when(value.getInt("select_all_status")) {
            0 -> {
                binding.selectAll.isChecked = false
                binding.selectAll.isEnabled = true
            }
            1 -> {
                binding.selectAll.isChecked = false
                binding.selectAll.isEnabled = false
            }
            2 -> {
                binding.selectAll.isChecked = true
                binding.selectAll.isEnabled = true
            }
        }
    }

    private fun initEditMode() {
        // The list view takes 1 for editable and 0 for read-only. This is reapplied after each
        // list update.
        binding.inviteListView.setEditMode(if(mCanEdit) 1 else 0)
    }

    /**
     * mIsSearch decides which empty tip ensureInvitedListVisible shows, so it must be set before
     * the model answers with a new list.
     */
    private fun onSearchTextChanged(searchKey: String) {
        binding.btnClear.visibility = if(searchKey.isEmpty()) View.GONE else View.VISIBLE
        mIsSearch = searchKey.isNotEmpty()
        getViewModel().handle(4, Variant.ofMap("search_text" to searchKey))
    }

    /**
     * Does nothing if the controller is gone or returns null items. Otherwise it copies each item
     * into a Variant list and sends it as message 1 together with the user and page type.
     */
    fun update() {
        val controller = mFragmentRef?.get() ?: return
        val invitedUserItems = controller.getInvitedUserItems() ?: return
        val map = Variant.newMap()
        map.set("user_type", controller.getInviteUserType())
        map.set("page_type", mInvitePageType)
        val list = Variant.newList()
        for (item in invitedUserItems) {
            list.add(item)
        }
        map.set("invite_list_array", list)
        getViewModel().handle(1, map)
    }

    private fun onUserListUpdate(list: List<Variant.Map>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ScheduleInviteUserListView onUserListUpdate=${list.size}", null, "unknown_file", "unknown_method", 0)

        binding.inviteListView.notifyUserListSetChanged(list)
        // On an empty list the range 0..-1 is empty and the loop does not run.
        for(i in 0..(list.size - 1)) {
            if(list[i].has("selected_openid")) {
                // Entries are only added here, never cleared, so ids from earlier list updates stay
                // until a pick or updateUserOpenIdList replaces the list; an id is kept only once.
                val openId = list[i].getString("selected_openid")
                if(!mSelectedOpenIds.contains(openId)) {
                    mSelectedOpenIds.add(openId)
                }
            }
        }
        // The visibility update must follow the list change so the tips match the new size.
        ensureInvitedListVisible(list.size)
        initEditMode()
    }

    /**
     * For example, a size of 0 while searching hides the list and the empty tip and shows the
     * no-find tip, while a size of 0 without a search shows the empty tip instead.
     */
    private fun ensureInvitedListVisible(size: Int) {
        val isEmpty = size <= 0
        binding.inviteListView.visibility = if(isEmpty) View.GONE else View.VISIBLE
        if (mIsSearch) {
            binding.tvEmptyInviteListTip.visibility = View.GONE
            binding.tvNoFindNumber.visibility = if (isEmpty) View.VISIBLE else View.GONE
        } else {
            binding.tvEmptyInviteListTip.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.tvNoFindNumber.visibility = View.GONE
        }
    }

    /**
     * Single-item selection goes out as message 5 and deselection as message 6, carrying the item
     * map unchanged.
     */
    override fun onUserItemSelected(item: Variant.Map) {
        getViewModel().handle(5, item)
    }

    override fun onUserItemUnSelected(item: Variant.Map) {
        getViewModel().handle(6, item)
    }

    /**
     * Message 9 is sent before the picker opens. Failure sends message 10 with its code, cancel
     * sends it with CODE_CANCEL, and completion sends it with 0, so the model always receives one
     * 10 per attempt that reaches one of these callbacks.
     */
    private fun addInviteUser() {
        getViewModel().handle(9, Variant.ofMap())
        AuthController.withView(this)
            .onFailure {
                getViewModel().handle(10, Variant.ofInt(it))
            }.onCancel {
                getViewModel().handle(10, Variant.ofInt(AuthConstants.CODE_CANCEL))
            }.byWeWork().pickContacts(mWeWorkSessionKey, mWeWorkOpenUserId, mSelectedOpenIds, this) {
                getViewModel().handle(10, Variant.ofInt(0))
            }
    }

    private fun deleteUsers() {
        getViewModel().handle(2, Variant.newMap())
    }

    /**
     * A non-empty result replaces the selected ids with the picked ones and sends them as message
     * 3 with the ticket. An empty result only shows a toast for CODE_AUTH_EXPIRE and is otherwise
     * ignored.
     */
    override fun onCompleted(errorCode: Int, contactList: List<Pair<String, String>>, selectedTicket: String) {
        if(contactList.isNotEmpty()) {
            mSelectedOpenIds.clear()
            val list = Variant.newList()
            for(i in 0..(contactList.size - 1)) {
                val rst = Variant.ofMap("open_userid" to contactList[i].first, "name" to contactList[i].second)
                list.add(rst)
                mSelectedOpenIds.add(contactList[i].first)
            }
            val value = Variant.newMap()
            value.set("invite_list", list)
            value.set("selected_ticket", selectedTicket)
            getViewModel().handle(3, value) // picked WeWork contacts
        } else {
            if(errorCode == AuthConstants.CODE_AUTH_EXPIRE) {
                (getActivity() as BaseActivity).showToast(R.string.wm_auth_denied_by_user)
            }
        }
    }

    private var mIsSearch : Boolean = false
    private val mSelectedOpenIds = ArrayList<String>()


    /**
     * Fields are assigned before initView runs, because initView reads the controller reference
     * and mCanEdit.
     */
    fun init(fragment: InviteUserFragmentController, pageType: Int, key: String, useId: String, canEdit: Boolean) {
        mInvitePageType = pageType
        mWeWorkSessionKey = key
        mWeWorkOpenUserId = useId
        mCanEdit = canEdit
        mFragmentRef = WeakReference(fragment)
        initView()
    }

    @VMProperty(name = 560100)
    fun updateUserList(newValue: Variant.Map) {
        updateListState(newValue)
        val list: MutableList<Variant.Map> = InviteUserFragmentBase.sanitizeUserItems(newValue["invite_list_array"].asList())
        onUserListUpdate(list)
        updateTitle(newValue)
        updateDeleteButton(newValue)
        updateContinueInviteButton(newValue)
        updateSelectAllButton(newValue)
        if(newValue.has("commit_list_array")) {
            val cbCommitList = InviteUserFragmentBase.sanitizeUserItems(newValue["commit_list_array"].asList())
            mFragmentRef?.get()?.requestUpdateInvitedUserItems(cbCommitList)
        }
    }

    @VMProperty(name = 560101)
    fun updateUserOpenIdList(newValue: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "size = ${newValue.sizeDeprecated()}", null, "unknown_file", "unknown_method", 0)
        mSelectedOpenIds.clear()
        for(i in 0 until newValue.size) {
            mSelectedOpenIds.add(newValue[i].asString())
        }
    }
    /**
     * Each key is applied only when present, so a map without them leaves the list view's loading
     * state untouched.
     */
    fun updateListState(newValue: Variant.Map) {
        if(newValue.has("load_fail")) {
            val loadFail = newValue.getBoolean("load_fail")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InvitedListViewload_fail = $loadFail", null, "unknown_file", "unknown_method", 0)
            binding.inviteListView.onLoadFail(loadFail)
        }
        if(newValue.has("has_more")) {
            val hasMore = newValue.getBoolean("has_more")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InvitedListViewhasMore = $hasMore", null, "unknown_file", "unknown_method", 0)
            binding.inviteListView.setHasMore(hasMore)
        }
        if(newValue.has("load_more_text")) {
            val moreText = newValue.getString("load_more_text")
            binding.inviteListView.setMoreText(moreText)
        }
    }
    /**
     * Asks the model for the next page with message 14, passing the meeting id from
     * InviteUserController.
     */
    override fun onLoadMore() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InvitedListView onLoadMore meeting id = ${InviteUserController.meetingId}", null, "unknown_file", "unknown_method", 0)
        getViewModel().handle(14, Variant.ofInteger(InviteUserController.meetingId))
    }

    override val viewModelType: Int get() {
        return 100
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btnDelete -> {
                deleteUsers()
            }
            R.id.btnContinueInvite -> {
                addInviteUser()
            }
            R.id.btnClear -> {
                binding.etSearch.setText("")
                hideKeyboard()
            }
            R.id.selectAll -> {
                // The handler reads the checkbox state the click just produced: checked sends 7
                // and unchecked sends 8, both with an empty map.
                if (binding.selectAll.isChecked)
                    getViewModel().handle(7, Variant.newMap())
                else
                    getViewModel().handle(8, Variant.newMap())
            }
        }
        // Every click handled here is reported to ClickTracker, whichever branch ran, including
        // ids with no branch.
        ClickTracker.trackViewOnClick(v)
    }

    companion object {
        const val MSG_UPDATE_SEARCH_BAR = 1001
    }
}
