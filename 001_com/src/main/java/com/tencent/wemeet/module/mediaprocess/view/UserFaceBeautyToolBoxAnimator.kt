/*
 * Switches between an immersive panel and a tools box using a 300 ms accelerating slide and fade.
 * enterImmersive and enterToolsBox share mImmersive, so a call for the mode already shown returns
 * at once. Before either view is laid out, a call only sets visibility. mRequireReplace is true
 * initially and after requestReplace. It makes the next animated switch first move the incoming
 * view to its offscreen, transparent start, and every animated switch clears it.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.core.view.ViewCompat

import com.tencent.wemeet.ktextensions.doOnLayout

class UserFaceBeautyToolBoxAnimator(
    private val immersive: View,
    private val toolsBox: View
) {
    companion object {
        private const val TOOLS_BOX_ANIMATION_DURATION = 300L
    }

    /**
     * Null means no mode has been chosen yet, so the first call of either method always proceeds.
     */
    private var mImmersive: Boolean? = null
    private var mRequireReplace = true

    /**
     * Returns the distance from the view's left edge (landscape) or top edge (portrait) to the
     * parent's far edge, so translating by it pushes the view just past the parent. For example,
     * parent height 1000 and view top 600 give 400. require throws IllegalArgumentException if the
     * parent is not a View.
     */
    private fun translationValueAccordingToOrientation(view: View, isLandScape: Boolean): Float {
        val parent = view.parent
        require(parent is View)
        var translationYValue = if (isLandScape) parent.width else parent.height
        translationYValue = if (isLandScape) {
            translationYValue - view.left
        } else {
            translationYValue - view.top
        }
        return translationYValue.toFloat()
    }

    /**
     * Landscape offsets only along X and portrait only along Y, and the other axis is zeroed.
     */
    private fun placeImmersiveToInitialOffscreenPosition(isLandScape: Boolean) {
        if (isLandScape) {
            immersive.run {
                translationX = translationValueAccordingToOrientation(this, isLandScape)
                translationY = 0f
            }
        } else {
            immersive.run {
                translationX = 0f
                translationY = translationValueAccordingToOrientation(this, isLandScape)
            }
        }
    }

    // 任一 view 已完成 measure + layout
    private fun checkLaidOut() = ViewCompat.isLaidOut(immersive) || ViewCompat.isLaidOut(toolsBox)

    fun enterImmersive(isLandScape: Boolean) {
        val immersive = true
        if (mImmersive == immersive) {
            return
        }
        mImmersive = immersive
        // Offsets depend on laid-out sizes, so without layout the final state is set directly and
        // nothing is animated.
        if (!checkLaidOut()) {
            this.immersive.visibility = View.VISIBLE
            toolsBox.visibility = View.GONE
            return
        }

        // The flag is captured before it is cleared so the layout callbacks use this switch's
        // value.
        val requireReplace = mRequireReplace
        mRequireReplace = false
        // Both views stay visible during the switch so the outgoing one can animate out.
        this.immersive.visibility = View.VISIBLE
        toolsBox.visibility = View.VISIBLE
        this.immersive.doOnLayout(requireReplace) { it, _ ->
            if (requireReplace) {
                // Without a replace, the panel animates from its current translation and alpha
                // instead of jumping offscreen first.
                placeImmersiveToInitialOffscreenPosition(isLandScape)
                it.alpha = 0f
            }
            ViewCompat.animate(it)
                .also { viewPropertyAnimator ->
                    if (isLandScape) {
                        viewPropertyAnimator.translationX(0f)
                    } else {
                        viewPropertyAnimator.translationY(0f)
                    }
                }.alpha(1f)
                .setDuration(TOOLS_BOX_ANIMATION_DURATION)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }
        // The tools box slides down by its own height while fading out. The end action sets it to
        // GONE so it takes no layout space.
        toolsBox.doOnLayout(requireReplace) { toolsBox, _ ->
            ViewCompat.animate(toolsBox)
                .translationY(toolsBox.height.toFloat())
                .alpha(0f)
                .setDuration(TOOLS_BOX_ANIMATION_DURATION)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction { toolsBox.visibility = View.GONE }
                .start()
        }
    }

    fun enterToolsBox(isLandScape: Boolean) {
        val immersive = false
        if (mImmersive == immersive) {
            return
        }
        mImmersive = immersive
        if (!checkLaidOut()) {
            this.immersive.visibility = View.GONE
            toolsBox.visibility = View.VISIBLE
            return
        }

        val requireReplace = mRequireReplace
        mRequireReplace = false
        // The panel stays VISIBLE; at the end it is left offscreen at alpha 0 rather than hidden.
        this.immersive.visibility = View.VISIBLE
        toolsBox.visibility = View.VISIBLE
        this.immersive.doOnLayout(requireReplace) { it, _ ->
            ViewCompat.animate(it)
                .also { viewPropertyAnimator ->
                    if (isLandScape) {
                        // The offscreen target is computed inside the callback, where the parent
                        // size and position are known.
                        viewPropertyAnimator.translationX(
                            translationValueAccordingToOrientation(
                                it,
                                isLandScape
                            )
                        )
                    } else {
                        viewPropertyAnimator.translationY(
                            translationValueAccordingToOrientation(
                                it,
                                isLandScape
                            )
                        )
                    }
                }
                .alpha(0f)
                .setDuration(TOOLS_BOX_ANIMATION_DURATION)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }
        toolsBox.doOnLayout(requireReplace) { toolsBox, _ ->
            if (requireReplace) {
                // The tools box starts one height below its resting place and fully transparent,
                // then rises and fades in.
                toolsBox.translationY = toolsBox.height.toFloat()
                toolsBox.alpha = 0f
            }
            ViewCompat.animate(toolsBox)
                .translationY(0f)
                .alpha(1f)
                .setDuration(TOOLS_BOX_ANIMATION_DURATION)
                .setInterpolator(AccelerateInterpolator())
                .start()
        }
    }

    fun requestReplace() {
        // Only sets the flag, which takes effect on the next switch that reaches the animated
        // path.
        mRequireReplace = true
    }
}
