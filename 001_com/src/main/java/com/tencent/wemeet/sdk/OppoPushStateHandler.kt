/*
 * Forwards each new value of the primitive push-state property unchanged to
 * OppoPushHandler.handle; the old value is ignored.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.OppoPushHandler

class OppoPushStateHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        OppoPushHandler.handle(newValue)
    }
}
