/*
 * Kills, restarts and measures the app's own processes through Android's Process and
 * ActivityManager APIs. killAllProcess records the package-named main process while it filters the
 * running list, and kills that process only after every other process with the same uid. rebootApp
 * builds a PendingIntent for the launcher activity and keeps the process named with the ':wemeet'
 * suffix alive while killing the rest. It then passes that process id and the intent to
 * RebootService. getProcessMemoryUsage parses /proc/self/status into a ProcessStatus snapshot.
 */
package com.tencent.wemeet.sdk.util

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import com.tencent.wemeet.sdk.os.RebootService
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logWarning
import java.io.IOException
import java.io.RandomAccessFile

/**
 *
 * 进程操作辅助类
 *
 */
object ProcessUtil {

    /**
     * 结束自己
     */
    fun killSelf() {
        val pid = Process.myPid()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "killSelf pid = $pid", null, "unknown_file", "unknown_method", 0)
        Process.killProcess(pid)
    }

    /**
     * 获取当前进程Id
     */
    fun getCurrentPid(): Int {
        return Process.myPid()
    }

    /**
     * 结束当前应用所有进程
     */
    fun killAllProcess(context: Context) {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myUid = context.applicationInfo.uid
        val myName = context.packageName
        val appProcessInfoList = activityManager.runningAppProcesses
        // Stays -1 when no running entry carries exactly the package name; then only the other
        // processes are killed.
        var mainPid = -1
        if (appProcessInfoList != null) {
            // filter evaluates the whole list before forEach starts, so the lambda has already
            // recorded the main pid by the time any kill happens.
            appProcessInfoList.filter {
                if (myName == it.processName) {
                    mainPid = it.pid
                }
                // Keeps processes under this app's uid whose name differs from the package name,
                // so the main process is left out of this loop.
                it.uid == myUid && it.processName != myName
            }.forEach {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "runningAppProcesses id = ${it.pid}", null, "unknown_file", "unknown_method", 0)
                Process.killProcess(it.pid)
            }
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name, "mainPid = $mainPid", null, "unknown_file", "unknown_method", 0)
        if (mainPid != -1) {
            Process.killProcess(mainPid)
        }

    }

    /**
     * Shared request code for every reboot PendingIntent, so FLAG_CANCEL_CURRENT replaces an
     * earlier one built from an equal intent.
     */
    private const val REBOOT_PENDING_ID = 100000

    /**
     * 重启应用所有进程
     *
     * 1、拉起主进程
     * 2、杀死其他进程
     * 3、拉起main activity
     */
    fun rebootApp(context: Context) {
        // app 主activity
        val packageManager = context.packageManager
        var intent =
            packageManager.getLaunchIntentForPackage(context.packageName)
        // The !! turns a missing launch intent into a NullPointerException; the query resolves the
        // intent to concrete activities.
        val targetIntentList = packageManager.queryIntentActivities(
            intent!!,
            0
        )
        if (targetIntentList.isEmpty()) {
            logWarning("launch activity not found !!")
            // 没有找到入口activity，沿用启动intent
        } else {
            // Addresses the first resolved activity by explicit component, with
            // FLAG_ACTIVITY_NEW_TASK so it can start from a non-activity context.
            intent =
                Intent().setComponent(
                    ComponentName(
                        context.packageName,
                        targetIntentList[0].activityInfo.name
                    )
                ).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
        }

        // 使用PendingIntent拉起主activity
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // FLAG_IMMUTABLE is added only from API 30 (R) on; older levels get
            // FLAG_CANCEL_CURRENT alone.
            PendingIntent.getActivity(
                context,
                REBOOT_PENDING_ID,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, REBOOT_PENDING_ID, intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        // 找出主进程
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myUid = context.applicationInfo.uid
        var mainPid = -1
        // Here the process kept alive is package + ':wemeet', so the package-named process is
        // killed along with the others.
        val myName = context.packageName + ":wemeet"
        val appProcessInfoList = activityManager.runningAppProcesses
        if (appProcessInfoList != null) {
            appProcessInfoList.filter {
                if (myName == it.processName) {
                    mainPid = it.pid
                }
                it.uid == myUid && it.processName != myName
            }.forEach {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "runningAppProcesses id = ${it.pid}", null, "unknown_file", "unknown_method", 0)
                Process.killProcess(it.pid)
            }
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name, "mainPid = $mainPid", null, "unknown_file", "unknown_method", 0)

        // 使用rebootService拉起主进程，拉起后拉起主activity
        RebootService.scheduleReboot(context, mainPid, pendingIntent)
    }

    /**
     * Fields default to 0, and getProcessMemoryUsage fills only vssKbSize, rssKbSize and
     * threadsCount.
     */
    data class ProcessStatus(
        var totalByteSize: Long = 0,
        var vssKbSize: Long = 0,
        var rssKbSize: Long = 0,
        var pssKbSize: Long = 0,
        var javaHeapByteSize: Long = 0,
        var threadsCount: Int = 0
    )

    fun getProcessMemoryUsage(): ProcessStatus {
        val ret = ProcessStatus()

        var reader: RandomAccessFile? = null

        try {
            reader = RandomAccessFile("/proc/self/status", "r")
            var line = ""
            // The also block copies each read line into line before the null check, so the loop
            // ends at end of file.
            while (reader.readLine()?.also { line = it } != null) {
                if (line.startsWith("VmSize")) {
                    if (line.contains("kB")) {
                        // Splitting on whitespace runs turns 'VmSize:  123456 kB' into ['VmSize:',
                        // '123456', 'kB'], so index 1 is the kB number.
                        val value = line.split("\\s+".toRegex())
                        if (value.size > 1) {
                            ret.vssKbSize = value[1].toLong()
                        }
                    }
                } else if (line.startsWith("VmRSS:")) {
                    if (line.contains("kB")) {
                        val value = line.split("\\s+".toRegex())
                        if (value.size > 1) {
                            ret.rssKbSize = value[1].toLong()
                        }
                    }
                } else if (line.startsWith("Threads:")) {
                    // The Threads line has no unit, so there is no kB check; 'Threads: 42' yields
                    // 42.
                    val value = line.split("\\s+".toRegex())
                    if (value.size > 1) {
                        ret.threadsCount = value[1].toInt()
                    }
                }
            }
        } catch (e: IOException) {
            // An IOException stops parsing early, but fields already read are kept and returned.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        } finally {
            try {
                // Runs after a read failure too; a close error is only logged.
                reader?.close()
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            }
        }
        return ret
    }

}
