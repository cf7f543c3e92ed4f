/*
 * Hosts the send-invitation screen: it supplies the layout resource and status bar settings
 * (transparent, white text, not a white bar), and sets the status bar color in the base activity's
 * pre-onCreate hook.
 */
package com.tencent.wemeet.sdk.meeting.call

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SendInvitationActivity : BaseActivity() {

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        super.beforeSuperOnCreate(savedInstanceState)
        setStatusBarColor(R.color.wm_send_invitation_bg)
    }

    override fun getLayoutId() = R.layout.wm_activity_send_invitation

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isStatusBarWhiteText(): Boolean {
        return true
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }
}
