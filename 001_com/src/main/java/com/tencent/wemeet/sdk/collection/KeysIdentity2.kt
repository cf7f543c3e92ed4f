/*
 * A second identity function object, behaving the same as KeysIdentity1.
 */
package com.tencent.wemeet.sdk.collection

private object KeysIdentity2 : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return p1
    }
}
