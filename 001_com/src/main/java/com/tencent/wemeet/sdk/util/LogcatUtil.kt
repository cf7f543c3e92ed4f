/*
 * Runs logcat as a child process and copies its output into one file per hour in the debug log
 * directory. startLogcatWriterProcess creates a single LogcatGenerator, which starts the process
 * and launches a coroutine that reads lines from it. Each line is named after the date and hour at
 * its start, and lines whose target file already existed when reading began are dropped.
 * FileChangeWriter then switches output files whenever that name changes. stopLogcatWriterProcess
 * cancels the reading, closes the writer and kills the process, and both entry points lock on the
 * object.
 */
package com.tencent.wemeet.sdk.util

import android.os.Build
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@Suppress("BlockingMethodInNonBlockingContext")
object LogcatUtil {
    private const val LOGCAT_LOG_PREFIX = "logcat_"
    /**
     * Null while no logcat process runs, and it is set or cleared only inside the two synchronized
     * methods.
     */
    private var logcatGenerator: LogcatGenerator? = null

    private fun getLogDir(): File = FileConstants.getDebugLogDir(AppGlobals.application)


    /**
     * 创建一个子进程
     */
    @Synchronized
    fun startLogcatWriterProcess() {
        try {
            // Repeated starts do nothing while a generator exists. If build or generate throws,
            // the field stays null, so a later call tries again.
            if (logcatGenerator == null) {
                // The year format puts a four-digit-year date and then the time at the start of
                // each line, which is the layout getLogDateAndTime splits on.
                logcatGenerator = LogcatGenerator()
                    .build(listOf("logcat", "-v", "year", "-b", "system,main,crash"))
                    .generate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭子进程
     */
    @Synchronized
    fun stopLogcatWriterProcess() {
        // Cancels before clearing, so a later start builds a fresh process instead of reusing the
        // stopped one.
        logcatGenerator?.cancelLog()
        logcatGenerator = null
    }

    private class LogcatGenerator {
        private var scope = CoroutineScope(Dispatchers.IO)
        private var process: Process? = null
        private var fileChangeWriter: FileChangeWriter? = null
        /**
         * Accepts year-month-day with optional leading zeros, months 1 to 12 and days 1 to 31,
         * without checking the day against its month.
         */
        private val dateFormatPattern = Pattern.compile("^[0-9]{4}-(0?[1-9]|1[0-2])-((0?[1-9])|(([12])[0-9])|30|31)$")

        fun build(commandList: List<String>): LogcatGenerator {
            // Merging stderr into stdout means error text arrives as ordinary lines. Those lines
            // carry no date, so they get an empty target name.
            process = ProcessBuilder(commandList)
                .redirectErrorStream(true)
                .start()
            fileChangeWriter = FileChangeWriter()
            return this
        }

        fun generate(): LogcatGenerator {
            val inputStreamReader = BufferedReader(InputStreamReader(process?.inputStream))
            scope.launch {
                //拿到最近的log文件数组
                val currentFileName = getCurrentTimeFileName()
                // A snapshot of the logcat_ files is taken once, before any line is read. The
                // current hour's file and its .zip are left out, so buffered lines from earlier
                // hours that already have a file are skipped, while the current hour keeps being
                // written.
                val fileArray = getLogDir()
                    .list { _, name -> name.startsWith(LOGCAT_LOG_PREFIX) }
                    ?.toList()?.filter { it != currentFileName && it != "$currentFileName.zip" }
                LoggerHolder.log(
                    Log.ERROR,
                    LogTag.DEFAULT.name,
                    "the file array is : $fileArray current file $currentFileName",
                    null, "unknown_file", "unknown_method", 0
                )
                //flow表征一个流
                flow {
                    // The loop ends when the generator's scope is cancelled or readLine returns
                    // null at the end of the process output.
                    while (scope.isActive) {
                        val logLine = inputStreamReader.readLine() ?: break
                        emit(logLine)
                    }
                }.map {
                    //map运算符用于转换返回值，作用在instream上
                    LogLineItem("$it\n", getLogFileName(it))
                }.filter {
                    //filter过滤掉目标文件属于历史日志文件的行
                    !shouldSkipLine(it, fileArray)
                }.onEach {
                    //写入目标文件
                    fileChangeWriter?.write(it)
                }.onCompletion { throwable ->
                    if (throwable == null) {
                        LoggerHolder.log(
                            Log.ERROR, LogTag.DEFAULT.name, "log generate flow complete successfully",
                            null, "unknown_file", "unknown_method", 0
                        )
                    } else {
                        LoggerHolder.log(
                            Log.ERROR, LogTag.DEFAULT.name,
                            "log generate flow complete with exception $throwable",
                            null, "unknown_file", "unknown_method", 0
                        )
                    }
                    //返回值为空表示正常complete
                    //所以如果不空说明是异常了
                    //执行下onCompletion操作
                    fileChangeWriter?.close()
                }.catch {
                    //catch操作 捕获异常
                    it.printStackTrace()
                }.launchIn(CoroutineScope(Dispatchers.IO))
            }
            return this
        }

        /**
         * The scope is cancelled first, so the read loop stops at its next check, then the writer
         * is flushed and closed, then the process is killed.
         */
        fun cancelLog() {
            scope.cancel()
            fileChangeWriter?.close()
            if (Build.VERSION.SDK_INT >= 26) {
                process?.destroyForcibly()
            } else {
                process?.destroy()
            }
            process = null
            fileChangeWriter = null
        }

        fun getLogFileName(logLine: String?): String {
            // An empty name makes FileChangeWriter keep the file it already has open.
            if (logLine == null || logLine.contains("--------- beginning of")) {
                return ""
            }
            val dateAndTime = getLogDateAndTime(logLine) ?: return ""
            val date = dateAndTime.first
            val time = dateAndTime.second
            // A line starting "yyyy-MM-dd HH:mm:ss.SSS" gives logcat_yyyyMMddHH.log: the dashes
            // are removed from the date and only the hour is kept from the time.
            return "$LOGCAT_LOG_PREFIX${date.replace("-", "")}${time.split(":")[0]}.log"
        }

        private fun getLogDateAndTime(logLine: String): Pair<String, String>? {
            val array = logLine.split(" ")
            // Splits on single spaces, so the date must be the first token and the time the
            // second.
            return if (array.size >= 2) {
                val date = array[0]
                if (!isMatchDateRegex(date)) {
                    return null
                }
                val time = array[1]
                Pair(date, time)
            } else {
                null
            }
        }

        private fun isMatchDateRegex(dateStr: String): Boolean {
            return dateFormatPattern.matcher(dateStr).matches()
        }

        /**
         * 判断当前写入的文件是否在历史文件中，如果是就跳过
         */
        fun shouldSkipLine(
            logLineItem: LogLineItem,
            historyFileList: List<String>?,
        ): Boolean {
            val targetFileName = logLineItem.targetFileName
            // A null history list, which happens when the directory could not be listed, never
            // skips a line.
            return historyFileList?.contains(targetFileName) == true
                    || historyFileList?.contains("$targetFileName.zip") == true
        }

        private fun getCurrentTimeFileName(): String {
            val now = Calendar.getInstance()
            // Builds the same logcat_yyyyMMddHH.log form as getLogFileName. Calendar.MONTH counts
            // from zero, hence the +1.
            return "logcat_${Calendar.getInstance().get(Calendar.YEAR)}${
                timeAppendZero(
                    now.get(
                        Calendar.MONTH
                    ) + 1
                )
            }${
                timeAppendZero(
                    now.get(
                        Calendar.DAY_OF_MONTH
                    )
                )
            }${
                timeAppendZero(
                    now.get(
                        Calendar.HOUR_OF_DAY
                    )
                )
            }.log"
        }

        /**
         * Pads single digits, so 7 becomes "07" and the names match the zero-padded dates logcat
         * prints.
         */
        private fun timeAppendZero(time: Int): String {
            return if (time < 10) {
                "0$time"
            } else {
                "$time"
            }
        }
    }

    /**
     * logLine already ends with a newline, so the writer adds none.
     */
    private data class LogLineItem(val logLine: String, val targetFileName: String)

    private class FileChangeWriter {
        /**
         * Starts empty, so the first non-blank target name always opens a file.
         */
        private var previousFileName: String = ""
        private var bufw: BufferedWriter? = null

        fun write(logLineItem: LogLineItem) {
            updateBufwIfNecessary(logLineItem)
            // Lines that arrive before any file is open, which are only blank-named ones, are
            // dropped.
            bufw?.write(logLineItem.logLine)
        }

        fun close() {
            // The writer is closed but not cleared. Closing it twice, from onCompletion and from
            // cancelLog, goes through closeQuietly both times.
            bufw?.let { FileUtil.closeQuietly(it) }
        }

        private fun updateBufwIfNecessary(
            logLineItem: LogLineItem,
        ): Boolean {
            if (logLineItem.targetFileName.isBlank()) return false
            val targetFileName = logLineItem.targetFileName
            if (targetFileName != previousFileName) {
                previousFileName = targetFileName
                bufw?.let { FileUtil.closeQuietly(it) }
                val file = File(getLogDir(), targetFileName)
                // FileWriter without append truncates an existing file with this name, including
                // one reopened after output switched away from it.
                bufw = BufferedWriter(FileWriter(file))
                return true
            }
            return false
        }
    }
}
