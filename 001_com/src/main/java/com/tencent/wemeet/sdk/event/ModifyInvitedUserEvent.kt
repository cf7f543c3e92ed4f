/*
 * An event pairing an Int type with a Variant.Map user; the companion defines constants 0 and 1.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class ModifyInvitedUserEvent(var type: Int, var user: Variant.Map) {
    companion object {
        const val ADD_DEL = 0
        const val CANCLE_DEL = 1
    }
}
