/*
 * Builds a crash-report listener that attaches the current hour's debug logs to each crash. The
 * listener reads the xcast log as text lines and the wmp log as binary header-plus-body records,
 * both located by a file name stamped with the current hour. It returns fixed messages when the
 * log file is absent or the crash is an out-of-memory error. Subclasses hook native crashes
 * through onNativeCrash, which the listener calls while the crash is being saved.
 */
package com.tencent.wemeet.sdk.rdm

import com.tencent.feedback.eup.CrashHandleListener
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.type
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Open so a subclass can override onNativeCrash and pass the listener from getCrashHandle to the
 * crash reporter.
 */
open class BaseCrashReport {
    /**
     * Finds the log file named for the current hour in the debug log directory and returns its
     * last lineNum lines, newest first, each ending in a newline.
     */
    private fun getUserLogInfo(
        logType: Int,
        lineNum: Int
    ): String {
        var logPrefix = "wmp_"
        val simpleDateFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
        val time = simpleDateFormat.format(Date())
        // Both names share one hour stamp, so only the file written during the current hour is
        // found; logType picks which name is searched.
        val wmpFileName = "$logPrefix${time.toLong()}.log"
        logPrefix = "xcast_"
        val xcastFileName = "$logPrefix${time.toLong()}.log"
        val fileName = if (logType == WMP_LOG) wmpFileName else xcastFileName
        val debugLogDir = FileConstants.getDebugLogDir(AppGlobals.application)
        var targetFile: File? = null
        // listFiles returns null when the directory is missing or unreadable, so no file is
        // matched and the not-found message is returned.
        if (debugLogDir.listFiles() != null) {
            debugLogDir.listFiles()!!.forEach { file ->
                if (file.name == fileName) {
                    targetFile = file
                }
            }
        }

        if (targetFile == null) {
            return NO_FILE_FOUNT_MSG
        }

        val lines = targetFile!!.readLines()
        // With 1000 requested and a 300-line file, all 300 lines come back, last line first.
        val lastLines = lines.takeLast(lineNum).reversed()
        val stringBuilder = StringBuilder()
        for (line in lastLines) {
            stringBuilder.append(line)
            stringBuilder.append("\n")
        }
        return stringBuilder.toString()
    }

    /**
     * Reads the current hour's wmp log as raw records and returns them in reverse record order, or
     * null if no whole record was read.
     */
    private fun getUserCryptWmpLogInfo(): ByteArray? {
        val logPrefix = "wmp_"
        val simpleDateFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
        val time = simpleDateFormat.format(Date())
        val fileName = "$logPrefix${time.toLong()}.log"
        val debugLogDir = FileConstants.getDebugLogDir(AppGlobals.application)
        var targetFile: File? = null
        if (debugLogDir.listFiles() != null) {
            debugLogDir.listFiles()!!.forEach { file ->
                if (file.name == fileName) {
                    targetFile = file
                }
            }
        }

        if (targetFile == null) {
            return NO_FILE_FOUNT_MSG.toByteArray()
        }

        val bufferRead = BufferedInputStream(FileInputStream(targetFile))
        val headBuffer = ByteArray(HEAD_LENGTH)
        // The read returns the byte count read, or -1 at end of file, which ends the loop.
        var headLen = bufferRead.read(headBuffer, 0, headBuffer.size)

        // 每条日志由6字节头和正文组成, 头部从第3位起为正文长度减1的十六进制值
        val logByteList = arrayListOf<ByteArray>()
        while (headLen != -1) {
            val headByteStream = ByteArrayOutputStream()
            headByteStream.write(headBuffer, 0, headLen)
            val headString = String(headBuffer).trim()
            // Trimming strips whitespace, so a short read or a blank-padded header fails this
            // check and parsing stops.
            if (headString.length < HEAD_LENGTH) {
                break
            }
            val headHexString = headString.substring(2, headString.length)
            // Header characters three to six "00ff" give 255 + 1 = 256 body bytes; a non-hex value
            // stops parsing.
            val bufferLength = (headHexString.toIntOrNull(HEX) ?: break) + 1
            val bodyBuffer = ByteArray(bufferLength)

            // A body cut short at end of file is kept with only the bytes actually read.
            val bodyLen = bufferRead.read(bodyBuffer, 0, bodyBuffer.size)
            if (bodyLen == -1) {
                break
            }
            headByteStream.write(bodyBuffer, 0, bodyLen)

            headByteStream.flush()
            logByteList.add(headByteStream.toByteArray())
            headByteStream.close()

            headLen = bufferRead.read(headBuffer, 0, headBuffer.size)
        }
        bufferRead.close()

        if (logByteList.isNotEmpty()) {
            val byteArrayStream = ByteArrayOutputStream()
            // Each record keeps its own byte order; only the order of the records is reversed,
            // newest first.
            for (byteArray in logByteList.reversed()) {
                byteArrayStream.write(byteArray, 0, byteArray.size)
            }
            return byteArrayStream.toByteArray()
        } else {
            // The caller replaces null with a fixed "log is null" message.
            return null
        }
    }

