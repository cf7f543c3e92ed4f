/*
 * Stores the wework app id and scheme from a map property into mutable AuthConstants fields,
 * replacing whatever values they held.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.AuthConstants

class WeworkAuthHandler : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // Both entries are read with asString without presence checks.
        AuthConstants.AUTH_WEWORK_ENTERPRISE_ID = newValue.get("wework_appid").asString()
        AuthConstants.AUTH_WEWORK_SCHEMA = newValue.get("wework_scheme").asString()
    }
}
