/*
 * Resumes a suspended caller with the ordinary team's member id list when the observed result
 * triple arrives, so a callback result becomes a suspend return value.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * ====================================================================
 * 普通群成员 ID 列表 Observer —— 将异步结果桥接进挂起函数
 *
 * 错误语义同 [TeamCorpMembersByRoleObserver]：失败时返回 null。
 * ====================================================================
 */
internal class TeamMemberIdListObserver(
    private val continuation: CancellableContinuation<List<Long>?>,
) : Observer<Triple<Int?, String?, List<Long>?>> {
    override fun onChanged(value: Triple<Int?, String?, List<Long>?>) {
        // Success is first == 0 and returns third as it is. Every other code resumes with null,
        // and the message in second is not used.
        continuation.resume(
            if (value.first == 0) {
                value.third
            } else {
                null
            },
        )
    }
}
