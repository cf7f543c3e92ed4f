/*
 * Serializes a locally found message to JSON for an optional observer, which gets null on failure
 * or when no message came back.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class ImKitServiceImplFindMessageFromLocal1(
    private val callback: Observer<String?>?
) : Callback<Message> {
    override fun onSuccess(data: Message?) {
        callback?.onChanged(data?.let { CommonHelper.toJson(it) })
    }

    override fun onError(code: Int, error: String?) {
        callback?.onChanged(null)
    }
}
