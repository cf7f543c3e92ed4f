/*
 * An event holding read-only importType, userType and Variant.Map items.
 */
package com.tencent.wemeet.sdk.event

import com.tencent.wemeet.sdk.appcommon.Variant

class InviteeItemsEditEvent(val importType: Int, val userType: Int, val items: List<Variant.Map>) {
    /**
     * Recomputed on every access: each read copies items into a new Variant.List.
     */
    val variantList: Variant.List
        get() {
            return Variant.newList().apply {
                this@InviteeItemsEditEvent.items.forEach {
                    add(it)
                }
            }
        }
}
