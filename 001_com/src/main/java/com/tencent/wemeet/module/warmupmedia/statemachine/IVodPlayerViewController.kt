/*
 * Defines what the player wrapper needs from its UI. It provides the activity, video view and
 * render rotation used to build the player, and receives callbacks for side effects, loading
 * animation, player events and network status.
 */
package com.tencent.wemeet.module.warmupmedia.statemachine

import android.app.Activity
import android.os.Bundle
import com.tencent.rtmp.ui.TXCloudVideoView

interface IVodPlayerViewController {

    fun getActivity(): Activity

    val renderRotation: Int

    fun onHandleUI(sideEffect: TXVodPlayerSideEffect)

    fun onNetStatus(status: Bundle?)

    fun onStartLoadingAnimation()

    fun onStopLoadingAnimation()

    fun onPlayEvent(event: Int, param: Bundle?)

    val tXCloudVideoView: TXCloudVideoView?
}
