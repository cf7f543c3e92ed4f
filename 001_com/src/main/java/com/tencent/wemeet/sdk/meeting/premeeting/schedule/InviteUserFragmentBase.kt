/*
 * Gives each invitee fragment the default wiring to its host: list reads, list updates, navigation
 * and back handling all go to `InviteUserActivity`. Subclasses supply only the refresh callback
 * and their import type.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseFragment

abstract class InviteUserFragmentBase : BaseFragment(), InviteUserFragmentController {
    /**
     * This is null when the fragment is detached, which makes every delegating method below do
     * nothing; a different host activity throws `ClassCastException`.
     */
    private val activityCasted get() = activity as InviteUserActivity?

    override fun getInviteUserType(): Int {
        // `!!` throws if the fragment has no arguments bundle.
        return arguments!!.getInt(InviteUserActivity.ARG_USER_TYPE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Refreshes once, as soon as the host exists, so the subclass shows the shared list
        // without waiting for an update.
        onInvitedUserItemsUpdate()
    }

    /**
     * 处理返回事件
     *
     * @return true 表示 Fragment 已消化该事件，后续事件不再处理
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun navigateBack() {
        activityCasted?.onBackPressed()
    }

    override fun navigateToSearchPage() {
        activityCasted?.navigateToSearchPage()
    }

    override fun getInvitedUserItems(): List<Variant.Map>? {
        return activityCasted?.invitedUserItems
    }

    override fun requestUpdateInvitedUserItems(list: List<Variant.Map>) {
        // The fragment passes itself so the activity does not call it back with its own change.
        activityCasted?.requestUpdateFragments(list, this)
    }

    /**
     * 当被邀请用户列表数据更新时回调
     */
    abstract fun onInvitedUserItemsUpdate()

    /**
     * 获取参会人导入的类型
     */
    abstract fun getInviteImportType(): Int

    companion object {
        /**
         * Keeps only maps that contain "app_uid" and copies each one. For example, [{app_uid:1},
         * {name:x}] gives a single copied map, and an empty input gives an empty list.
         */
        fun sanitizeUserItems(list: Variant.List): ArrayList<Variant.Map> {
            val result = ArrayList<Variant.Map>()
            for (variant in list) {
                val map = variant.asMap()
                if (map.has("app_uid")) {
                    result.add(map.copy())
                }
            }
            return result
        }
    }
}
