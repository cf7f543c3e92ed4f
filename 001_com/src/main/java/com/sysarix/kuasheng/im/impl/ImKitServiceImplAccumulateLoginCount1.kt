package com.sysarix.kuasheng.im.impl

import com.sysarix.kuasheng.im.utils.KvImUtils

/**
 * Read-modify-write without synchronization, so concurrent calls can lose an increment.
 */
private fun accumulateLoginCount() {
    KvImUtils.loginCount = KvImUtils.loginCount + 1
}