    /**
     * Each call builds a new listener whose callbacks read the log files at crash time.
     */
    protected fun getCrashHandle() = object : CrashHandleListener() {
        override fun getCrashExtraMessage(isNativeCrashed: Boolean, crashType: String?, crashAddress: String?, crashStack: String?, native_SICODE: Int, crashTime: Long): String? {
            val x5Engine = WebView.getCrashExtraMessage(AppGlobals.application)
            val imageEngineType = ImageEngineWrapper.engine.type
            // For an out-of-memory crash no log file is read; only the fixed message and the
            // engine details are sent.
            val foregroundInfo: String = if (crashType == OOM) {
                "${OOM_MSG}, x5Core:$x5Engine, imageEngineType: $imageEngineType"
            } else {
                getUserLogInfo(XCAST_LOG, READ_LINE) + ", x5Core: $x5Engine, imageEngineType: $imageEngineType"
            }
            return foregroundInfo
        }

        // Returns the reversed wmp records as binary extra data, or a fixed message for
        // out-of-memory crashes or an empty log.
        override fun getCrashExtraData(isNativeCrashed: Boolean, crashType: String?, crashAddress: String?, crashStack: String?, native_SICODE: Int, crashTime: Long): ByteArray? {
            if (crashType == OOM) {
                return OOM_BYTE_ARRAY_MSG
            }
            val cryptInfo: ByteArray? = getUserCryptWmpLogInfo()
            return cryptInfo ?: WMP_LOG_NULL.toByteArray()
        }

        override fun onCrashHandleEnd(isNativeCrashed: Boolean): Boolean {
            LoggerHolder.e(LogTag.DEFAULT, "onCrashHandleEnd isNativeCrashed=" + isNativeCrashed)
            return true
        }

        override fun onCrashHandleStart(isNativeCrashed: Boolean) {
            LoggerHolder.e(LogTag.DEFAULT, "onCrashHandleStart isNativeCrashed=" + isNativeCrashed)
        }

        // Passes the crash details to CrashExtras and logs them as one debug entry before running
        // the native-crash hook.
        override fun onCrashSaving(isNativeCrashed: Boolean, crashType: String?, crashAddress: String?, crashStack: String?, native_SICODE: Int, crashTime: Long, userID: String?, deviceID: String?, crashUUID: String?, processName: String?): Boolean {
            CrashExtras.handleCrash(isNativeCrashed, crashType, crashAddress, crashStack, processName)

            val crashReport = "here has a Crash" +
                    "\nisNativeCrash:" + isNativeCrashed +
                    "\nCrash Type:" + crashType +
                    "\nmemory address:" + crashAddress +
                    "\ntimestamp:" + crashTime +
                    "\nuserID:" + userID +
                    "\nprocessName:" + processName +
                    "\nbacktrace:\n" + crashStack + "\n"
            LoggerHolder.d(LogTag.DEFAULT, crashReport)

            if (isNativeCrashed) {
                onNativeCrash()
            }
            // Blocks the crashing thread for 500 ms before returning true.
            Thread.sleep(500)
            return true
        }
    }

    /**
     * Runs only for native crashes, from inside onCrashSaving; the default does nothing.
     */
    protected open fun onNativeCrash() {}

    companion object {
        private const val XCAST_LOG = 1
        private const val WMP_LOG = 0
        /**
         * Gives ten digits down to the hour, so the file name changes every hour.
         */
        private const val TIME_FORMAT = "yyyyMMddHH"
        private const val READ_LINE = 1000
        private const val HEAD_LENGTH = 6
        private const val HEX = 16
        private const val NO_FILE_FOUNT_MSG = "user log not found"
        private const val WMP_LOG_NULL = "user wmp log is null"
        private const val XCAST_LOG_NULL = "user xcast log is null";
        private const val OOM = "java.lang.OutOfMemoryError"
        private const val OOM_MSG = "OutOfMemoryError no log"
        private val OOM_BYTE_ARRAY_MSG = "OutOfMemoryError no log".toByteArray()
    }
}
