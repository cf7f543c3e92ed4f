/*
 * Renders one panelist row and reports events from it to the row's view model. User-info maps
 * arrive through the WebinarPanelistItem properties and end in updateUserInfo. The raise-hand
 * icon, the panelist menu and the org-tips event are each handled by their own override.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserInfoItemView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

@WemeetModule(name = "member")
class WebinarPanelistItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseUserInfoItemView(context, attrs, defStyleAttr), WebinarPanelistItem {

    override val viewModelType: Int = 12

    /**
     * Starts false, so the list holders skip showMenu for this row until something sets it true.
     */
    override var userItemClickable: Boolean = false

    override fun onReceiveUserInfo(item: Variant.Map) {
        updateUserInfo(item)
    }

    override fun handleHandsup(item: Variant.Map) {
        val ivRaise = findViewById<ImageView>(R.id.ivRaise)
        // The host check comes first, so a host's icon stays hidden even when is_raise_hand is
        // true.
        if (item.getBoolean("host")) {
            ivRaise.visibility = View.GONE
        } else if (item.getBoolean("is_raise_hand")) {
            ivRaise.visibility = View.VISIBLE
            ivRaise.setImageResource(R.drawable.wm_handup_tips_pic)
        } else {
            ivRaise.visibility = View.GONE
        }
    }

    override fun showMenu(controller: WebinarMembersController, index: Variant) {
        controller.showPanelistMenuDialog(index)
    }

    override fun onOrgTipsShow() {
        getViewModel<StatefulViewModel>().handle(
            650153
        )
    }
}
