/*
 * Collects debug log files whose names match a numeric time range, zips them into the debug log
 * directory, and then either hands the archive to a share chooser or copies it to a fixed output
 * file. Both public entry points go through zipLogs, which filters the directory listing, awaits
 * the zip job on the IO dispatcher and wraps failures in SendLogException. Callers must run inside
 * a coroutine, and both paths can throw SendLogException.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object DebugUtil {
    private const val TAG = "DebugUtil"
    private const val SEND_LOG_PREFIX = "logs_"

    private const val TIME_FORMAT = "yyyyMMddHH"
    private const val WEMEET_BOX_TEMP_LOG_FILE = "WeMeetBoxLog.zip"

    /**
     * One lazily created formatter, shared by every sendLogs call, for parsing times such as
     * yyyyMMddHH.
     */
    private val simpleDateFormat by lazy {
        SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
    }

    /**
     * Thrown both when no log file matched and when zipping or copying fails, in which case the
     * cause is the original IOException.
     */
    class SendLogException : IOException {
        constructor(msg: String) : super(msg)
        constructor(cause: Throwable) : super(cause)
    }

    /**
     * 发送日志
     */
    suspend fun sendLogs(context: Context, startTime: CharSequence, endTime: CharSequence) {
        val startDate = simpleDateFormat.parse(startTime.toString())
        val endDate = simpleDateFormat.parse(endTime.toString())
        // Only this path checks the order of the times; saveLogsToSdCard goes straight to zipLogs.
        if (startDate != null && endDate != null && startDate.after(endDate)) {
            Toast.makeText(context, "Start time must be earlier than end time", Toast.LENGTH_LONG)
                .show()
            return
        }

        val logFile = zipLogs(startTime, endTime)
        openFileByOtherApps(context, logFile.path)
    }


    suspend fun saveLogsToSdCard(startTime: CharSequence, endTime: CharSequence) {
        saveToSdCard(zipLogs(startTime, endTime))
    }

    private suspend fun zipLogs(startTime: CharSequence, endTime: CharSequence): File {
        // The times are read as plain numbers, so input that is not numeric throws
        // NumberFormatException here.
        val valueBegin = startTime.toString().toLong()
        val valueEnd = endTime.toString().toLong()
        val logDir = FileConstants.getDebugLogDir(AppGlobals.application)
        // Add logs in log dir
        val filePathArr = logDir.list { _, fileName ->
            for (i in valueBegin until (valueEnd + 1)) {
                if (fileName.contains(i.toString()) && !fileName.startsWith(SEND_LOG_PREFIX)) {
                    return@list true
                }
            }
            // Names containing imsdk are kept whatever the range or prefix.
            return@list fileName.contains("imsdk")
        } ?: emptyArray()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "filePathArr ${Arrays.toString(filePathArr)}", null, "unknown_file", "unknown_method", 0)
        val logFiles = ArrayList<File>()
        filePathArr.forEach {
            logFiles.add(File(logDir, it))
        }

        // The millisecond timestamp gives each archive a new name, and the logs_ prefix keeps it
        // out of later range matches.
        val target = File(logDir, "$SEND_LOG_PREFIX${System.currentTimeMillis()}.zip")
        if (logFiles.isNotEmpty()) {
            try // throw IOException
            {
                // await rethrows any IOException raised inside the async job, so it is caught
                // here.
                zip(logFiles, target).await()
            } catch (e: IOException) {
                throw SendLogException(e)
            }
        } else {
            throw SendLogException("Log files is empty")
        }

        return target
    }

    private fun saveToSdCard(zipFile: File) {
        val file = FileConstants.getWeMeetBoxLogOutputDir(AppGlobals.application)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The copy always goes to the same name, so each call replaces the previous archive.
        val targetFile = File(file, WEMEET_BOX_TEMP_LOG_FILE)
        try {
            FileInputStream(zipFile).use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    val mBuffer = ByteArray(1024)
                    do {
                        val byteRead = inputStream.read(mBuffer)
                        // read returns -1 at end of stream, which ends the copy.
                        if (byteRead <= 0) break
                        outputStream.write(mBuffer, 0, byteRead)
                    } while (true)
                }
            }
        } catch (e: IOException) {
            // Copy failures are logged and reported to the caller as SendLogException.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "IOException: $e", null, "unknown_file", "unknown_method", 0)
            throw SendLogException(e)
        }
    }

    /**
     * 以其他应用打开文件
     *
     * @param path 文件路径
     */
    fun openFileByOtherApps(context: Context, path: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "path $path", null, "unknown_file", "unknown_method", 0)
        // This call sits outside the try, so a failure to build the URI reaches the caller.
        val uri = WeMeetFileProvider.getUriForFile(context, File(path))
        try {
            // The grant flags let the app picked in the chooser open the content URI.
            val shareIntent = Intent(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .setDataAndType(uri, "*/*")

            // FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a Context
            // that is not an Activity.
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.wm_shareTo)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (ex: Exception) {
            // Launch failures are only logged; the caller gets no signal.
            LoggerHolder.log(3, LogTag.DEFAULT.name, ex.toString(), null, "unknown_file", "unknown_method", 0)
        }
    }

    @Throws(IOException::class)
    fun zip(files: List<File>, target: File): Deferred<Unit> {
        // Obtain ZipOutputStream instance
        return GlobalScope.async(Dispatchers.IO) {
            // Because the work runs inside async, an IOException shows up when the returned
            // Deferred is awaited, not when zip is called.
            ZipOutputStream(FileOutputStream(target)).use { zipOut ->
                val buffer = ByteArray(2048)
                // For each file add to the stream with a ZipEntry
                for (file in files) {
                    // Entries use the bare file name, so the archive is flat and files from
                    // different folders that share a name give duplicate entries.
                    zipOut.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use {
                        while (it.available() > 0) {
                            val len = it.read(buffer)
                            if (len > 0) {
                                zipOut.write(buffer, 0, len)
                            }
                        }
                    }
                    zipOut.closeEntry()
                }
            }
        }
    }

    fun isEmulator(): Boolean {
        Log.i(
            "DEBUG-WCL", "Build.FINGERPRINT: " + Build.FINGERPRINT
                    + ", Privacy.MODEL: " + Privacy.MODEL
                    + ", Build.MANUFACTURER: " + Build.MANUFACTURER
                    + ", Build.BRAND: " + Build.BRAND
                    + ", Build.DEVICE: " + Build.DEVICE
                    + ", Build.PRODUCT: " + Build.PRODUCT
        )
        // Returns true if any check matches; && binds tighter than ||, so the BRAND and DEVICE
        // tests count only when both start with generic.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox")
                || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")
                || Privacy.MODEL.contains("google_sdk")
                || Privacy.MODEL.contains("Emulator")
                || Privacy.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic")
                && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
    }
}
