/*
 * Copies a boolean property into CommonUtil.actionSheetFactory.supportPrivateWework on each
 * change; the old value is not consulted.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.CommonUtil

class PrivateWeworkHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        // 适配独立版企业微信的分享
        CommonUtil.actionSheetFactory.supportPrivateWework = newValue.asBoolean()
    }
}
