/*
 * Lifecycle contract for a policy: init with a controller, check, receive success, then dispose,
 * plus its cancel message id.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.base.BaseActivity

internal interface IPolicyBase
{
    val cancelStringId: Int
    fun doInit(controller: IAuthController)
    fun doCheck(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean
    fun onSuccess(param: AuthParam?)
    fun doDispose()
}
