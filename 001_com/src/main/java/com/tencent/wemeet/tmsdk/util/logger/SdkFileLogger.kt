/*
 * Writes log lines to logcat and, once startLogFile has run, to one dated file per day in the
 * debug log directory. Each level method echoes to logcat when sdkLogcatEnable is set. log then
 * formats a line with the time, level letter and caller frame and posts it to a HandlerThread,
 * where WriteHandler appends it, so disk writes stay off the caller's thread. startLogFile creates
 * the thread and handler, sets the prefix and prunes old files before it enables writing;
 * stopLogFile undoes this.
 */
package com.tencent.wemeet.tmsdk.util.logger

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.tmsdk.util.ProcessUtils
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Calendar

object SdkFileLogger : ISdkLogger {

    var sdkLogcatEnable = true

    private const val TAG = "WeMeetSDK"

    /**
     * Cap on files with the current prefix; checkFileCount trims to one below this, leaving room
     * for a new file.
     */
    private const val MAX_FILE_SIZE = 10

    // Stack frame index of the original logging call site
    private const val LOG_DEPTH = 5

    private const val SDK_LOG_PREFIX = "wemeet_sdk_"

    private val logDirFile: File = FileConstants.getDebugLogDir(AppGlobals.application)

    private var enableLogFile = false

    private var logFilePrefix = ""

    private var handlerThread: HandlerThread? = null

    private var handler: Handler? = null

    /**
     * Pads single digits, so 7 becomes "07"; larger values such as 345 milliseconds pass through
     * unchanged.
     */
    private fun timeAppendZero(time: Int): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    /**
     * Builds a yyyyMMdd string; Calendar.MONTH counts from zero, so month index 2 becomes "03".
     */
    private fun formatDate(date: Calendar): String {
        return "${date.get(Calendar.YEAR)}" + "${timeAppendZero(date.get(Calendar.MONTH) + 1)}" + timeAppendZero(
            date.get(
                Calendar.DAY_OF_MONTH
            )
        )
    }

    private fun formatLogTime(date: Calendar): String {
        return timeAppendZero(date.get(Calendar.MONTH) + 1) + "-" + timeAppendZero(date.get(Calendar.DAY_OF_MONTH)) + " " + timeAppendZero(
            date.get(
                Calendar.HOUR
            )
        ) + ":" + timeAppendZero(date.get(Calendar.MINUTE)) + ":" + timeAppendZero(date.get(Calendar.SECOND)) + "." + timeAppendZero(
            date.get(Calendar.MILLISECOND)
        )
    }

    /**
     * With logcat enabled, the lambda runs twice, once for logcat and once for the file.
     */
    override fun debug(message: () -> String) {
        if (sdkLogcatEnable) {
            Log.i(TAG, "${message() ?: ""}")
        }
        log(7, message() ?: "")
    }

    override fun info(message: () -> String) {
        if (sdkLogcatEnable) {
            Log.i(TAG, "${message() ?: ""}")
        }
        log(6, message() ?: "")
    }

    override fun warning(message: () -> String) {
        if (sdkLogcatEnable) {
            Log.i(TAG, "${message() ?: ""}")
        }
        log(4, message() ?: "")
    }

    override fun error(message: () -> String) {
        if (sdkLogcatEnable) {
            Log.i(TAG, "${message() ?: ""}")
        }
        log(3, message() ?: "")
    }

    override fun error(e: Throwable, message: () -> String) {
        if (sdkLogcatEnable) {
            Log.e(TAG, "${message() ?: ""}")
        }
        log(3, message() ?: "")
    }

    /**
     * Formatting happens on the caller's thread, so the timestamp and frame reflect the call
     * itself, while the handler thread only writes.
     */
    fun log(level: Int, message: String) {
        if (!enableLogFile) {
            return
        }
        // This depends on a fixed number of frames between the caller and here, the same way
        // RemoteLogger does.
        val caller = Thread.currentThread().stackTrace[LOG_DEPTH]
        val currentHandler = handler
        if (currentHandler != null) {
            val log = currentHandler.obtainMessage(
                level, "${formatLogTime(Calendar.getInstance())} ${getLevel(level)} ${caller?.fileName}:${caller?.lineNumber}  |${caller?.methodName} $message"
            )
            currentHandler.sendMessage(log)
        }
    }

    /**
     * Maps the level codes used above to logcat-style prefixes; any other number yields "unknow/".
     */
    private fun getLevel(level: Int): String {
        when (level) {
            3 -> {
                return "E/"
            }
            7 -> {
                return "D/"
            }
            6 -> {
                return "I/"
            }
            4 -> {
                return "W/"
            }
            else -> return "unknow/"
        }
    }

    fun stopLogFile() {
        // quitSafely lets lines already queued be written before the looper ends; with handler
        // cleared, log drops later lines.
        handlerThread?.quitSafely()
        handler = null
        enableLogFile = false
    }

    fun startLogFile() {
        if (handler == null) {
            handlerThread = HandlerThread("AndroidFileLogger")
            handlerThread?.start()
            handler = WriteHandler(handlerThread!!.looper, logDirFile)
        }
        // Main-process files get "main_"; other processes keep the prefix already set.
        logFilePrefix = if (ProcessUtils.isMainProcess(AppGlobals.application)) {
            "main_"
        } else {
            logFilePrefix
        }
        checkFileCount()
        // Set last, so no line is queued before the handler and prefix are ready.
        enableLogFile = true
    }

    private fun checkFileCount() {
        val logFiles = logDirFile.listFiles { _, filename ->
            filename?.startsWith("$logFilePrefix$SDK_LOG_PREFIX") ?: false
        }

        if (logFiles != null) {
            // Sorted oldest first, so the loop deletes the oldest files; with 12 files it removes
            // three and leaves nine.
            logFiles.sortWith { s, t -> s.lastModified().compareTo(t.lastModified()) }
            if (logFiles.size >= MAX_FILE_SIZE) {
                var i = 0
                while (logFiles.size - i >= MAX_FILE_SIZE) {
                    if (logFiles[i].exists()) {
                        logFiles[i].delete()
                    }
                    i++
                }
            }
        }
    }

    /**
     * Runs on the logger thread and opens the current day's file in append mode for each line, so
     * output moves to a new file when the date changes.
     */
    class WriteHandler(looper: Looper, private val folder: File) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val message = msg.obj as String
            var fileWriter: FileWriter? = null
            val logFile = getLogFile(folder)
            try {
                fileWriter = FileWriter(logFile, true)
                writeLog(fileWriter, message)
                fileWriter.flush()
                fileWriter.close()
            } catch (e: IOException) {
                try {
                    fileWriter?.flush()
                    fileWriter?.close()
                } catch (ignored: IOException) {
                }
            }
        }

        private fun writeLog(fileWriter: FileWriter, content: String) {
            fileWriter.append(content).append('\n')
        }

        private fun getLogFile(folder: File): File {
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // Reads logFilePrefix at write time, so a prefix change applies from the next line.
            return File(folder, "$logFilePrefix$SDK_LOG_PREFIX${formatDate(Calendar.getInstance())}.log")
        }
    }
}
