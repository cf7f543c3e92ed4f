/*
 * Sends the Turing service's tickets to the application vm as action 42, and returns without
 * sending when getId yields null.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.turing.WmTuringServiceWrapper

// 上报图灵票据
internal suspend fun reportTuringTickets() {
    val did = (WmTuringServiceWrapper.getId(AppGlobals.application) ?: return)
    AppInitializer.applicationVm.handle(
        42,
        Variant.ofMap(
            "openid_ticket" to did.openIdTicket,
            "aid_ticket" to (did.aidTicket ?: ""),
        )
    )
}
