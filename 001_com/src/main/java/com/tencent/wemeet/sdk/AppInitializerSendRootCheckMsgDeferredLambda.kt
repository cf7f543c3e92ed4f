/*
 * Sends 23 to AppInitializer.applicationVm, but only after AppInitializer.isInitialized is true.
 */
package com.tencent.wemeet.sdk

/**
 * 发送 RootMsg
 */
internal fun sendRootCheckMsgDeferredLambda() {
    if (AppInitializer.isInitialized) {
        AppInitializer.applicationVm.handle(23)
    }
}
