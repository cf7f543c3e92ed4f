/*
 * Loads the core native libraries one by one, in the listed order, through the global
 * LibraryLoader, logging each name before its load.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task

internal class LoadLibraryTask(name: String = "LoadLibraryTask") : Task(name, true) {

  override fun run() {
    // Module install and log init are scheduled only after this task completes.
    for (lib in listOf(
      "xcast",
      "wemeet_base",
      "wemeet_plugins",
      "wemeet_sdk",
      "wemeet_framework",
      "wemeet_module_api",
      "wemeet_app_sdk"
    )) {
      LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $lib", null, "unknown_file", "unknown_method", 0)
      LibraryLoader.global.loadLibrary(lib)
    }
  }

}
