/*
 * Contract whose single method hands an IndicatorData value to the implementer.
 */
package com.tencent.wemeet.sdk.base.widget

interface PageIndicator {

    fun update(data: IndicatorData)
}
