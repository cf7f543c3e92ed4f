/*
 * Decides whether the app is running on an Android emulator by combining many checks over build
 * properties, system features, sensors, file paths, network interfaces and shell output. The entry
 * point isEmulator runs a scored basic pass first, and runs a file-probing advanced pass only when
 * the basic pass returns false, so either pass alone can produce true. The basic pass returns at
 * once on a device-info match; otherwise it adds one point per weak signal and ten per strong
 * signal, then compares the total with MIN_PROPERTIES_THRESHOLD. The advanced pass stops at the
 * first probe that matches. The helpers share only the top-level constant arrays and thresholds.
 */
package com.tencent.wemeet.sdk.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.opengl.GLES20
import android.os.Build
import android.os.Environment
import android.telephony.TelephonyManager

import com.tencent.wemeet.sdk.util.IOUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the main dispatcher and switches to IO only inside the passes that need it. Any
 * Exception thrown by either pass is logged at level 3 and turns into a false result, so a failing
 * check counts as "not an emulator" rather than propagating.
 */
suspend fun Context.isEmulator(): Boolean = withContext(Dispatchers.Main) {
    try {
        val basic = checkBasic(this@isEmulator)
        if (basic) {
            return@withContext true
        }

        // Reached only when the scored basic pass stayed at or below the threshold.
        val advanced = checkAdvanced()
        if (advanced) {
            return@withContext true
        }
    } catch (ex: Exception) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "isEmulator: ${ex.message}", null, "unknown_file", "unknown_method", 0)
    }

    false
}

/**
 * Probes fixed paths on the IO dispatcher in a fixed order: Genymotion sockets, Andy files, Nox
 * files, the QEMU driver scan, QEMU pipes, then x86 image files. The first hit is logged at level
 * 6 with the name of the check and ends the search; later probes are never evaluated.
 */
private suspend fun checkAdvanced(): Boolean = withContext(Dispatchers.IO) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "checkAdvanced", null, "unknown_file", "unknown_method", 0)

    if (checkFiles(GENY_FILES)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(GENY_FILES)", null, "unknown_file", "unknown_method", 0)
        return@withContext true
    } else if (checkFiles(ANDY_FILES)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(ANDY_FILES)", null, "unknown_file", "unknown_method", 0)
        return@withContext true
    } else if (checkFiles(NOX_FILES)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(NOX_FILES)", null, "unknown_file", "unknown_method", 0)
        return@withContext true
    } else if (checkQEmuDrivers) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkQEmuDrivers", null, "unknown_file", "unknown_method", 0)
        return@withContext true
    } else if (checkFiles(PIPES)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(PIPES)", null, "unknown_file", "unknown_method", 0)
        return@withContext true
    } else if (checkFiles(X86_FILES)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(X86_FILES)", null, "unknown_file", "unknown_method", 0)
        return@withContext true
    }

    false
}

/**
 * The scoring runs on the main dispatcher; only the three checks that touch files or spawn
 * processes are moved to IO further down.
 */
