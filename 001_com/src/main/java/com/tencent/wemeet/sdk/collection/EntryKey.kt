/*
 * Function object that maps any map entry to its key.
 */
package com.tencent.wemeet.sdk.collection

private object EntryKey : Function1<Map.Entry<*, *>, Any?> {
    override fun invoke(p1: Map.Entry<*, *>): Any? {
        return p1.key
    }
}
