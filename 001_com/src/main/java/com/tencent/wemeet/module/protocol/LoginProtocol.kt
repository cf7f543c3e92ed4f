/*
 * String constants kept together: the single AuthParam entry holds its broadcast action in ACTION,
 * plus three key strings.
 */
package com.tencent.wemeet.module.protocol

class LoginProtocol {
    enum class AuthParam(val ACTION: String) {
        BROADCAST("com.tencent.wemeet.sdk.meeting.premeeting.guestguide.GuestGuideActivity.AuthParamBroadcastReceiver")
    }

    companion object {
        const val LAWFUL_TYPE = "lawful_type"
        const val SSO_AUTH_CODE = "sso_auth_code"
        const val SSO_NEED_CHECK_LAWFUL = "need_check_lawful"
    }

}
