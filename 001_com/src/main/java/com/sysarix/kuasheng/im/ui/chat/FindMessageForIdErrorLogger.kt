/*
 * Shared error handler for message-id lookups that only logs the code and error text.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.log.KyLog

object FindMessageForIdErrorLogger : (Int, String?) -> Unit {
    override fun invoke(code: Int, error: String?) {
        KyLog.e("MessageViewModel", "findMessageId error $code-->$error")
    }
}
