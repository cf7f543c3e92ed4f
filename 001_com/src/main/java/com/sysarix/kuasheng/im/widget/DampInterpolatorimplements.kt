/*
 * An ease-out curve, 1 − (1 − t)^5; an input of 0.5 gives 0.96875.
 */
package com.sysarix.kuasheng.im.widget

import android.view.animation.Interpolator

class DampInterpolatorimplements : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val f = 1.0f - input
        return 1.0f - f * f * f * f * f
    }
}
