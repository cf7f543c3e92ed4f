/*
 * Shows the in-meeting participant list as a bottom-sheet dialog. Most list, search and
 * waiting-room work is handed to the embedded UserListMemberView. A ViewSwitcher holds two panels:
 * the list first, and a second container that shows either the chat-mode settings or a sub-search
 * view, with slide animations for each direction. EventBus events, registered from onCreate to
 * onDestroy and delivered on the main thread, update the settings button, the search-result
 * section headers and the member count, and open the sub-search panel. The companion show/dismiss
 * pair uses one fragment tag, so at most one instance is added per fragment manager.
 */
package com.tencent.wemeet.module.member.view

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.waitingroom.WaitingMemberMenuDialogView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.event.GotoSubSearchEvent
import com.tencent.wemeet.sdk.event.HostControlPanelHiddenEvent
import com.tencent.wemeet.sdk.event.OpenWaitingRoomEvent
import com.tencent.wemeet.sdk.event.ShowSearchInput
import com.tencent.wemeet.sdk.event.UserListMemberContactsClickEvent
import com.tencent.wemeet.sdk.event.UserListMemberUpdateEvent
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.IBackPressHandler
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as back-press handler, panel controller for UserListMeetingFragmentView, and waiting-room
 * tab click listener. It forwards clicks and menu wiring to UserListMemberView and keeps the
 * ViewSwitcher panel in step.
 */
