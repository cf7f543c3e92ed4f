/*
 * Adds contact picking to WW login. Its success callback is optional and defaults to null.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.sdk.auth.impl.PickWeWorkContactCallback
import com.tencent.wemeet.sdk.auth.model.OAuth2Param

interface ICallChainWeWork: ICallChainLogin<OAuth2Param>
{
    fun pickContacts(sessionKey: String, openUserId: String, selectedOpenIds: ArrayList<String>, pickCallback: PickWeWorkContactCallback, successCallback: ((OAuth2Param) -> Unit)? = null)
}