private suspend fun checkBasic(context: Context): Boolean = withContext(Dispatchers.Main) {
    // A device-info match returns true immediately, before any scoring or any of the other checks
    // run.
    if (checkDeviceInfo(context)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkDeviceInfo", null, "unknown_file", "unknown_method", 0)
        return@withContext true
    }

    // Each of the weak checks below adds 1, and each of the strong checks adds 10. The final test
    // is rating > 3. For example, missing flash, missing light sensor and an eth0 interface give
    // 3, which is not enough; one more weak hit gives 4 and returns true. A single strong hit,
    // such as an x86 ABI, gives 10 and returns true on its own.
    var rating = 0

    if (getSensorNumber(context)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "getSensorNumber", null, "unknown_file", "unknown_method", 0)
        rating++
    }

    // The feature checks return true when the feature is present, so they are negated to score its
    // absence.
    if (!supportCamera(context)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "supportCamera", null, "unknown_file", "unknown_method", 0)
        rating++
    }

    if (!supportBluetooth(context)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "supportBluetooth", null, "unknown_file", "unknown_method", 0)
        rating++
    }

    if (!supportCameraFlash(context)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "supportCameraFlash", null, "unknown_file", "unknown_method", 0)
        rating++
    }

    if (!hasLightSensor(context)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hasLightSensor", null, "unknown_file", "unknown_method", 0)
        rating++
    }

    if (checkProduct()) {
        rating++
    }

    if (checkManufacturer()) {
        rating++
    }

    if (checkBrand()) {
        rating++
    }

    if (checkDevice()) {
        rating++
    }

    if (checkModel()) {
        rating++
    }

    if (checkHardware()) {
        rating++
    }

    if (hasEth0Interface()) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hasEth0Interface", null, "unknown_file", "unknown_method", 0)
        rating++
    }

    // Both conditions must hold to earn the single point. The package lookup is skipped entirely
    // when the Taint class is absent.
    if (hasTaintClass()) {
        if (hasAppAnalysisPackage(context)) {
            rating++
        }
    }

    // 以下检测每项权重为 10
    if (checkOpenGL()) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkOpenGL", null, "unknown_file", "unknown_method", 0)
        rating += 10
    }
    if (isUserAMonkey()) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isUserAMonkey", null, "unknown_file", "unknown_method", 0)
        rating += 10
    }
    // The suspending withContext finishes before the comparison below, so the increments made
    // inside the block are visible to it.
    withContext(Dispatchers.IO) {
        if (checkShareFolder()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkShareFolder", null, "unknown_file", "unknown_method", 0)
            rating += 10
        }
        if (checkIsNotRealPhone()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkIsNotRealPhone", null, "unknown_file", "unknown_method", 0)
            rating += 10
        }
        if (checkCpuAbiX86()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkCpuAbiX86", null, "unknown_file", "unknown_method", 0)
            rating += 10
        }
    }

    // 权重大于 3 的情况 就判定为模拟器
    return@withContext rating > MIN_PROPERTIES_THRESHOLD
}

/**
 * 网络运营商名称为 android 时判定为模拟器
 */
private fun checkNetworkOperatorName(context: Context): Boolean {
    // A missing TelephonyManager or a null operator name makes the comparison false. Otherwise the
    // name is lowercased, so "Android" also matches.
    val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
    return ("android" == telephonyManager?.networkOperatorName?.lowercase(
        Locale.getDefault(),
    ))
}

/**
 * 一些设备信息 如果匹配上则判定为模拟器
 */
private fun checkDeviceInfo(context: Context): Boolean {
    // The first condition is an OR over many build fields plus the operator-name check, and it
    // already covers the two later conditions. The function returns true as soon as any one of
    // them adds a point; the count itself carries no other meaning.
    var ratings = 0
    if (Privacy.MODEL.contains("google_sdk") ||
        Privacy.MODEL.lowercase(Locale.getDefault()).contains("droid4x") ||
        Privacy.MODEL.contains("Emulator") ||
        Privacy.MODEL.contains("Android SDK built for x86") ||
        Build.MANUFACTURER.contains("Genymotion") ||
        Build.HARDWARE == "goldfish" ||
        Build.HARDWARE == "vbox86" ||
        Build.PRODUCT == "sdk" ||
        Build.PRODUCT == "google_sdk" ||
        Build.PRODUCT == "sdk_x86" ||
        Build.PRODUCT == "vbox86p" ||
        Build.BOARD.lowercase(Locale.getDefault()).contains("nox") ||
        Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox") ||
        Build.HARDWARE.lowercase(Locale.ROOT).contains("nox") ||
        Build.PRODUCT.lowercase(Locale.ROOT).contains("nox") ||
        Build.HOST.contains("Droid4x-BuildStation") ||
        Build.MANUFACTURER.startsWith("iToolsAVM") ||
        Build.DEVICE.startsWith("iToolsAVM") ||
        Privacy.MODEL.startsWith("iToolsAVM") ||
        Build.BRAND.startsWith("generic") ||
        Build.HARDWARE.startsWith("vbox86") ||
        checkNetworkOperatorName(context)
    ) {
        ratings++
    }
    // 下面情况进入多个判断，权重都是一样的
    if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
        ratings++
    }
    if ("google_sdk" == Build.PRODUCT) {
        ratings++
    }
    return ratings > 0
}

