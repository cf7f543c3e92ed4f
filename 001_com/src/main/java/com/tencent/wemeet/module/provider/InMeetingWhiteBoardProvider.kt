/*
 * Reports visibility and three heights, and receives the immersive state as a Boolean.
 */
package com.tencent.wemeet.module.provider

interface InMeetingWhiteBoardProvider {
    val isVisible: Boolean

    fun onUpdateImmersiveState(isImmersive: Boolean)

    fun onResolveToolbarHeight(): Int

    fun onResolveTopBarHeight(): Int

    fun onResolveEditButtonHeight(): Int
}
