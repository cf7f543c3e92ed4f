/*
 * Receives phone mute changes, logs each one, and forwards the new state to every observer in the
 * service's phoneMuteObserver set.
 */
package com.sysarix.kuasheng.im.impl

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.OnPhoneMuteObserver

/**
 * 是否禁言
 */
class PhoneMuteObserverCallback(private val impl: ImKitServiceImpl) : OnPhoneMuteObserver {
    override fun onPhoneMuteStatusChange(mute: Boolean) {
        KyLog.i(impl.TAG, "onPhoneMuteStatusChange:$mute", true)
        impl.phoneMuteObserver.forEach {
            it.onChanged(mute)
        }
    }
}