/**
 * Scans /proc/tty/drivers, then /proc/cpuinfo. Files that are missing or unreadable are skipped,
 * not treated as a failure.
 */
private val checkQEmuDrivers: Boolean
    get() {
        for (file in arrayOf(File("/proc/tty/drivers"), File("/proc/cpuinfo"))) {
            if (!file.exists() || !file.canRead()) {
                continue
            }
            // Only a single read of up to 1024 bytes is inspected per file. A driver name that
            // appears later in the file is not seen.
            val data = ByteArray(BYTE_ARRAY_SIZE)
            var inputStream: InputStream? = null
            try {
                inputStream = FileInputStream(file)
                inputStream.read(data)
                inputStream.close()
            } catch (e: FileNotFoundException) {
                // After a failed read, the buffer keeps its zero bytes, so the search below finds
                // no match for that file and moves on to the next one.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "file not found: ${e.message}", null, "unknown_file", "unknown_method", 0)
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "io exception: ${e.message}", null, "unknown_file", "unknown_method", 0)
            } finally {
                inputStream?.close()
            }
            // 在读取的内容中查找已知的 QEMU 驱动名称
            val content = String(data)
            for (known_qemu_drivers in QEMU_DRIVERS) {
                if (content.contains(known_qemu_drivers)) {
                    return true
                }
            }
        }
        return false
    }

/**
 * Returns true when the device reports fewer than 10 sensors of all types. For example, 6 sensors
 * gives true and 14 gives false. A missing SensorManager gives false, so it adds no point.
 */
private fun getSensorNumber(context: Context): Boolean {
    // 获取传感器数量
    var result = false
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    if (sensorManager != null) {
        result = sensorManager.getSensorList(Sensor.TYPE_ALL).size < SENSOR_MIN_PROPERTIES_THRESHOLD
    }
    return result
}

private fun supportCamera(context: Context): Boolean {
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

private fun supportCameraFlash(context: Context): Boolean {
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}

private fun supportBluetooth(context: Context): Boolean {
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
}

/**
 * True only when a SensorManager exists and it reports a default light sensor.
 */
private fun hasLightSensor(context: Context): Boolean {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    return sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT) != null
}

// OpenGL 渲染器名称包含 Bluestacks 或 Translator 时判定为模拟器
private fun checkOpenGL(): Boolean {
    var result = false
    // A null renderer string counts as no match.
    val renderer: String? = GLES20.glGetString(GLES20.GL_RENDERER)
    if (renderer != null) {
        if (renderer.contains("Bluestacks") || renderer.contains("Translator")) {
            result = true
        }
    }
    return result
}

// 检查网卡信息
private fun hasEth0Interface(): Boolean {
    // The loop stops at the first interface named exactly "eth0". A SocketException is logged, and
    // the value found so far is returned.
    var found = false
    try {
        val eths = NetworkInterface.getNetworkInterfaces()
        while (!found && eths != null && eths.hasMoreElements()) {
            val nif: NetworkInterface? = eths.nextElement()
            if (nif?.name == "eth0") found = true
        }
    } catch (e: SocketException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "eth0 not found: ${e.message}", null, "unknown_file", "unknown_method", 0)
    }
    return found
}

/**
 * Lower bound used by getSensorNumber; a count strictly below it scores a point.
 */
private val SENSOR_MIN_PROPERTIES_THRESHOLD = 10
/**
 * The basic pass reports an emulator only when the rating is strictly greater than this value, so
 * at least 4 points are needed.
 */
