/*
 * On Android 9 and later, checks the WebView data directories of the current process and clears
 * their lock files when they are held elsewhere. handleWebViewDir builds a set of directory
 * suffixes. In a non-main process it also gives the system and X5 WebViews a per-process data
 * directory. For each suffix, tryLockWebview builds the lock file paths, and tryLockOrRecreateFile
 * tries to lock each existing file, deleting and recreating any whose lock cannot be taken. Every
 * exception is logged and swallowed.
 */
package com.tencent.wemeet.websdk.util

import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.HuaWeiBadgeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import java.io.File
import java.io.RandomAccessFile

/**
 * WebView 相关工具类
 */
object WebUtils {

  val URL_LOADING_TIME_DESC_LOAD_URL = "load_url"
  val URL_LOADING_TIME_DESC_RELOAD_URL = "reload_url"
  val URL_LOADING_TIME_DESC_OVERRIDE_URL = "override_url_loading"

  val MIN_SUPPORT_WEB_PROXY_TBS_VERSION_CODE = 46325//min version code which support using web proxy enable

  private const val SYS_WEB_DATA_DIRECTORY_NAME = "app_webview"
  private const val X5_WEB_DATA_DIRECTORY_NAME = "app_x5webview"
  private const val SYS_WEB_HW_DATA_DIRECTORY_NAME = "app_hws_webview"
  private const val WEB_DATA_LOCK_FILENAME = "webview_data.lock"
  private const val WEB_X5_DATA_LOCK_FILENAME = "webview_data_x5.lock"

  fun handleWebViewDir() {
    // WebView.setDataDirectorySuffix only exists from API 28, so older versions do nothing.
    if (Build.VERSION.SDK_INT < 28) {
      return
    }
    try {
      val suffixSet = HashSet<String>()
      // The suffix is "_" plus the process name, or plus the package name when the name is empty;
      // a process named p:web gives "_p:web".
      suffixSet.add(
        "_" + (if (TextUtils.isEmpty(AppGlobals.application.getCurrentProcessName()))
          AppGlobals.application.packageName
        else
          AppGlobals.application.getCurrentProcessName())
      )
      // Only the main process also checks the unsuffixed default directories, through the empty
      // suffix; the set drops duplicates.
      if (!AppGlobals.application.isMainProcess()) {
        // Android requires the suffix to be set before the first WebView in the process is
        // created; if it is set later, the platform throws and the catch below logs it.
        setIndependentDirectoryOnMultiProcess()
      } else {
        suffixSet.add("")
      }
      for (suffix in suffixSet) {
        tryLockWebview(suffix)
      }
    } catch (e: Exception) {
      LogTag.DEFAULT.e("webview data directory set error: ${e.message}")
    }
  }

  private fun setIndependentDirectoryOnMultiProcess() {
    // Give both the system WebView and the X5 WebView a data directory per process.
    WebView.setDataDirectorySuffix(AppGlobals.application.getCurrentProcessName())
    com.tencent.smtt.sdk.WebView.setDataDirectorySuffix(AppGlobals.application.getCurrentProcessName())
  }

  private fun tryLockWebview(suffix: String) {
    val baseDirectoryPath = AppGlobals.application.dataDir.absolutePath
    // Huawei devices get an extra directory to check, before the system and X5 ones.
    if (HuaWeiBadgeUtil.isHuaWei()) {
      val hardwareAccelerationCodePath =
        "$baseDirectoryPath/$SYS_WEB_HW_DATA_DIRECTORY_NAME${suffix}/$WEB_DATA_LOCK_FILENAME"
      tryLockOrRecreateFile(suffix, hardwareAccelerationCodePath)
    }
    val codePath = "$baseDirectoryPath/$SYS_WEB_DATA_DIRECTORY_NAME${suffix}/$WEB_DATA_LOCK_FILENAME"
    tryLockOrRecreateFile(suffix, codePath)
    val x5CodePath = "$baseDirectoryPath/$X5_WEB_DATA_DIRECTORY_NAME${suffix}/$WEB_X5_DATA_LOCK_FILENAME"
    tryLockOrRecreateFile(suffix, x5CodePath)
  }

  private fun tryLockOrRecreateFile(suffix: String, fileName: String) {
    val file = File(fileName)
    LogTag.DEFAULT.d("file: ${fileName}, exists: ${file.exists()}")
    // Missing lock files are skipped, not created.
    if (file.exists()) {
      var accessFile: RandomAccessFile? = null
      try {
        accessFile = RandomAccessFile(file, "rw");
        val channel = accessFile.getChannel();
        // tryLock returns null when another process holds the lock; the lock is released at once
        // on success, so this only tests it.
        val lock = channel.tryLock();
        LogTag.DEFAULT.d("lock is ${lock}")
        if (lock != null) {
          lock.close()
        } else {
          // fail to acquire lock, recreate the lock file
          var deleted = FileUtil.deleteFileSafely(file)
          LogTag.DEFAULT.i("deleted is ${deleted}, exist: ${file.exists()}")
          // The file is recreated only when the delete reported success and the file is really
          // gone.
          if (deleted && !file.exists()) {
            FileUtil.createFileSafely(file)
            LogTag.DEFAULT.i("create success, exist: ${file.exists()}")
          }
        }
        LogTag.DEFAULT.i("lock webview file success, suffix: ${suffix}")
      } catch (e: Exception) {
        LogTag.DEFAULT.e("lock webview_data.lock failed: ${e.message}")
      } finally {
        // Closing the file also closes its channel; runCatching keeps a close error from escaping.
        runCatching { accessFile?.close() }
      }
    }
  }

}
