/*
 * Collects launch timing for statistics: times are measured from launchStartTime with
 * elapsedRealtime, per-task times and the total go into a concurrent map, and reportLaunchFinish
 * sends that map as one event.
 */
package com.tencent.wemeet.sdk.launch

import android.os.SystemClock

import com.tencent.wemeet.app.qapm.QAPMController
import com.tencent.wemeet.sdk.appcommon.Statistics

import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

object LaunchTimeRecorder {

  private const val LAUNCH = "launch"
  const val PREVIEW_WINDOW = "preview_window_time"
  private const val LAUNCH_TIME = "launch_time"

  private val mapLaunch = ConcurrentHashMap<String, String>()

  var launchStartTime: Long = 0

  fun reportLaunchTime() {
    // launchStartTime must be set first; if it is still 0, this yields the full elapsed time since
    // boot.
    val launchTime = SystemClock.elapsedRealtime() - launchStartTime
    val map = LinkedHashMap<String, String>()
    map["star_up_time"] = launchTime.toString()
    Statistics.stat("start_up_over", map)
  }

  fun reportLaunchFinish() {
    Statistics.stat(LAUNCH, mapLaunch)
  }

  fun addFinishTime() {
    QAPMController.appLaunchEnd()
    val launchFinishTime = SystemClock.elapsedRealtime() - launchStartTime
    mapLaunch[LAUNCH_TIME] = launchFinishTime.toString()
  }

  fun addTask(taskName: String, time: String) {
    mapLaunch[taskName] = time
  }

  fun setLaunchMap(map: Map<String, String>) {
    mapLaunch.putAll(map)
  }

}
