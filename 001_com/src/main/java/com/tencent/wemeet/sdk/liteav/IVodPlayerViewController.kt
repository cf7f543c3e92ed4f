/*
 * The UI side of CommonVodPlayer. It supplies the activity, view, loop flag and rotation used to
 * build a player, and receives side effects, raw events, network status and loading cues.
 */
package com.tencent.wemeet.sdk.liteav

import android.app.Activity
import android.os.Bundle
import com.tencent.rtmp.ui.TXCloudVideoView

interface IVodPlayerViewController {

    // 状态机变化时候的UI回调
    fun onHandleUI(sideEffect: TXVodPlayerSideEffect)

    fun onPlayEvent(event: Int, param: Bundle?)

    // 返回是否循环播放
    fun isLoop(): Boolean

    fun getRenderRotation():Int

    fun getTXCloudVideoView():TXCloudVideoView?

    fun onStopLoadingAnimation()

    fun onStartLoadingAnimation()

    fun onNetStatus(status: Bundle?)

    fun getActivity(): Activity?

}
