/*
 * Collects extra key-value diagnostics for a crash and attaches them to the crash report.
 * handleCrash wraps the crash fields in a Crash and passes it to each registered handler, and
 * handleAndPutAllExtras stores whatever map that handler returns. The one registered handler looks
 * for an UnsatisfiedLinkError naming a lib*.so in the stack text. When it finds one, it records
 * the native library directory listing, that file's stat mode and the APK's native library zip
 * entries. Exceptions thrown while collecting are logged and swallowed.
 */
package com.tencent.wemeet.sdk.rdm

import android.content.Context
import android.system.Os
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 例如，补充提供一些手段来提供出问题的崩溃的具体原因，诸如动态库找不到等等。
 */
internal object CrashExtras {

    /**
     * Contract for one source of extras; every returned pair is written to the crash report as
     * user data.
     */
    interface CrashExtraHandler {
        /**
         * @return key value 形式的补充信息
         */
        fun handle(crash: Crash): Map<String, String>
    }

    /**
     * Handlers run in list order, and adding one here is enough for handleCrash to consult it.
     */
    internal val handlers = listOf(
        LibraryNotFoundCrashHandler,
    )

    fun handleCrash(
        isNativeCrashed: Boolean,
        crashType: String?,
        crashAddress: String?,
        crashStack: String?,
        processName: String?,
    ) = catchException {
        // The whole loop runs inside catchException, so a throwing handler skips the remaining
        // handlers and handleCrash returns null instead of propagating.
        Crash(isNativeCrashed, crashType, crashAddress, crashStack, processName).let { crash ->
            for (handler in handlers) {
                handler.handleAndPutAllExtras(crash)
            }
        }
    }

    // 出错时打印并记录异常，返回 null
    private fun <T> catchException(action: () -> T): T? {
        return try {
            action()
        } catch (e: Throwable) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            null
        }
    }

    // 出错时打印并记录异常，返回异常的字符串形式
    private fun catchExceptionForString(action: () -> String): String {
        // Returning the error text lets the failure itself be stored as the extra's value, for
        // example an exception message in place of a directory listing.
        return try {
            action()
        } catch (e: Throwable) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            e.toString()
        }
    }

    class Crash(
        val isNativeCrashed: Boolean,
        val crashType: String?,
        val crashAddress: String?,
        val crashStack: String?,
        val processName: String?
    ) {
        companion object {
            /**
             * Treats a Throwable as a non-native crash with an empty type, using its full stack
             * trace text as the stack to match.
             */
            fun of(e: Throwable) = Crash(false, "", null, Log.getStackTraceString(e), null)
        }
    }

    /**
     * Template handler: a subclass supplies the pattern and fills extras only when that pattern is
     * found in the crash stack.
     */
    abstract class PatternCrashExtraHandler : CrashExtraHandler {
        abstract val pattern: Pattern
        protected abstract fun handle(
            extras: MutableMap<String, String>,
            crashStack: String,
            matcher: Matcher
        )

        fun handle(crashStack: String?): Map<String, String> {
            // A null stack or no match yields an empty map, so nothing is written to the report.
            crashStack ?: return emptyMap()
            val matcher = pattern.matcher(crashStack)
            if (!matcher.find()) {
                return emptyMap()
            }
            // TreeMap keeps extras sorted by key; the subclass receives the matcher after find(),
            // so its groups refer to the first match.
            return TreeMap<String, String>().also { extras ->
                handle(extras, crashStack, matcher)
            }
        }

        override fun handle(crash: Crash): Map<String, String> {
            return handle(crash.crashStack)
        }
    }

    /**
     * 匹配堆栈中找不到的动态库，补充本地动态库目录和 apk 中动态库的信息
     */
    @VisibleForTesting
    object LibraryNotFoundCrashHandler : PatternCrashExtraHandler() {
        /**
         * Group 1 captures the quoted library name on one line, e.g. `UnsatisfiedLinkError: dlopen
         * failed: library "libfoo.so" not found` gives libfoo.so.
         */
        override val pattern =
            Pattern.compile("""UnsatisfiedLinkError.+"(lib.+\.so)"""")

        override fun handle(
            extras: MutableMap<String, String>,
            crashStack: String,
            matcher: Matcher
        ) {
            val application = AppGlobals.application
            val libraryDir = application.applicationInfo.nativeLibraryDir
            val nativeLibFiles = getNativeLibFiles(application)
            // The directory listing is stored before the name is read, so it is reported even if
            // no name is extracted.
            extras["nativeLibFiles"] = nativeLibFiles
            val soName = matcher.group(1) ?: return
            val libFile = File(libraryDir, soName)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "soName = $soName, file = $libFile", null, "unknown_file", "unknown_method", 0)

            // 记录 so 文件的权限模式以及 apk 内对应条目的压缩方式
            val nativeLibMode = getMode(libFile)
            extras["nativeLibMode"] = nativeLibMode
            // If the APK cannot be opened, the keys already stored remain and the zip-derived keys
            // are omitted.
            val zipFile = catchException { ZipFile(application.packageCodePath) } ?: return
            zipFile.use {
                // Looks only under the arm64-v8a path; the value is the ZipEntry method constant
                // as text, or "not found".
                val zipEntryMethod = getEntryMethod(zipFile, "lib/arm64-v8a/$soName")
                extras["zipEntryMethod"] = zipEntryMethod
                // Keeps entries whose names start with "lib/arm64" and joins their basenames with
                // ", ", so lib/arm64-v8a/libfoo.so becomes libfoo.so.
                val nativeLibs = getEntries(zipFile, "lib/arm64").joinToString {
                    it.name.getBasename()
                }
                extras["zipNativeLibs"] = nativeLibs
            }
        }

        private fun getNativeLibFiles(context: Context) =
            context.applicationInfo.nativeLibraryDir.let { libraryDir ->
                catchExceptionForString {
                    // list() returns null when the path is not a readable directory, which is
                    // recorded as the text "null".
                    File(libraryDir).list()?.joinToString() ?: "null"
                }
            }

        private fun getMode(file: File) : String {
            return catchExceptionForString {
                // st_mode is the raw decimal integer holding file type and permission bits; a
                // missing file makes Os.stat throw, and that exception text is stored instead.
                Os.stat(file.path)?.st_mode?.toString() ?: "null"
            }
        }

        /**
         * @return 找不到就是 not found 找得到的话就是对应的常量数字的字符串形式
         */
        private fun getEntryMethod(zipFile: ZipFile, entry: String): String =
            zipFile.getEntry(entry)?.method?.toString() ?: "not found"

        private fun getEntries(zipFile: ZipFile, dir: String): List<ZipEntry> =
            zipFile.entries().asSequence().filter { it.name.startsWith(dir) }.toList()

        // file1/file2 -> file2
        @VisibleForTesting
        internal fun String.getBasename(): String {
            val index = lastIndexOf('/')
            // With no slash or a trailing slash the string comes back unchanged: "a/b" gives "b",
            // "a/" gives "a/", "b" gives "b".
            return if (index >= 0 && index < this.length - 1) {
                substring(index + 1)
            } else {
                this
            }
        }
    }
}
