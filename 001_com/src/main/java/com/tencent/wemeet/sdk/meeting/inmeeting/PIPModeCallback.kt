package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * 画中画模式回调
 * 
 * 当应用进入或退出画中画模式时，会触发该回调接口的相关方法，可在 [onPIPModeChanged] 方法中进行画中画状态相关定制。
 */
interface PIPModeCallback {

    /**
     * 当画中画模式改变时触发。
     * 
     * @param [isInPIPMode] 当前是否处于画中画模式。为 true 时即进入画中画模式，为 false 时即退出画中画模式。
     */
    fun onPIPModeChanged(isInPIPMode: Boolean)
}