private val MIN_PROPERTIES_THRESHOLD = 3
private val RATING_ADD_TEN = 10
/**
 * Buffer size for each /proc read in checkQEmuDrivers.
 */
private const val BYTE_ARRAY_SIZE = 1024

/**
 * 软件包已安装时返回 true；未安装时 getInstallerPackageName 抛出 IllegalArgumentException，返回 false。
 */
private fun hasPackageNameInstalled(context: Context, packageName: String?): Boolean {
    // A null package name returns false without calling the package manager.
    var result = false

    if (packageName != null) {
        try {
            context.packageManager.getInstallerPackageName(packageName)
            result = true
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "hasPackageNameInstalled not found: ${e.message}", null, "unknown_file", "unknown_method", 0)
        }
    }

    return result
}

private fun hasAppAnalysisPackage(context: Context): Boolean {
    return hasPackageNameInstalled(context, "org.appanalysis")
}

/**
 * Each array below is passed to checkFiles or searched by substring. Any entry that exists, or
 * matches, is enough.
 */
private val GENY_FILES = arrayOf(
    "/dev/socket/genyd",
    "/dev/socket/baseband_genyd",
)
private val ANDY_FILES = arrayOf("fstab.andy", "ueventd.andy.rc")

private val NOX_FILES = arrayOf(
    "fstab.nox",
    "init.nox.rc",
    "ueventd.nox.rc",
)

private val QEMU_DRIVERS = arrayOf("goldfish")
private val PIPES = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
private val X86_FILES = arrayOf(
    "ueventd.android_x86.rc",
    "x86.prop",
    "ueventd.ttVM_x86.rc",
    "init.ttVM_x86.rc",
    "fstab.ttVM_x86",
    "fstab.vbox86",
    "init.vbox86.rc",
    "ueventd.vbox86.rc",
)

/**
 * Written after each command in execCmd and used to join the output lines it collects.
 */
private val LINE_SEP = System.getProperty("line.separator")

/**
 * True only when the class can be loaded. A ClassNotFoundException is logged and gives false.
 */
private fun hasTaintClass(): Boolean {
    var result = false
    try {
        Class.forName("dalvik.system.Taint")
        result = true
    } catch (e: ClassNotFoundException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "hasTaintClass: ${e.message}", null, "unknown_file", "unknown_method", 0)
    }

    return result
}

private fun checkShareFolder(): Boolean {
    try {
        // Builds the path <external storage>/windows/BstSharedFolder. A NullPointerException while
        // building it is logged and treated as absent.
        val f = File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder")
        if (f.exists()) {
            return true
        }
    } catch (e: NullPointerException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "checkShareFolder: ${e.message}", null, "unknown_file", "unknown_method", 0)
    }

    return false
}

/**
 * Returns true on the first path in the array that exists. An empty array gives false.
 */
private fun checkFiles(targets: Array<String>): Boolean {
    for (pipe in targets) {
        val qemu_file = File(pipe)
        if (qemu_file.exists()) {
            return true
        }
    }
    return false
}

private fun isUserAMonkey(): Boolean {
    return ActivityManager.isUserAMonkey()
}

// 判断是否为真机
private fun checkIsNotRealPhone(): Boolean {
    // 主要根据cpu是否是intel的
    var result = false
    // readCpuInfo returns "" on any IOException, and that empty text yields false here.
    val cpuInfo = readCpuInfo().lowercase(Locale.getDefault())
    if (cpuInfo.isEmpty()) {
        return result
    }
    // This is a substring test on the whole lowercased text, so any occurrence of "intel" or "amd"
    // anywhere in it sets the result.
    if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
        result = true
    }
    return result
}

