/*
 * Declares immersive animation, relayout and tap-callback calls for the small video view.
 */
package com.tencent.wemeet.module.provider

interface InMeetingSmallVideoProvider {
    /**
     * Of the type that InMeetingVideoProvider.setCollectVisibleVideoCallback accepts.
     */
    val iCollectVisibleVideoCallback: InMeetingVideoProvider.ICollectVisibleVideoCallback

    fun setOnTapCallback(cb: Runnable?)

    fun onUpdateImmersiveAnimationTop(ratio: Float, immersiveAlpha: Float)
    fun onUpdateImmersiveAnimationBottom(ratio: Float, immersiveAlpha: Float)
    fun onRelayoutTopViews(
        parentPosition: Int
    )
    fun onRelayoutBottomViews(
        parentPosition: Int
    )

    fun onUpdateImmersiveStates(isImmersive: Boolean, isAnimatorEnd: Boolean)
}
