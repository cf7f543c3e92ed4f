/*
 * Declares calls into the bullet component: input-layout and emoji-bubble control, visibility and
 * keyboard updates, immersive state and animation values, and layout against bulletMaxTop.
 */
package com.tencent.wemeet.module.provider

interface InMeetingBulletProvider {
    fun updateInVisible(cooperationVisibility: Int)

    fun isQuickReplyBullet(): Boolean

    fun dismissEmojiBubble()

    fun onUpdateImmersiveState(enter: Boolean)

    fun onImmersiveAnimationUpdate(immersiveAlpha: Float, ratio: Float)

    val bulletMaxTop: Int
    fun onLayoutBullet(bulletEditBottom: Int)

    // mediaRoom is join.
    fun onMediaRoomJoined()
    /**
     * Callers that omit closeKeyboard pass false.
     */
    fun endSendBullet(closeKeyboard: Boolean = false)

    fun onKeyBoardVisibleChanged(show: Boolean)
    fun hideInputLayout()
    fun forceHideInputLayout()
    fun isBulletViewVisible(): Boolean
}
