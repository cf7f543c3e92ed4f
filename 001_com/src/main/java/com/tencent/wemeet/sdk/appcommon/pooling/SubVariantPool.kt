package com.tencent.wemeet.sdk.appcommon.pooling

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Where the views of a value (map, list, primitive) handed to a prop handler go once it returns.
 * The views are plain wrappers of the value and hold nothing themselves, so nothing is kept.
 */
object SubVariantPool {
    fun recycleMap(map: Variant.Map) {
    }

    fun recycleList(list: Variant.List) {
    }

    fun recyclePrimitive(primitive: Variant.Primitive) {
    }
}
