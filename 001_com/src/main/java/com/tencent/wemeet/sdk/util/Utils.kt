/*
 * Reads Android system properties by running getprop in a shell and parsing its output, and also
 * checks for blank strings and low memory. getSystemProperty calls executeCommand, which first
 * asks isLowMemory and skips starting a process when the system reports low memory. Parsed
 * properties go into a map that lasts across calls, so a lookup can return a value stored by an
 * earlier run.
 */
package com.tencent.wemeet.sdk.util

import android.app.ActivityManager
import android.content.Context
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

object Utils {
    /**
     * Cached lazily on the first isLowMemory call that has a non-null context.
     */
    private var activityManager: ActivityManager? = null
    /**
     * Property name to value; entries are only added or overwritten, never removed.
     */
    private val systemProperties:HashMap<String, String> = HashMap()

    fun isEmpty(msg: String?): Boolean {
        // Null, empty and whitespace-only strings all count as empty.
        return msg?.trim()?.isEmpty() ?: true
    }

    /**
     * 获取系统设备信息
     */
    fun getSystemProperty(context: Context?, propertyName: String): String {
        // A blank name returns "" without running any command.
        if (propertyName.trim() == "") {
            return ""
        }

        var subPath = ""
        val agentPath = "/system/bin/sh"
        val lsPath = File(agentPath)
        // Uses the absolute shell path when it exists and is executable; otherwise "sh" is looked
        // up on the process PATH.
        if (lsPath.exists() && lsPath.canExecute()) {
            subPath = agentPath
        } else {
            subPath = "sh"
        }

        val cmd = arrayOf(subPath, "-c", "getprop")

        val strList = executeCommand(context, cmd)
        if (strList?.isNotEmpty() == true) {
            // Matches lines such as "[a.b]: [x]"; the name needs at least one character but the
            // value may be empty, so "[a.b]: []" stores a.b as "".
            val pattern = Pattern.compile("\\[(.+)\\]: \\[(.*)\\]")
            for (i in strList) {
                val matcher = pattern.matcher(i)
                if (matcher.find()) {
                    systemProperties[matcher.group(1)!!] = matcher.group(2)!!
                }
            }
        }

        // Returns "fail" for a name that was never parsed, for example when the command returned
        // null or only the low-memory placeholder, which doesn't match the pattern.
        return if (systemProperties.containsKey(propertyName)) systemProperties[propertyName]!! else "fail"
    }

    fun executeCommand(context: Context?, cmd: Array<String>): ArrayList<String>? {
        val outList = ArrayList<String>()
        var inputStreamReader: BufferedReader? = null
        var errorStreamReader: BufferedReader? = null

        // Under low memory this returns a one-line placeholder instead of starting a process; a
        // null context never counts as low memory.
        if (isLowMemory(context)) {
            val resultList = ArrayList<String>()
            resultList.add("unknown(low memory)")
            return resultList
        }

        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(cmd)
            // Nothing is written to the child, so its stdin is closed at once.
            process.outputStream.close()

            inputStreamReader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String
            while (true) {
                line = inputStreamReader!!.readLine() ?: break
                outList.add(line)
            }

            // Stderr lines are appended after all stdout lines, so callers get both in one list.
            errorStreamReader = BufferedReader(InputStreamReader(process.errorStream))
            while (true) {
                line = errorStreamReader!!.readLine() ?: break
                outList.add(line)
            }
            try {
                inputStreamReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                errorStreamReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (t: Throwable) {
            t.printStackTrace()

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            if (errorStreamReader != null) {
                try {
                    errorStreamReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Any failure, including exec itself failing, gives null rather than partial output.
            return null
        } finally {
            process?.destroy()
        }

        return outList
    }

    /**
     * Returns whether the system reports a low memory state.
     */
    fun isLowMemory(context: Context?): Boolean {
        // A null context reports false and leaves the cached manager untouched.
        if (null == context) {
            return false
        }
        if (activityManager == null) {
            activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }
        var isLowMemory = false
        try {
            val mi = ActivityManager.MemoryInfo()
            activityManager!!.getMemoryInfo(mi)
            isLowMemory = mi.lowMemory
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message.toString(), null, "unknown_file", "unknown_method", 0)
        }
        return isLowMemory
    }
}
