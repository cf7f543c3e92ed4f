/*
 * Function object returning its non-null argument unchanged, an identity mapping.
 */
package com.tencent.wemeet.sdk.collection

private object KeysIdentity1 : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return p1
    }
}
