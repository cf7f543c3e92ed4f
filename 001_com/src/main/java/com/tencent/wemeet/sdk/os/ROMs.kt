/*
 * Works out which vendor Android ROM the device runs and saves the result in private shared
 * preferences. A detection coroutine starts when the object is initialized. It first tries
 * in-process checks: the Build.DISPLAY string, Huawei's BuildEx class found by reflection, and a
 * reflective SystemProperties read. If none of these succeed, it runs a getprop subprocess on the
 * IO dispatcher. Suspending callers await that result. getRomInfoAsPossible instead uses the
 * finished result, then repeats the in-process checks, then falls back to the value saved by an
 * earlier run.
 */
package com.tencent.wemeet.sdk.os

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The detection coroutine runs on the main dispatcher; only the subprocess step moves to IO.
 */
object ROMs : CoroutineScope by CoroutineScope(Dispatchers.Main.immediate) {

    private const val KEY_VERSION_MIUI = "ro.miui.ui.version.name"
    private const val KEY_VERSION_EMUI = "ro.build.version.emui"
    private const val KEY_VERSION_OPPO = "ro.build.version.opporom"
    private const val KEY_VERSION_VIVO = "ro.vivo.os.version"

    const val ROM_MIUI = "MIUI"

    const val ROM_EMUI = "EMUI"

    const val ROM_OPPO = "OPPO"

    const val ROM_VIVO = "VIVO"

    const val ROM_FLYME = "FLYME"

    const val UNKNOWN = "UNKNOWN"

    const val ROM_HARMONY = "HARMONY"

    data class RomInfo(val name: String, val version: String?)

    private object RomInfoStore {

        private val pref: SharedPreferences =
            AppGlobals.application.getSharedPreferences("rom_info", Context.MODE_PRIVATE)

        fun set(value: RomInfo?) {
            // Writing a null string removes that preference key, so set(null) erases any
            // previously saved info.
            pref.edit()
                .putString("name", value?.name)
                .putString("version", value?.version)
                .apply()
        }

        fun get(): RomInfo? {
            // The name key alone decides whether anything is saved; the version may still come
            // back null.
            return pref.getString("name", null)?.let {
                RomInfo(it, pref.getString("version", null))
            }
        }

    }

    fun getSavedRomInfo(): RomInfo? {
        return RomInfoStore.get()
    }

    /**
     * Never suspends. Note that a completed detection that yielded null is returned as null
     * without trying the other sources.
     */
    fun getRomInfoAsPossible(): RomInfo? {
        // use the async detection result if it has completed
        if (detectedRomInfo.isCompleted) {
            // getCompleted rethrows if the deferred failed or was cancelled, so the catch wrapper
            // lets control move on to the next fallback.
            ExceptionPrinter.NONE.catch {
                return detectedRomInfo.getCompleted().printlnLogcat {
                    "detectedRomInfo: $it"
                }
            }
        }
        // try detection in main thread
        RomInfoDetector.detectsRomInfoInMainThread()?.let { detected ->
            detected.printlnLogcat {
                "detectsRomInfoInMainThread: $it"
            }
            return detected
        }
        // not detected means unknown rom info, use saved instead
        return getSavedRomInfo().printlnLogcat {
            "savedRomInfo: $it"
        }
    }

    suspend fun getDetectedRomInfo(): RomInfo? {
        return detectedRomInfo.await()
    }

    private val detectedRomInfo = async {
        "start rom detection".printlnLogcat()
        val detected = RomInfoDetector.detectsRomInfo()
        detected.printlnLogcat { "rom info = $it" }
        // A null result is saved too, which clears what an earlier run stored.
        RomInfoStore.set(detected)
        detected
    }

    /**
     * Nothing is needed here, because calling any member already initializes the object and
     * launches the detection.
     */
    fun startDetection() {
        // detection already starts when ROMs is first accessed
    }

    internal object RomInfoDetector {

