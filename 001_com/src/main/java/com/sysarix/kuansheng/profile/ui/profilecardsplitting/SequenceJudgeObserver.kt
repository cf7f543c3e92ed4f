/*
 * Turns an observed sequence string into the result of a suspended coroutine, resuming it with
 * whether that string contains the current user's sequence from IUserService.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SequenceJudgeObserver<T>(
    private val iUserService: IUserService?,
    private val continuation: Continuation<Boolean>
) : Observer<String> {
    override fun onChanged(sequence: String?) {
        // False when either string is null or empty; e.g. observed "a,b" with user sequence "b"
        // gives true.
        val isSequence = if (StringUtils.isNullOrEmpty(sequence) || StringUtils.isNullOrEmpty(
                iUserService?.sequence
            )
        ) {
            false
        } else {
            sequence?.contains(iUserService?.sequence!!)!!
        }
        KyLog.i(*arrayOf("ProfileCardFragment", "initP2PVip judgeSequence isSequence:$isSequence", true))
        // A Continuation can be resumed only once, so this observer must get a single value or be
        // removed after the first.
        continuation.resume(isSequence)
    }
}