// 读取cpu信息
private fun readCpuInfo(): String {
    // Runs cat on /proc/cpuinfo as a child process. The lines are concatenated without separators
    // and the result is lowercased. An IOException at any stage leaves the result as "".
    var result = ""
    var p: ProcessBuilder?
    try {
        val args = arrayOf("/system/bin/cat", "/proc/cpuinfo")
        var input: InputStream? = null
        p = ProcessBuilder(*args)
        val process = p!!.start()
        input = process.inputStream
        val sb = StringBuffer()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(input, "utf-8"))
            run {
                var str = reader.readLine()
                while (str != null) {
                    sb.append(str)
                    str = reader.readLine()
                }
            }
            reader.close()
            result = sb.toString().lowercase(Locale.getDefault())
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            if (reader != null) {
                IOUtil.safelyClose(reader)
            }
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    return result
}

// 通过 getprop 读取 CPU ABI，包含 x86 时判定为模拟器
private fun checkCpuAbiX86(): Boolean {
    // Sends a single getprop command to a plain sh shell and asks for its output. Only the "x86"
    // test can return true; the two ARM branches and the fall-through all return false. For
    // example, "x86_64" contains "x86" and gives true, while "arm64-v8a" gives false.
    val result = execCmd(arrayOf("getprop ro.product.cpu.abi"), false, true)
    if (result.successMsg.contains("x86")) {
        return true
    } else if (result.successMsg.contains("armeabi-v7a")) {
        return false
    } else if (result.successMsg.contains("arm64-v8a")) {
        return false
    }
    return false
}

/**
 * Starts su or sh, writes each non-null command followed by the line separator, then writes exit,
 * and waits for the process to end. After that it drains stdout and stderr when isNeedResultMsg is
 * set. The result holds the exit code, the stdout text and the stderr text. A null or empty
 * command array returns (-1, "", "") without starting any process.
 */