        suspend fun detectsRomInfo(): RomInfo? {
            return detectsRomInfoInMainThread()?.printlnLogcat {
                "detectsRomInfoInMainThread: $it"
            } ?: withContext(Dispatchers.IO) {
                detectsRomInfoByGetProp(GetProp::bySubProcess).printlnLogcat {
                    "detectsRomInfoByGetProp: $it"
                }
            }
        }

        /**
         * read rom info by looking up the rom version properties with [getProp]
         *
         * @return [RomInfo] detected. Or `null` if not detected or unsupported rom type.
         */
        internal fun detectsRomInfoByGetProp(getProp: (String) -> String?): RomInfo? {
            // Keys are tried in array order and the first non-empty value wins, so a device with
            // both MIUI and EMUI properties reports MIUI.
            for ((key, name) in romVersionKeys) {
                val version = getProp(key)
                if (!version.isNullOrEmpty()) {
                    return RomInfo(name, version)
                }
            }
            return null
        }

        fun detectsRomInfoInMainThread(): RomInfo? {
            // The match ignores case, and the whole display string becomes the version.
            if (Build.DISPLAY?.uppercase()?.contains("FLYME") == true) {
                return RomInfo(ROM_FLYME, Build.DISPLAY)
            }

            // This check runs before the property lookup, so a Harmony device that also sets the
            // EMUI property reports HARMONY with UNKNOWN as its version.
            if (isHarmonyOS) {
                return RomInfo(ROM_HARMONY, UNKNOWN)
            }

            return detectsRomInfoByGetProp(GetProp::bySystemProperties)
        }


        private val romVersionKeys = arrayOf(
            KEY_VERSION_MIUI to ROM_MIUI,
            KEY_VERSION_EMUI to ROM_EMUI,
            KEY_VERSION_OPPO to ROM_OPPO,
            KEY_VERSION_VIVO to ROM_VIVO,
        )

        /**
         * The reflection runs once and the answer is cached for the life of the process.
         */
        private val isHarmonyOS: Boolean by lazy {
            detectsHarmonyOS()
        }

        internal fun detectsHarmonyOS(): Boolean {
            return ExceptionPrinter.NONE.catch {
                val buildExClass = Class.forName("com.huawei.system.BuildEx")
                // getOsBrand is called as a static method, so the receiver passed to invoke is
                // ignored.
                val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass) as String?
                "huawei os brand = $osBrand".printlnLogcat()
                if (osBrand == null) {
                    // This returns from detectsHarmonyOS itself, not just from the lambda.
                    return false
                }
                // compareTo with ignoreCase gives zero only for a case-insensitive equal string.
                ROM_HARMONY.compareTo(osBrand, ignoreCase = true) == 0
            } ?: false
        }

    }

    internal object GetProp {

        /**
         * The lookup happens once; if it fails the value is null, and bySystemProperties then
         * always yields null.
         */
        private val systemPropertiesGet by lazy {
            ExceptionPrinter.LOGCAT.catch {
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
            }
        }

        fun bySystemProperties(key: String): String? {
            return ExceptionPrinter.NONE.catch {
                // Empty and null results are both treated as absent by detectsRomInfoByGetProp.
                systemPropertiesGet?.invoke(null, key) as? String
            }
        }

        fun bySubProcess(name: String): String? {
            return ExceptionPrinter.GLOBAL_LOGGER.catch {
                // Only the first output line is read, and the process is destroyed afterwards.
                Runtime.getRuntime().exec("getprop $name").use { result ->
                    result.inputStream
                        .reader()
                        .buffered()
                        .use {
                            it.readLine()
                        }
                }
            }
        }

        /**
         * A null process yields null. destroy runs in finally even when block throws, and its own
         * errors are suppressed.
         */
        private fun <R> Process?.use(block: (Process) -> R): R? {
            try {
                return this?.let(block)
            } finally {
                ExceptionPrinter.NONE.catch {
                    this?.destroy()
                }
            }
        }

    }

    suspend fun isRom(romName: String?): Boolean {
        // Suspends until detection finishes. A null romName matches when nothing was detected.
        return detectedRomInfo.await()?.name == romName
    }

}
