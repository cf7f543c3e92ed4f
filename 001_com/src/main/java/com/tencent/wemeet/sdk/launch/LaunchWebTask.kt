/*
 * Starts the web process through RemoteManager as a task in the after-startup project.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmlaunch.Task

class LaunchWebTask(name: String = "LaunchWebTask") : Task(name) {

  override fun run() {
    // Any Exception is logged with its message and swallowed, so this task does not throw out to
    // the launcher.
    try {
      logInfo("launchWebTask: bind web service")
      RemoteManager.startWebProcess()
      LoggerHolder.log(6, LogTag.DEFAULT.name, "pre load web service: PreloadWebProcessService", null, "unknown_file", "unknown_method", 0)
    } catch (e: Exception) {
      LoggerHolder.log(3, LogTag.DEFAULT.name, "pre load web service error:${e.message}", null, "unknown_file", "unknown_method", 0)
    }
  }

}
