/*
 * Resumes a coroutine with whether the current user's sequence appears in the chain code delivered
 * to this androidx Observer.
 */
package com.sysarix.kuansheng.profile.ui

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class JudgeSequenceObserver(private val iUserService: IUserService?, private val continuation: Continuation<Boolean>) :
    Observer<String> {

    override fun onChanged(chainCode: String) {
        val userSequence: String? = iUserService?.sequence
        val isSequence = if (!StringUtils.isNullOrEmpty(chainCode)
            && !StringUtils.isNullOrEmpty(userSequence)
        ) {
            // Example: chain code "A1B2" with sequence "B2" gives true. A null or empty value on
            // either side gives false without calling contains.
            chainCode.contains(userSequence!!)
        } else {
            false
        }
        KyLog.i("ProfileCardFragment", "initP2PVip judgeSequence isSequence:$isSequence", true)
        // A continuation may be resumed only once, so this observer must deliver at most one
        // value.
        continuation.resume(isSequence)
    }
}
