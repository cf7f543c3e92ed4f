/*
 * Declares calls into the video component: immersive and relayout updates, setup of rotate buttons
 * through corner-button Entry objects, the bullet max top, a tap Runnable, a scroll check per dir
 * and a visible-video callback.
 */
package com.tencent.wemeet.module.provider

import com.tencent.wemeet.sdk.appcommon.Variant

interface InMeetingVideoProvider {
    fun onUpdateImmersiveAnimationBottom(ratio: Float, immersiveAlpha: Float)
    fun onUpdateImmersiveState(isImmersive: Boolean, isAnimatorEnd: Boolean)
    fun onRelayoutTopViews(
        parentPosition: Int
    )
    fun onRelayoutBottomViews(
        parentPosition: Int
    )

    fun onInitRotateLockButton(v: InMeetingCornerButtonProvider.Entry)

    /**
     * @deprecated Legacy UI, use [onInitRotateToggleButtonUnified] instead
     */
    fun onInitRotateToggleButtonLegacy(v: InMeetingCornerButtonProvider.Entry)
    fun onInitRotateToggleButtonUnified(v: InMeetingCornerButtonProvider.Entry)

    fun passOnBulletMaxTop(bulletMaxTop: Int)

    fun getTapCallback(): Runnable
    fun onResolveIsRootPageScrollEnabled(dir: Int): Boolean

    fun setCollectVisibleVideoCallback(callback: ICollectVisibleVideoCallback)
    /**
     * InMeetingSmallVideoProvider exposes one of these; its methods exchange data as Variant.Map
     * and Variant.List.
     */
    interface ICollectVisibleVideoCallback {
        fun getSmallVideoData(): Variant.Map
        fun collectVisibleVideo(videoSet: Variant.List)
    }
}
