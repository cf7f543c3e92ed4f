/*
 * Loads each library named in LazyLoadSo.libs, in list order, through the global LibraryLoader,
 * logging each name first; it runs in the after-startup project.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task

class LazyLoadLibraryTask : Task("LazyLoadLibraryTask", true) {

  override fun run() {
    for (lib in LazyLoadSo.libs) {
      LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $lib", null, "unknown_file", "unknown_method", 0)
      LibraryLoader.global.loadLibrary(lib)
    }
  }

}
