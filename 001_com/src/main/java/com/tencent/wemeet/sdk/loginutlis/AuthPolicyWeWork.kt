/*
 * Policy for the WW method that adds contact picking on top of login. login restores the base
 * cancel string, while pickContacts sets it to 0, so cancelStringId depends on which of them ran
 * last. Picking requires the processor to be a WWLoginProcessor. The policy passes itself as the
 * pick callback and forwards one completion to the caller's callback.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.auth.impl.PickWeWorkContactCallback
import com.tencent.wemeet.sdk.auth.impl.WWLoginProcessor
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class AuthPolicyWeWork: AuthPolicy<OAuth2Param>("WW"), ICallChainWeWork, PickWeWorkContactCallback
{
    override fun castAuthParam(param: AuthParam) = param as? OAuth2Param

    override val appNotInstalledString: Int get() = R.string.wm_gov_wework_not_installed
    override val appLowVersionString: Int get() = R.string.wm_login_wework_version_low

    // Stays 0 until login runs.
    private var overrideCancelStringId = 0
    override val cancelStringId get() = overrideCancelStringId

    private var pickContactsCallback: PickWeWorkContactCallback? = null

    override fun pickContacts(sessionKey: String, openUserId: String, selectedOpenIds: ArrayList<String>, pickCallback: PickWeWorkContactCallback, successCallback: ((OAuth2Param) -> Unit)?)
    {
        (loginProcessor as? WWLoginProcessor)?.also { processor ->
            overrideCancelStringId = 0
            checkAndRun {
                // The success callback is replaced only when one is given; otherwise a callback
                // stored by an earlier login stays in place.
                successCallback?.also(::setSuccessCallback)
                pickContactsCallback = pickCallback
                processor.pickContact(sessionKey, openUserId, selectedOpenIds, this)
            }
        } ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid wework processor for picking contacts", null, "unknown_file", "unknown_method", 0)
        }
    }

    override fun login(cb: (OAuth2Param) -> Unit)
    {
        overrideCancelStringId = super.cancelStringId
        super.login(cb)
    }

    override fun onCompleted(errorCode: Int, contactList: List<Pair<String, String>>, selectedTicket: String)
    {
        pickContactsCallback?.onCompleted(errorCode, contactList, selectedTicket)
        // Cleared after forwarding, so a later completion does not reach a stale callback.
        pickContactsCallback = null
    }

    override fun doDispose()
    {
        super.doDispose()
        pickContactsCallback = null
    }
}
