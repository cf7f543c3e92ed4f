/*
 * Scales each gallery item by its distance from the centre and dims any item that is not fully
 * shown. transformItem is called for each item with its position offset. It applies the pivots and
 * scale, then reads the item's visible rectangle. That rectangle sets the mask alpha and, through
 * switchViewClick, whether the item's cover and detail controls respond. Builder configures a
 * single instance and works out the scale span in build.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Rect
import android.view.View
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.view.discretescrollview.transform.DiscreteScrollItemTransformer
import com.tencent.wemeet.sdk.view.discretescrollview.transform.Pivot
import kotlin.math.abs

/**
 *画廊缩放变换，并根据条目的可见区域设置遮罩透明度。
 */
class GalleryTransformerExt : DiscreteScrollItemTransformer {
    private var pivotX: Pivot = Pivot.X.CENTER.create()
    private var pivotY: Pivot = Pivot.Y.CENTER.create()
    private var minScale: Float = 0.8f
    private var maxMinDiff: Float = 0.2f

    override fun transformItem(item: View, position: Float) {
        // The pivots are applied before scaling so that the item scales about them.
        pivotX.setOn(item)
        pivotY.setOn(item)
        // With the defaults, scale is 1.0 at position 0, 0.9 at 0.5 and 0.8 at ±1.
        val scale: Float = minScale + maxMinDiff * (1 - abs(position))
        item.scaleX = scale
        item.scaleY = scale
        // Every item layout must contain maskView, rpItemCover and rpItemDetail.
        val maskView = item.findViewById<View>(R.id.maskView)
        maskView.visibility = View.VISIBLE

        val width = item.width
        val rect = Rect()
        item.getLocalVisibleRect(rect)

        val isLandscape =
            maskView.resources.configuration.orientation == ORIENTATION_LANDSCAPE
        // A positive left edge means the item is cut off on its left side; it gets the stronger
        // mask in landscape and its controls are disabled.
        if (rect.left > 0 && rect.right > 0) {
            if (isLandscape) {
                maskView.alpha = 0.4f
            } else {
                maskView.alpha = 0.2f
            }
            switchViewClick(item, false)
        } else if (rect.left == 0 && rect.right < width * 0.8) {
            if (isLandscape) {
                maskView.alpha = 0.4f
            } else {
                maskView.alpha = 0.2f
            }
            switchViewClick(item, false)
        } else if (rect.left == 0 && rect.right == width) {
            maskView.alpha = 0.0f
            switchViewClick(item, true)
        } else {
            // Remaining cases, such as right 260 with width 300, get the light mask and stay
            // disabled.
            maskView.alpha = 0.2f
            switchViewClick(item, false)
        }
    }

    private fun switchViewClick(item: View, enable: Boolean) {
        val cover = item.findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        val detail = item.findViewById<RedPacketItemDetailView>(R.id.rpItemDetail)
        if (enable) {
            cover.binding.ivOpenRedPacketIcon.isEnabled = true
            cover.binding.tvRedPacketDetails.isEnabled = true
            detail.touchEnable = true
        } else {
            cover.binding.ivOpenRedPacketIcon.isEnabled = false
            cover.binding.tvRedPacketDetails.isEnabled = false
            detail.touchEnable = false
        }
    }

    class Builder {
        private val transformer: GalleryTransformerExt = GalleryTransformerExt()
        /**
         * Held apart until build, so the span uses whichever minScale was set, whatever the order
         * of the setter calls.
         */
        private var maxScale = 1.0f

        fun setMinScale(minScale: Float): Builder {
            transformer.minScale = minScale
            return this
        }

        fun setMaxScale(maxScale: Float): Builder {
            this.maxScale = maxScale
            return this
        }

        fun setPivotX(pivotX: Pivot.X): Builder {
            return setPivotX(pivotX.create())
        }

        fun setPivotX(pivot: Pivot): Builder {
            assertAxis(pivot, 0)
            transformer.pivotX = pivot
            return this
        }

        fun setPivotY(pivotY: Pivot.Y): Builder {
            return setPivotY(pivotY.create())
        }

        fun setPivotY(pivot: Pivot): Builder {
            assertAxis(pivot, 1)
            transformer.pivotY = pivot
            return this
        }

        fun build(): GalleryTransformerExt {
            // minScale 0.7 and maxScale 1.1 give a span of 0.4, so the centred item is drawn at
            // 1.1. Every call returns the same instance.
            transformer.maxMinDiff = maxScale - transformer.minScale
            return transformer
        }

        private fun assertAxis(pivot: Pivot, axis: Int) {
            // Axis 0 is X and 1 is Y; a mismatch throws IllegalArgumentException.
            require(pivot.axis == axis) { "You passed a Pivot for wrong axis." }
        }
    }
}
