/*
 * Serves evenly spaced integers from minValue to maxValue as wheel items, converting between value
 * and index by the step.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.adapter

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class NumericWheelAdapter : WheelAdapter<Any> {

    private var minValue = 0
    private var maxValue = 0
    private var steps = 1//间隔步长

    constructor(minValue: Int, maxValue: Int) {
        this.minValue = minValue
        this.maxValue = maxValue
        steps = 1;
    }

    constructor(minValue: Int, maxValue: Int, steps: Int) {
        this.minValue = minValue
        this.maxValue = maxValue
        // A zero or negative step is ignored and the default of 1 is kept, which also avoids
        // dividing by zero.
        if (steps > 0) {
            this.steps = steps
        }
    }

    override fun indexOf(o: Any): Int {
        return try {
            // Integer division: value 17 with min 0 and step 5 gives index 3; non-Int input logs
            // and returns -1.
            val value = (o as Int)
            (value - minValue) / steps
        } catch (e: Exception) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "cast value[$o] to Int failed, ${e.message}", null, "unknown_file", "unknown_method", 0)
            -1
        }
    }

    override fun getItem(index: Int): Any {
        return if (index >= 0 && index < getItemsCount()) {
            minValue + index * steps
        } else 0
    }

    /**
     * Example: 0 to 59 with steps 5 gives 59 / 5 + 1 = 12 items, 0 through 55.
     */
    override fun getItemsCount(): Int = (maxValue - minValue) / steps + 1
}
