/*
 * Hosts one invitee-list fragment in a single container and holds the attendee list that the
 * fragments share. Callers start it through the companion, which packs the page kind, user type
 * and invited items into the Intent. On creation the activity adds the fragment named by the
 * "redirect" extra, then fills `invitedUserItems` from the passed items. Fragments read that list
 * and replace it through `requestUpdateFragments`, which refreshes every other fragment and posts
 * an `InviteeItemsEditEvent` on the default EventBus. Back presses go first to the topmost invitee
 * fragment, then to hiding the keyboard, and only then to normal back handling.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.core.content.ContextCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.event.InviteeItemsEditEvent
import com.tencent.wemeet.sdk.util.KeyboardUtil

import org.greenrobot.eventbus.EventBus

class InviteUserActivity : BaseActivity() {

    /**
     * Because the companion implements `InviteUserController`, callers get these launch methods as
     * `InviteUserActivity.startX(...)` with no instance.
     */
    companion object : InviteUserController {
        override fun startInviteeEditActivity(ctx: Context, user: Int, items: InviteItems) {
            startInviteeActivity(ctx, InviteUserActivity.PAGE_TYPE_EDIT, user, items)
        }

        override fun startInviteeSearchActivity(ctx: Context, user: Int, items: InviteItems) {
            startInviteeActivity(ctx, InviteUserActivity.PAGE_TYPE_SEARCH, user, items)
        }

        override fun startWeWorkEditActivity(
            ctx: Context,
            pageType: Int,
            user: Int,
            items: InviteItems,
            key: String,
            userId: String
        ) {
            startWeWorkActivity(ctx,pageType,user, items, key, userId, canEdit = true)
        }

        override fun startWeWorkViewActivity(ctx: Context, user: Int, items: InviteItems) {
            // The view page passes page type 0, null key and user id, and `canEdit = false`, so
            // the WeWork fragment later reads them as 0, "", "" and false.
            startWeWorkActivity(ctx, 0, user, items, null, null, canEdit = false)
        }

        private fun newIntent(ctx: Context, pageType: String, user: Int, items: InviteItems): Intent {
            val intent = Intent()
            intent.setClass(ctx, InviteUserActivity::class.java)
            intent.putExtra(ARG_REDIRECT_PAGE, pageType)
            intent.putExtra(ARG_USER_TYPE, user)
            // The cast chooses the Parcelable overload of `putExtra`, so `initArguments` can read
            // the items back with `getParcelable`.
            intent.putExtra(ARG_INVITED_USERS, items as Parcelable)
            return intent
        }

        private fun startInviteeActivity(ctx: Context, page: String, user: Int, items: InviteItems) {
            ContextCompat.startActivity(ctx, newIntent(ctx, page, user, items), null)
        }

        private fun startWeWorkActivity(
            ctx: Context,
            pageType: Int,
            user: Int,
            items: InviteItems,
            weworkSessionKey: String?,
            weworkOpenUserId: String?,
            canEdit: Boolean,
        ) {
            // The WeWork launch reuses the common extras with redirect "wework", then adds the
            // four WeWork extras that `InvitedCorporateUserListFragment` reads.
            val intent = newIntent(ctx, PAGE_TYPE_WEWORK, user, items)
            intent.putExtra(ARG_INVITE_PAGE_TYPE, pageType)
            intent.putExtra(ARG_WEWORK_SESSION_KEY, weworkSessionKey)
            intent.putExtra(ARG_WEWORK_OPEN_USER_ID, weworkOpenUserId)
            intent.putExtra(ARG_WEWORK_CAN_EDIT, canEdit)
            ContextCompat.startActivity(ctx, intent, null)
        }

        /***
         * 页面参数
         */
        const val PAGE_TYPE_EDIT = "edit"
        const val PAGE_TYPE_SEARCH = "search"
        const val PAGE_TYPE_WEWORK = "wework"
        const val ARG_INVITED_USERS = "invited_users"
        const val ARG_USER_TYPE = "user_type"
        const val ARG_REDIRECT_PAGE = "redirect"

        const val ARG_INVITE_PAGE_TYPE = "invite_page_type"

        const val ARG_WEWORK_SESSION_KEY = "WeWorkSessionKey"
        const val ARG_WEWORK_OPEN_USER_ID = "WeWorkOpenUserId"
        const val ARG_WEWORK_CAN_EDIT = "canEdit"
    }

    /**
     * Set only in `initArguments`, and only when invited items were passed; otherwise it stays 0.
     * It is sent to the search page and in every edit event.
     */
    private var invitedUserType: Int = 0

    /**
     * 当前参会人列表
     */
    val invitedUserItems = ArrayList<Variant.Map>()

    override fun getLayoutId(): Int = R.layout.wm_fits_system_window_fragment_container

    /**
     * The fragment is added before the arguments are read, so the attendee list is still empty at
     * the moment of that synchronous commit.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        initFragment()
        initArguments()
    }


    /**
     * 请求跳转联系人搜索页
     */
    fun navigateToSearchPage() {
        val intent = Intent().apply {
            putExtra(ARG_USER_TYPE, invitedUserType)
        }
        // Only the user type goes in the Intent; the search fragment gets the list itself from the
        // activity's shared `invitedUserItems`.
        navigateFragment(InviteSearchUserListFragment(), intent)
    }

    /**
     * 请求更新 Fragment 中的参会人列表数据
     *
     * @param list 新的参会人列表数据
     */
    fun requestUpdateFragments(
        list: List<Variant.Map>,
        requester: InviteUserFragmentBase
    ) {
        invitedUserItems.clear()
        invitedUserItems.addAll(list)
        supportFragmentManager.fragments.forEach {
            // The requester is skipped because it already holds the new list; fragments that are
            // not `InviteUserFragmentBase` are ignored by the safe cast.
            if (it != requester) (it as? InviteUserFragmentBase)?.onInvitedUserItemsUpdate()
        }
        // The event carries the requesting fragment's import type, for example 2 from the WeWork
        // fragment, along with the current user type and list.
        EventBus.getDefault().post(
            InviteeItemsEditEvent(
                requester.getInviteImportType(),
                invitedUserType,
                invitedUserItems
            )
        )
    }

    private fun initFragment() {
        // A missing extra or an unknown value returns here and adds no fragment, so the container
        // stays empty.
        val type = intent.extras?.getString(ARG_REDIRECT_PAGE) ?: return
        val fragment = when (type) {
            PAGE_TYPE_EDIT -> InvitedUserListFragment()
            PAGE_TYPE_SEARCH -> InviteSearchUserListFragment()
            PAGE_TYPE_WEWORK -> InvitedCorporateUserListFragment()
            else -> return
        }
        fragment.setNewIntent(intent)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
            .commitNowAllowingStateLoss()
    }

    private fun initArguments() {
        intent.extras?.let {
            // 读取上层传递的参会人列表
            val inviteItem = it.getParcelable<InviteItems>(ARG_INVITED_USERS) ?: return@let
            invitedUserItems.clear()
            // The container in the layout is expected to be an `InviteUserView`; the generic
            // lookup casts to that type.
            val view = findViewById<InviteUserView>(R.id.fragmentContainer)
            if (inviteItem.itemInNative) {
                // The items are read right after the query, so the list holds only what
                // `onInviteeItems` had stored by then.
                view.queryInviteeItems()
                invitedUserItems.addAll(view.getInviteeItems())
            } else {
                inviteItem.items?.asList()?.let {
                    // Entries without "app_uid" are dropped and the rest are copied, so later
                    // edits do not touch the caller's items.
                    invitedUserItems.addAll(InviteUserFragmentBase.sanitizeUserItems(it))
                }
            }
            // This is reached only when invited items were present, because `return@let` exits
            // earlier when they are missing.
            invitedUserType = it.getInt(ARG_USER_TYPE, 0)
        }
    }

    override fun onBackPressed() {
        // The most recently added invitee fragment gets the first chance to consume back.
        val receiver = supportFragmentManager.fragments
            .filterIsInstance<InviteUserFragmentBase>()
            .lastOrNull()

        // A null receiver and a receiver that returns false both fall through; `super` runs only
        // if `hideSoftInput` also returns false.
        if (receiver?.onBackPressed() != true) {
            if (!KeyboardUtil.hideSoftInput(this)) {
                super.onBackPressed()
            }
        }
    }

}
