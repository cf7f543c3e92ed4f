/*
 * Maps the group-invite result onto a Triple. Success gives 0 and the returned Int; error gives
 * -1, 0 and the message, dropping the SDK code.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback

/**
 * 邀请成员入群回调
 */
class InviteUserToGroupCallback(private val callback: Observer<Triple<Int, Int?, String?>>?) :
    Callback<Int> {

    override fun onSuccess(data: Int?) {
        callback?.onChanged(Triple(0, data, null))
    }

    override fun onError(code: Int, error: String?) = callback?.onChanged(Triple(-1, 0, error)) ?: Unit
}
