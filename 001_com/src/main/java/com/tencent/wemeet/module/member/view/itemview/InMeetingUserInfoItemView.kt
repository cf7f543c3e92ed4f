/*
 * Renders a plain member row by passing view-model user maps to the base class's updateUserInfo.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserInfoItemView

@WemeetModule(name = "member")
class InMeetingUserInfoItemView(ctx: Context, attrs: AttributeSet) :
    BaseUserInfoItemView(ctx, attrs), InMeetingMemberItemView {
    override var userInfo: Variant.Map? = null

    /**
     * Hook from BaseUserInfoItemView; reports the organisation-tips display to the view model as
     * action 3.
     */
    override fun onOrgTipsShow() {
        getViewModel().handle(3)
    }

    override fun onReceiveUserInfo(item: Variant.Map) {
        updateUserInfo(item)
    }

    // This item type shows no user actions.
    override fun onReceiveUserActionChanged(items: Variant.List) {}
}
