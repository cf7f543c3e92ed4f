/*
 * Contract for a controller that receives AuthParam login results and decides whether to run an
 * action with an activity.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.sdk.auth.AuthCallback
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.base.BaseActivity

internal interface IAuthController: AuthCallback<AuthParam>
{
    fun checkAndRun(action: (BaseActivity) -> Unit)
}