private fun execCmd(commands: Array<String?>?, isRooted: Boolean, isNeedResultMsg: Boolean): CommandResult {
    if (commands == null || commands.isEmpty()) {
        return CommandResult(-1, "", "")
    }

    // These stay -1 and null if an exception occurs before waitFor or before the readers are
    // created. In that case the result has code -1 and empty messages.
    var resultCode = -1
    var process: Process? = null
    var successResult: BufferedReader? = null
    var errorResult: BufferedReader? = null
    var successMsg: StringBuilder? = null
    var errorMsg: StringBuilder? = null

    var os: DataOutputStream? = null
    try {
        process = Runtime.getRuntime().exec(if (isRooted) "su" else "sh")
        os = DataOutputStream(process!!.outputStream)
        for (command in commands) {
            if (command == null) {
                continue
            }
            os.write(command.toByteArray())
            os.writeBytes(LINE_SEP)
            os.flush()
        }
        os.writeBytes("exit" + LINE_SEP)
        os.flush()

        resultCode = process.waitFor()

        if (isNeedResultMsg) {
            successMsg = StringBuilder()
            errorMsg = StringBuilder()
            successResult = BufferedReader(InputStreamReader(process.inputStream, StandardCharsets.UTF_8))
            errorResult = BufferedReader(InputStreamReader(process.errorStream, StandardCharsets.UTF_8))
            // Lines are joined with LINE_SEP between them and without a trailing separator. For
            // example, output "a\nb\n" becomes "a" + LINE_SEP + "b".
            var s: String? = successResult.readLine()
            if (s != null) {
                successMsg.append(s)
                do {
                    s = successResult.readLine() ?: break
                    successMsg.append(LINE_SEP).append(s)
                } while (true)
            }
            s = errorResult.readLine()
            if ((s != null)) {
                errorMsg.append(s)
                do {
                    s = errorResult.readLine() ?: break
                    errorMsg.append(LINE_SEP).append(s)
                } while (true)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Closes every stream that was opened and destroys the process, whether the call succeeded
        // or failed.
        if (os != null) {
            IOUtil.safelyClose(os)
        }
        if (successResult != null) {
            IOUtil.safelyClose(successResult)
        }
        if (errorResult != null) {
            IOUtil.safelyClose(errorResult)
        }
        if (process != null) {
            process!!.destroy()
        }
    }

    return CommandResult(resultCode, successMsg?.toString() ?: "", errorMsg?.toString() ?: "")
}

/**
 * Scores one point when HARDWARE equals ranchu, goldfish or vbox86, or contains nox, android_x86
 * or ttVM_x86. These tests are case-sensitive.
 */
private fun checkHardware() = (Build.HARDWARE.equals("ranchu") || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("vbox86") || Build.HARDWARE.contains("nox") || Build.HARDWARE.contains("android_x86")) || Build.HARDWARE.contains("ttVM_x86")

/**
 * Matches MODEL against the SDK emulator model names by exact equality, and against emulator brand
 * names by case-sensitive substring.
 */
private fun checkModel() = Privacy.MODEL.equals("sdk") || Privacy.MODEL.equals("Android SDK built for arm64") ||
    Privacy.MODEL.equals("Android SDK built for armv7") ||
    Privacy.MODEL.equals(
        "Android SDK built for x86",
    ) ||
    Privacy.MODEL.equals("Android SDK built for x86_64") || Privacy.MODEL.contains("Emulator") ||
    Privacy.MODEL.equals(
        "google_sdk",
    ) || Privacy.MODEL.contains("Droid4X") || Privacy.MODEL.contains("TiantianVM") || Privacy.MODEL.contains("Andy")

/**
 * Any DEVICE value containing "x86" matches, so the exact generic_x86 and generic_x86_64 tests are
 * already covered by that substring test.
 */
private fun checkDevice() = Build.DEVICE.equals("generic") || Build.DEVICE.equals("generic_arm64") || Build.DEVICE.equals(
    "generic_x86",
) ||
    Build.DEVICE.equals(
        "generic_x86_64",
    ) || Build.DEVICE.equals("vbox86p") || Build.DEVICE.contains("x86") || Build.DEVICE.contains("nox") || Build.DEVICE.contains("aries") || Build.DEVICE.contains("Droid4X") ||
    Build.DEVICE.contains("Andy") || Build.DEVICE.contains("ttVM_Hdragon")

/**
 * Only the "android" test is done case-insensitively, after lowercasing. The other tests compare
 * BRAND as it is.
 */
private fun checkBrand() = Build.BRAND.equals("generic") || Build.BRAND.lowercase(Locale.getDefault()).equals("android") || Build.BRAND.equals("generic_arm64") || Build.BRAND.equals(
    "generic_x86",
) ||
    Build.BRAND.equals(
        "generic_x86_64",
    ) || Build.BRAND.equals("TTVM") || Build.BRAND.contains("Andy")

/**
 * A MANUFACTURER of exactly "unknown" scores a point, as does any value containing "MIT".
 */
private fun checkManufacturer() = Build.MANUFACTURER.equals("unknown") || Build.MANUFACTURER.equals("Genymotion") || Build.MANUFACTURER.contains("Andy") ||
    Build.MANUFACTURER.contains("MIT") ||
    Build.MANUFACTURER.contains(
        "nox",
    ) || Build.MANUFACTURER.contains("TiantianVM")

/**
 * The broad contains("sdk") test accepts any PRODUCT with "sdk" in it. For example,
 * "sdk_gphone_x86" matches even though it is not in the exact-match list.
 */
private fun checkProduct() =
    Build.PRODUCT.equals("sdk_x86_64") || Build.PRODUCT.equals("sdk_google_phone_x86") || Build.PRODUCT.equals("sdk_google_phone_x86_64") || Build.PRODUCT.equals(
        "sdk_google_phone_arm64",
    ) || Build.PRODUCT.equals("vbox86p")
        || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("Andy") || Build.PRODUCT.contains("ttVM_Hdragon") || Build.PRODUCT.contains("google_sdk") || Build.PRODUCT.contains("Droid4X") ||
    Build.PRODUCT.contains("nox") || Build.PRODUCT.contains("sdk_x86") || Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains("aries")
