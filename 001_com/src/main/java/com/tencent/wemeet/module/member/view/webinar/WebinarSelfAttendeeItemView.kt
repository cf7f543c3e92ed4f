/*
 * Renders the local user's own row in a webinar attendee list by extending the shared user-info
 * row and mixing in the WebinarPanelistItem defaults. View-model property callbacks arrive through
 * the VMProperty-annotated methods. Each one forwards either to the interface default or straight
 * to the base row's updateUserInfo. Taps open the self-attendee menu through the supplied
 * WebinarMembersController, not the panelist or attendee menus.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserInfoItemView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

@WemeetModule(name = "member")
class WebinarSelfAttendeeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseUserInfoItemView(
    context, attrs, defStyleAttr
), WebinarPanelistItem {

    override var userItemClickable: Boolean = false

    // VM
    override val viewModelType: Int = 19

    override fun handleHandsup(item: Variant.Map) {
        val ivRaise = findViewById<ImageView>(R.id.ivRaise)
        // The host check wins over the raise-hand flag, so a map with host true and is_raise_hand
        // true still hides the icon.
        if (item.getBoolean("host")) {
            ivRaise.visibility = GONE
        } else if (item.getBoolean("is_raise_hand")) {
            ivRaise.visibility = VISIBLE
            ivRaise.setImageResource(R.drawable.wm_handup_tips_pic)
        } else {
            ivRaise.visibility = GONE
        }
    }

    @VMProperty(name = 250404)
    override fun onClickableChanged(clickable: Boolean) = super<WebinarPanelistItem>.onClickableChanged(clickable)

    @VMProperty(name = 1010331)
    override fun onUserInfoChanged(item: Variant.Map) = super<WebinarPanelistItem>.onUserInfoChanged(item)

    @VMProperty(name = 648384)
    override fun updateMapUserInfo(item: Variant.Map) = super<WebinarPanelistItem>.updateMapUserInfo(item)

    /**
     * Received user info skips the interface default and goes straight to the base row's
     * updateUserInfo, the same path updateSelfMapUserInfo takes.
     */
    override fun onReceiveUserInfo(item: Variant.Map) = updateUserInfo(item)

    @VMProperty(name = 648384)
    fun updateSelfMapUserInfo(item: Variant.Map) {
        updateUserInfo(item)
    }

    /**
     * The fragment's controller ignores this index for the self menu and shows a fixed dialog from
     * its layout.
     */
    override fun showMenu(controller: WebinarMembersController, index: Variant) =
        controller.showSelfAttendeeMenuDialog(index)

    override fun onOrgTipsShow() {
        viewModel.handle(650153)
    }
}
