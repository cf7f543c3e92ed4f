/*
 * Single sign-on policy: it forwards the caller's map as the login bundle, or an empty bundle when
 * the map is null. It skips both install and version checks, so doCheck always returns true.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.SSOAuthParam
import com.tencent.wemeet.sdk.base.BaseActivity

internal class AuthPolicySSO(val param: Variant.Map?): AuthPolicy<SSOAuthParam>("SSO")
{
    override fun castAuthParam(param: AuthParam) = param as? SSOAuthParam

    override fun createLoginArgs(ctx: Context) = (param?.toBundle() ?: Bundle())

    override fun checkAppInstalled(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean = true
    override fun checkAppVersion(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean = true
}