class UserListMeetingFragment : StatBottomSheetFragment(), IBackPressHandler,
    UserListMeetingFragmentView.FragmentController,
    WaitingRoomTabView.OnWaitingMemberClickListener {

    private var mLock = false
    /**
     * Kept as a field so a value received by openWaitingRoomEvent before the view exists is still
     * applied in onViewCreated.
     */
    private var mNeedSection: Boolean = false
    private var mUserSearch: SearchInputView? = null
    private var mUserListMeetingSetting: ImageView? = null
    private var mUserListMemeberView: UserListMemberView? = null
    private var mUserListView: InMeetingUserListView? = null
    /**
     * The view model of mUserListMemeberView; the settings button and contacts-invite event pass
     * command codes to its handle method.
     */
    private var mViewModelUserListControl: StatefulViewModel? = null
    private var mMemberMenuDialog: InMeetingMemberMenuDialogView? = null
    private var mWaitingMemberMenuDialog: WaitingMemberMenuDialogView? = null
    /**
     * The four slide animations are loaded once in onViewCreated and reused by the forward and
     * backward panel switches.
     */
    private var mAnimationRightIn: Animation? = null
    private var mAnimationLeftOut: Animation? = null
    private var mAnimationLeftIn: Animation? = null
    private var mAnimationRightOut: Animation? = null


    override fun getDialogStatView(): DialogStatView? {
        return view?.findViewById(R.id.dialogStat)
    }

    override fun getLayoutId(): Int = R.layout.wm_fragment_user_list_meeting

    override fun getDismissEventId(): Int = 2

    override fun onDialogFragmentShow() {
        super.onDialogFragmentShow()
        mUserListMemeberView?.onDialogFragmentShow()
    }

    override fun onRecordSettingViewClose() {
        dismissWithCloseButton()
    }

    override fun isTopBarIndicatorVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUserSearch = view.findViewById(R.id.userSearchBar)
        mUserListMemeberView = view.findViewById(R.id.userListViewContainer)
        // Depends on mUserListMemeberView having just been looked up; if the layout lacks it, the
        // view model stays null and every handle call is skipped.
        mViewModelUserListControl = mUserListMemeberView?.getViewModel()
        mUserListMeetingSetting = view.findViewById(R.id.userListMeetingSetting)
        // Hides the keyboard first so it does not stay open over the settings panel, then notifies
        // the view model and slides to the chat-mode settings.
        mUserListMeetingSetting?.setOnClickListener {
            KeyboardUtil.hideSoftInput(it)
            mViewModelUserListControl?.handle(1115)
            animTurnNextToChatSet()
        }
        view.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)
            .setCallBack(object : UserChatModeSettingView.Callback {
                override fun onBack() {
                    animTurnPre()
                }
            })

        view.findViewById<SubSearchView>(R.id.seachSubView)?.setCallBack(object :
            SubSearchView.Callback {
            // Copies the edited key back to the main search bar before switching back, then gives
            // that bar focus so typing can continue there.
            override fun onBack(newSearchKey: String) {
                mUserListMemeberView?.binding?.userSearchBar?.updateSearchKey(newSearchKey)
                animTurnPre()
                mUserListMemeberView?.binding?.userSearchBar?.requestSearchFocus()
            }

            override fun onSubSearchKey(newSearchKey: String) {
                mUserListMemeberView?.binding?.userSearchBar?.updateSearchKey(newSearchKey)
            }

            // Clears the search in the member view first, then returns to the list panel.
            override fun cancel() {
                mUserListMemeberView?.handleCancelSearch()
                animTurnPre()
            }

            override fun waitingRoomClick(item: Variant.Map) {
                mUserListMemeberView?.handleWaitingMemberClick(item)
            }

            override fun waitingRoomAllow(item: Variant.Map) {
                mUserListMemeberView?.handleWaitingRoomAllow(item)
            }

            override fun waitingRoomRemove(item: Variant.Map) {
                mUserListMemeberView?.handleWaitingRoomRemove(item)
            }

        })

        mMemberMenuDialog = view.findViewById(R.id.memberMenuDialog)
        mWaitingMemberMenuDialog = view.findViewById(R.id.waitingMemberMenuDialog)
        // Both menu dialogs are passed in together so the member view can open them; onDismiss
        // closes the same two instances.
        mUserListMemeberView?.setMemberMenuDialogView(
            mMemberMenuDialog,
            mWaitingMemberMenuDialog
        )

        // The control-button strip is 69dp tall in landscape and 94dp in any other orientation.
        val dp =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 69.dp
            else 94.dp
        view.findViewById<FrameLayout>(R.id.controlButtonsFrame)?.layoutParams?.height = dp
        val inMeetingSearchResultView = view.findViewById<InMeetingSearchResultView>(R.id.searchResult)
        // mNeedSection is applied here and again whenever an OpenWaitingRoomEvent arrives.
        inMeetingSearchResultView?.setNeedSectionHeader(mNeedSection)
        mAnimationLeftIn = AnimationUtils.loadAnimation(activity, R.anim.wm_chat_setting_slide_in_from_left)
        mAnimationRightIn = AnimationUtils.loadAnimation(activity, R.anim.wm_chat_setting_slide_in_from_right)
        mAnimationLeftOut = AnimationUtils.loadAnimation(activity, R.anim.wm_chat_setting_slide_out_to_left)
        mAnimationRightOut = AnimationUtils.loadAnimation(activity, R.anim.wm_chat_setting_slide_out_to_right)
        // Opens the tab given in the fragment arguments; with no arguments, initTab falls back to
        // TAB_IN_MEETING (0).
        mUserListMemeberView?.pagerScrollTo(initTab)
        LoggerHolder.d(LogTag.DEFAULT, "onViewCreated")
        // On API levels below Lollipop, both the activity window and the dialog window are set to
        // SOFT_INPUT_ADJUST_NOTHING, so the keyboard does not resize or pan them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        view.findViewById<WaitingRoomTabView>(R.id.waitingRoomTab).setWaitingMemberClickListener(this@UserListMeetingFragment)
        view.findViewById<UserListMeetingFragmentView>(R.id.userListMeetingFragView)
            ?.initPanel(this)
        initTitleBarCloseListeners()
    }


    /**
     * Applies the close-button state for the current orientation; onConfigurationChanged calls it
     * again after rotation. In portrait the close icons are shown and dismiss the sheet. Otherwise
     * they are GONE and their click listener is set to null, which also removes a listener from an
     * earlier portrait layout.
     */
    private fun initTitleBarCloseListeners() {
        val visible = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE
        else View.GONE
        val onClickListener = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> View.OnClickListener {
                dismissWithCloseButton()
            }
            else -> null
        }
        view?.findViewById<ImageView>(R.id.userListClose)?.run {
            this.visibility = visible
            this.setOnClickListener(onClickListener)
        }
        view?.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)
            ?.setCloseListener(visible, onClickListener)
    }


    /**
     * Uses the shared second panel: the chat-mode view is made visible and the sub-search view
     * hidden before showNext, so the slide reveals only the settings.
     */
    fun animTurnNextToChatSet() {
        view?.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)?.visibility =
            View.VISIBLE
        view?.findViewById<SubSearchView>(R.id.seachSubView)?.visibility =
            View.GONE
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.outAnimation = mAnimationLeftOut
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.inAnimation = mAnimationRightIn
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.showNext()
    }

    /**
     * Passes the main search bar's current word, or an empty string if the bar is missing, to the
     * sub-search view, then makes it the visible child of the second panel and slides it in from
     * the right.
     */
    fun animTurnNextToSubSearch(inMeeting: Boolean) {
        view?.findViewById<SubSearchView>(R.id.seachSubView)
            ?.setArguments(inMeeting, view?.findViewById<SearchInputView>(R.id.userSearchBar)?.getSearchWord() ?: "")
        view?.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)?.visibility =
            View.GONE
        view?.findViewById<SubSearchView>(R.id.seachSubView)?.visibility =
            View.VISIBLE
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.outAnimation = mAnimationLeftOut
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.inAnimation = mAnimationRightIn
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.showNext()
    }

    /**
     * Reverses the forward animations, sliding the current panel out to the right and the previous
     * one in from the left. It goes back from either second-panel view.
     */
    fun animTurnPre() {
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.outAnimation = mAnimationRightOut
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.inAnimation = mAnimationLeftIn
        view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.showPrevious()
    }

    /**
     * Goes back only when the second panel is on screen and its chat-mode settings view is
     * visible, so an open sub-search stays where it is when host controls are hidden.
     */
    private fun animTurnHideSettings() {
        val viewSwitcher: ViewSwitcher? = view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)
        val root2: ConstraintLayout? = view?.findViewById<ConstraintLayout>(R.id.nextPanelContainer)
        val userListMeetingUserChatMode =
            view?.findViewById<UserChatModeSettingView>(R.id.userListMeetingUserChatMode)
        if (root2 != null && viewSwitcher?.currentView === root2 && userListMeetingUserChatMode?.visible == true) animTurnPre()
    }

    private val initTab: Int
        get() = arguments?.getInt(ARG_TAB, TAB_IN_MEETING) ?: TAB_IN_MEETING

    companion object {
        const val TAB_IN_MEETING = 0
        const val TAB_WAITING_ROOM = 1
        private const val ARG_TAB = "arg_tab"
        private const val FRAGMENT_TAG = "dialog_meeting_users"

        /**
         * Returns true only when a new fragment was added. If a fragment with FRAGMENT_TAG exists
         * and has a dialog, nothing is added; the dialog is shown again if hidden, and false is
         * returned.
         */
        fun show(
            host: BaseBottomSheetFragment.Host,
            tab: Int,
            params: Bundle? = null
        ): Boolean {
            val fragmentManager = host.castActivity().supportFragmentManager
            val canShowStatView =
                (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment)?.dialog == null
            if (canShowStatView) {
                (host.castActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide()
                val currentFragment = UserListMeetingFragment()
                val bundle = Bundle()
                bundle.putInt(ARG_TAB, tab)
                if (params != null) {
                    // Added after the tab, so a params bundle with its own "arg_tab" entry
                    // overrides the tab argument, e.g. tab 0 with params arg_tab=1 opens the
                    // waiting room tab.
                    bundle.putAll(params)
                }
                currentFragment.arguments = bundle
                // Commits at once and allows state loss, so the fragment is added even if the
                // activity's state has already been saved.
                fragmentManager.beginTransaction()
                    .add(currentFragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss()
            } else {
                var statView =
                    (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment)?.dialog
                if (statView?.isShowing == false) {
                    statView?.show()
                }
            }
            return canShowStatView
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }

    /**
     * Returns a helper only when the fragment's root view is itself a UserListMemberView;
     * otherwise the save, restore, visibility and back-press hooks below do nothing.
     */
    private fun getSearchStateHelper(): SearchStateHelper? =
        when (val view = view) {
            is UserListMemberView -> view.getSearchStateHelper()
            else -> null
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getSearchStateHelper()?.apply {
            onSaveInstanceState(outState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means a fresh creation, with no search state to restore.
        if (savedInstanceState == null) {
            return
        }
        getSearchStateHelper()?.apply {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Only becoming invisible is reported to the helper; becoming visible needs no call here.
        if (!userVisibleHint) {
            getSearchStateHelper()?.onFragmentInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            getSearchStateHelper()?.onFragmentInvisible()
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false when there is no helper, leaving back-press handling to the caller.
        return getSearchStateHelper()?.onBackPressed() ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, so events can arrive while the view is null;
        // the handlers use view?. and nullable fields for that reason.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Outside touches are intercepted only while the soft keyboard is showing. activity!!
        // throws if the fragment is detached when this runs.
        setTouchOutsizeInterceptListener(object : BottomSheetDialog.TouchOutsizeInterceptListener {
            override fun shouldTouchOutsizeIntercept(): Boolean {
                return KeyboardUtil.isSoftInputVisible(activity!!)
            }

            override fun onTouchOutsizeInterceptCallback() {
                mUserSearch?.hideSoftKeyBoard()
                // Child 1 is the second panel, either sub-search or chat settings. Any outside tap
                // cancels the search, and from child 1 it also slides back to the list.
                when (view?.findViewById<ViewSwitcher>(R.id.viewSwitcher)?.displayedChild) {
                    1 -> {
                        mUserListMemeberView?.handleCancelSearch()
                        animTurnPre()
                    }
                    else -> {
                        mUserListMemeberView?.handleCancelSearch()
                    }
                }

            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        LoggerHolder.i(LogTag.DEFAULT, "Fragment onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        initTitleBarCloseListeners()
    }

    private var schemeRouterAction: Int = -1

    override fun onResume() {
        super.onResume()
        // Reads the launch intent's action each time the fragment resumes; the value 5 asks the
        // user list to scroll to position 0. Only the field is reset afterwards, not the intent
        // extra.
        schemeRouterAction = activity?.intent?.getIntExtra("scheme_router_action", -1) ?: -1
        if (schemeRouterAction == 5) {
            mUserListView?.scrollToPosition(0)
            schemeRouterAction = -1
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closes both member menu dialogs along with the sheet so neither stays open after it is
        // gone.
        super.onDismiss(dialog)
        mMemberMenuDialog?.dismiss()
        mWaitingMemberMenuDialog?.dismiss()
    }

    private var mMemberCount: Int = 0

    /**
     * 更新参会人员数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserListMemberUpdateEvent(e: UserListMemberUpdateEvent) {
        // Only events with type 0 update the stored participant count; all other types are
        // ignored.
        if (e.type == 0) {
            LoggerHolder.i(LogTag.DEFAULT, "UserListMemberUpdateEvent: ${e.count}")
            mMemberCount = e.count
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostControlPanelHiddenEvent(e: HostControlPanelHiddenEvent) {
        // Any visibility value other than VISIBLE hides the settings button and backs out of the
        // chat-mode settings panel if it is showing.
        if (e.visibility == View.VISIBLE) {
            mUserListMeetingSetting?.visibility = View.VISIBLE
        } else {
            mUserListMeetingSetting?.visibility = View.GONE
            animTurnHideSettings()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotoSubSearchEvent(e: GotoSubSearchEvent) {
        LoggerHolder.d(LogTag.DEFAULT, "gotoSubSearchEvent: $e")
        animTurnNextToSubSearch(e.inMeeting)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openWaitingRoomEvent(e: OpenWaitingRoomEvent) {
        LoggerHolder.d(LogTag.DEFAULT, "openWaitingRoomEvent: $e")
        // The flag is stored first, so a search-result view created later picks it up in
        // onViewCreated as well as the current one.
        mNeedSection = e.openWaitingRoom
        view?.findViewById<InMeetingSearchResultView>(R.id.searchResult)?.setNeedSectionHeader(mNeedSection)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSearchInput(e: ShowSearchInput) {
        LoggerHolder.d(LogTag.DEFAULT, "showSearchInput: $e")
        // Shows the search bar and opens the keyboard on it, then hides the contacts-invite entry
        // while searching.
        mUserSearch?.let {
            it.visibility = View.VISIBLE
            it.showSoftKeyBoard()
        }
        mUserListMemeberView?.updateContactsInviteVisible(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactsInviteClick(e: UserListMemberContactsClickEvent) {
        mUserListMemeberView?.getViewModel()?.handle(1126)
    }

    /**
     * A waiting-room tab click goes to the same member-view handler as the sub-search view's
     * waitingRoomClick callback.
     */
    override fun onWaitingMemberClick(item: Variant.Map) {
        mUserListMemeberView?.handleWaitingMemberClick(item)
    }
}
