/*
 * SDK callback for an at-me message search: success wraps each result as ImMessage and sends the
 * list, tagged with fromType, to the view model's filterAtList; errors are only logged.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

class FindMessageFilterAtMeCallback(
    private val fromType: Int,
    private val viewModel: MessageViewModel
) : Callback<List<Message>> {

    override fun onError(code: Int, error: String?) {
        KyLog.et("MessageViewModel", "findMessageFilterAtMe  onError: $code $error")
    }

    override fun onSuccess(data: List<Message>?) {
        KyLog.et("MessageViewModel", "findMessageFilterAtMe onSuccess: $fromType $data")
        // A null result sends nothing; an empty list is still sent.
        data?.let {
            viewModel.filterAtList.sendValue(
                viewModel,
                Pair(fromType, data.map { ImMessage(it) })
            )
        }
    }
}
