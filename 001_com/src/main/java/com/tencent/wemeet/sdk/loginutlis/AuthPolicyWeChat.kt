/*
 * WeChat login policy: it casts results to OAuth2Param, supplies a not-installed message and skips
 * the version check, so doCheck fails only when the app is missing.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.base.BaseActivity

internal class AuthPolicyWeChat: AuthPolicy<OAuth2Param>("WX")
{
    override fun castAuthParam(param: AuthParam) = param as? OAuth2Param

    override val appNotInstalledString: Int get() = R.string.wm_wechat_not_installed

    override fun checkAppVersion(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean  = true
}
