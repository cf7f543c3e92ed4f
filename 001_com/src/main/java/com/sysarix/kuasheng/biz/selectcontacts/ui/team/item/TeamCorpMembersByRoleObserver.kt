/*
 * Bridges an observed result into a suspended coroutine. When the result triple arrives, it
 * resumes the waiting continuation with the corp-role member id list.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * ====================================================================
 * 企业群某角色成员 Observer —— 将异步结果桥接进挂起函数
 *
 * `first == 0` 时取 `third` 中的成员 imUserId 列表；其余一律按 null 恢复。
 * ====================================================================
 */
internal class TeamCorpMembersByRoleObserver(
    private val continuation: CancellableContinuation<List<Long>?>,
) : Observer<Triple<Int?, String?, List<Long>?>> {
    override fun onChanged(value: Triple<Int?, String?, List<Long>?>) {
        // Only a first value of 0 counts as success and yields third, which may itself be null.
        // Any other code, including null, resumes with null.
        continuation.resume(
            if (value.first == 0) {
                value.third
            } else {
                null
            },
        )
    }
}
