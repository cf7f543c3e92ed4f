package com.tencent.wemeet.sdk.sharing

import com.tencent.tauth.IUiListener

/**
 * UI Listener
 */
interface UIListenerHolder {
    /**
     * ui listener
     */
    fun getUIListener(): IUiListener
}
