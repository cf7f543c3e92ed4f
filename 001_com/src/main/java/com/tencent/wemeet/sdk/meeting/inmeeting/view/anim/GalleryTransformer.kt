/*
 * Scales and fades each item of a discrete scroll view by its distance from the centred slot:
 * transformItem applies both pivots, then maps |position| linearly from the max value at 0 to the
 * min value at 1. The Builder writes min values and pivots straight into a single
 * GalleryTransformer and keeps the max values itself. build() turns those max values into the two
 * difference fields, so build must be called after every setter. Each call to build returns that
 * same instance.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.anim

import android.view.View
import com.tencent.wemeet.sdk.view.discretescrollview.transform.DiscreteScrollItemTransformer
import com.tencent.wemeet.sdk.view.discretescrollview.transform.Pivot
import kotlin.math.abs

/**
 * @file com.tencent.wemeet.sdk.meeting.inmeeting.view.anim.GalleryTransformer
 * @brief DiscreteScrollView动画控制类
 */
class GalleryTransformer : DiscreteScrollItemTransformer {
    private var pivotX: Pivot = Pivot.X.CENTER.create()
    private var pivotY: Pivot = Pivot.Y.CENTER.create()
    private var minScale = 0.8f
    private var maxMinDiff = 0.2f
    private var minAlpha = 0.3f
    /**
     * With this default of 0, alpha stays at minAlpha for every position unless setAlpha or the
     * Builder sets a difference.
     */
    private var maxMinAlphaDiff = 0f

    /**
     * Stores the range as min plus difference, e.g. maxAlpha 1, minAlpha 0.4 gives maxMinAlphaDiff
     * 0.6.
     */
    fun setAlpha(maxAlpha: Float, minAlpha: Float) {
        this.minAlpha = minAlpha
        maxMinAlphaDiff = maxAlpha - minAlpha
    }

    override fun transformItem(item: View, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)

        val positionAbs = abs(position)
        // Not clamped: position 0.5 gives 0.8 + 0.2 * 0.5 = 0.9, but position 2 gives 0.6, below
        // minScale; alpha below follows the same line.
        val scale = minScale + maxMinDiff * (1f - positionAbs)

        item.scaleX = scale
        item.scaleY = scale

        item.alpha = minAlpha + maxMinAlphaDiff * (1f - positionAbs)
    }

    class Builder {
        /**
         * One shared instance: setters mutate it directly, and calling build again returns and
         * re-mutates the same object.
         */
        private var transformer: GalleryTransformer = GalleryTransformer()
        private var maxScale: Float = 1f
        private var maxAlpha: Float = 1f

        fun setMinScale(scale: Float): Builder {
            transformer.minScale = scale
            return this
        }

        fun setMaxScale(scale: Float): Builder {
            this.maxScale = scale
            return this
        }

        fun setMinAlpha(alpha: Float): Builder {
            transformer.minAlpha = alpha
            return this
        }

        fun setMaxAlpha(alpha: Float): Builder {
            this.maxAlpha = alpha
            return this
        }

        /**
         * Convenience overload; creates a Pivot from the enum value and reuses the axis-checked
         * overload.
         */
        fun setPivotX(pivotX: Pivot.X): Builder {
            val p = pivotX.create()
            return setPivotX(p)
        }

        fun setPivotX(pivot: Pivot): Builder {
            assertAxis(pivot, 0) // X axis

            transformer.pivotX = pivot

            return this
        }

        fun setPivotY(pivotY: Pivot.Y): Builder {
            val p = pivotY.create()
            return setPivotY(p)
        }

        fun setPivotY(pivot: Pivot): Builder {
            assertAxis(pivot, 1) // Y axis

            transformer.pivotY = pivot

            return this
        }

        fun build(): GalleryTransformer {
            // Differences are computed here, so setter order does not matter, e.g. maxScale 1 and
            // minScale 0.8 give 0.2.
            transformer.maxMinDiff = maxScale - transformer.minScale
            transformer.maxMinAlphaDiff = maxAlpha - transformer.minAlpha

            return transformer
        }

        /**
         * Rejects a Pivot whose getAxis does not match, so an X pivot cannot be stored as pivotY
         * or the reverse.
         */
        private fun assertAxis(pivot: Pivot, axis: Int) {
            if (pivot.getAxis() != axis) {
                throw IllegalArgumentException("You passed a Pivot for wrong axis.")
            }
        }
    }
}
