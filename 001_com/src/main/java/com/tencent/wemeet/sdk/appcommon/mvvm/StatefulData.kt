/*
 * Wraps a Variant map as a state code plus a payload, so it can be destructured as val (state,
 * data).
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.Variant

@Suppress("EXPERIMENTAL_API_USAGE")
class StatefulData(private val statefulData: Variant.Map) {
    val state: Int = statefulData.getInt("state")
    /**
     * Read lazily, on first access to data or component2.
     */
    val data: Variant by lazy { statefulData["data"] }

    operator fun component1(): Int {
        return state
    }

    operator fun component2(): Variant {
        return data
    }
}
