/*
 * Builds and starts the startup task graph at most once: startUp creates each task, wires
 * dependencies with Project.Builder's after() calls, and hands the project plus a second
 * after-startup project to VmLaunchManager. A listener stores the start time and, on finish,
 * merges per-task finish times into LaunchTimeRecorder. initMainProcessOnAppCreate is a separate
 * entry that preloads the launcher's executor, starts ROM detection and begins crash checking.
 */
package com.tencent.wemeet.sdk.launch

import android.os.SystemClock

import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.tools.CrashGuard
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.modules.common.DynamicModuleManagerImpl
import com.tencent.wemeet.sdk.modules.common.InternalModuleManagerImpl
import com.tencent.wemeet.sdk.os.ROMs
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.OnProjectExecuteListener
import com.tencent.wemeet.sdk.wmlaunch.Project
import com.tencent.wemeet.sdk.wmlaunch.VmLaunchManager

object LaunchManager {

  /**
   * Set by the first startUp call and never reset here, so later calls only log and return.
   */
  var hasStartUp: Boolean = false
  /**
   * Written from elapsedRealtime when the project starts; stays 0 until then.
   */
  var projectStartTime: Long = 0L

  /**
   * Builds and starts the vmLaunch project; runs only once.
   */
  @Synchronized
  fun startUp() {
    if (hasStartUp) {
      LoggerHolder.log(3, LogTag.DEFAULT.name, "VmLaunch：App has Start Up!", null, "unknown_file", "unknown_method", 0)
      return
    }

    // Set before any work, so an exception later in this method still blocks a second build;
    // @Synchronized keeps two threads from both passing the check.
    hasStartUp = true

    val qapmInitTask = QAPMInitTask()
    val createApplicationVmTask = CreateApplicationVmTask()
    val initLogTask = InitLogTask()
    val prepareLibraryTask = PrepareLibraryTask()
    val loadLibraryTask = LoadLibraryTask()
    val weMeetInitTask = WeMeetInitTask()
    val privacyDataInitTask = PrivacyDataInitTask()
    val imageEngineTask = ImageEngineTask()
    val lastTask = LastTask()
    val copyRawTask = CopyRawTask()
    val copyStringResourceTask = CopyStringResourceTask()
    val copyDebugWebViewTask = CopyDebugWebViewTask()
    val initLocaleTask = InitLocaleTask()
    // Registered here, before the project runs, because ModuleInstallTask.run installs through
    // ModuleManager.internal and ModuleManager.dynamic.
    ModuleManager.setDynamicInstance(DynamicModuleManagerImpl())
    ModuleManager.setInternalInstance(InternalModuleManagerImpl())
    val moduleInstallTask = ModuleInstallTask()
    val initThemeTask = InitThemeTask()
    val setCommonStateTask = SetCommonStateTask()

    val project = Project.Builder().run {
      add(initLocaleTask)
      add(privacyDataInitTask)
      add(qapmInitTask)
      add(weMeetInitTask)
      add(prepareLibraryTask)
      add(loadLibraryTask)
      // Tasks added without after() declare no dependency; module install and log init wait for
      // the native libraries to load.
      add(moduleInstallTask).after(loadLibraryTask)
      add(initLogTask).after(loadLibraryTask)
      add(copyStringResourceTask)
      if (!VersionInfo.isPublicReleaseVersion()) { // internal应用，支持sdk开发者拷贝调试页文件
        add(copyDebugWebViewTask)
      }
      add(imageEngineTask)
      add(copyRawTask)
      // The application VM task is the join point: it waits on six tasks, and theme and
      // common-state setup in turn wait on it.
      add(createApplicationVmTask).after(
        weMeetInitTask,
        copyStringResourceTask,
        loadLibraryTask,
        moduleInstallTask,
        copyRawTask,
        initLogTask
      )
      add(initThemeTask).after(createApplicationVmTask)
      add(setCommonStateTask).after(createApplicationVmTask)
      // Since lastTask waits on themes and common state, it also waits on everything
      // createApplicationVmTask waits on.
      add(lastTask).after(initThemeTask, initLocaleTask, setCommonStateTask)
      create()
    }
    project.addOnProjectExecuteListener(object : OnProjectExecuteListener {
      override fun onProjectStart() {
        projectStartTime = SystemClock.elapsedRealtime()
      }

      override fun onTaskFinish(taskName: String?, result: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTaskFinish: $taskName: $result", null, "unknown_file", "unknown_method", 0)
      }

      override fun onProjectFinish() {
        // taskFinishTime can be null; when present, its entries are merged into the recorder's
        // launch map for later reporting.
        project.taskFinishTime?.let {
          LaunchTimeRecorder.setLaunchMap(it)
        }
      }

    })
    val app = AppGlobals.application
    VmLaunchManager.getInstance(app)!!.run {
      addProject(project)
      // Passed to executeAfterStartup rather than addProject; this project holds the web process
      // and lazy library tasks.
      executeAfterStartup(createAfterLaunchProject())
      start()
    }
  }

  private fun createAfterLaunchProject(): Project {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "onTaskFinish: afterLaunchProject", null, "unknown_file", "unknown_method", 0)
    val launchWebTask = LaunchWebTask()
    val lazyLoadLibraryTask = LazyLoadLibraryTask()
    return Project.Builder().run {
      add(launchWebTask)
      add(lazyLoadLibraryTask)
      create()
    }
  }

  fun preLoadExecutor() {
    val app = AppGlobals.application
    VmLaunchManager.getInstance(app)!!.preLoadExecutor()
  }

  fun initMainProcessOnAppCreate() {
    preLoadExecutor()
    ROMs.startDetection()
    val app = AppGlobals.application
    // The first path matches the one InitLogTask gives the logger, and the last matches the
    // dynamic modules directory.
    CrashGuard.startCrashCheck(
      AppDirManager.getAppDirPath(app, 12),
      AppDirManager.getAppDirPath(app, 0),
      AppDirManager.getAppDirPath(app, 8)
    )
  }
}
