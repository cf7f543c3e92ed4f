/*
 * Configures a CallBack<PersonDetailInfo> for profile card data by wiring its success, failure and
 * completion handlers.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.common.http.api.CallBack

internal class ProfileCardDataCallbackSetup(
    private val imUserId: Long,
    private val mode: ProfileCardViewMode,
    private val startReqTreeTime: Long
) : (CallBack<PersonDetailInfo>) -> Unit {

    /**
     * imUserId reaches only the success handler, and the startReqTreeTime passed in at
     * construction reaches only the completion handler.
     */
    override fun invoke(request: CallBack<PersonDetailInfo>) {
        request.onSuccess = GetProfileCardDataOnSuccess(imUserId, mode)
        request.onFailed = GetProfileCardDataOnFailed(mode)
        request.onComplete = GetProfileCardDataOpenTime(startReqTreeTime)
    }
}
