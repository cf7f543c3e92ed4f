/*
 * Decides whether the device should be treated as rooted by reading the ro.secure system property
 * through reflection and, only when that value is "1", by probing two su binary paths. Reflection
 * failures are logged and fall through to the rooted answer, so the result is false only for "1"
 * with no su file found.
 */
package com.tencent.wemeet.sdk.security

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.lang.reflect.InvocationTargetException

fun isRootDevice(): Boolean {
    var isSystemDebug: Any? = null
    try {
        val clazz = Class.forName("android.os.SystemProperties")
        // SystemProperties.get(String) is static, so the later invoke passes a null receiver.
        val getMethod = clazz.getMethod("get", String::class.java)
        // The one-slot array is spread into invoke as the single property-key argument.
        val param = arrayOfNulls<Any>(1)
        param[0] = "ro.secure"
        isSystemDebug = getMethod.invoke(null, *param)
    } catch (e: ClassNotFoundException) {
        // Each caught failure logs at level 3 with placeholder file and method names and leaves
        // isSystemDebug null.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "class not found: " + e.message, null, "unknown_file", "unknown_method", 0)
    } catch (e: NoSuchMethodException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "no such method: " + e.message, null, "unknown_file", "unknown_method", 0)
    } catch (e: SecurityException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "security error: " + e.message, null, "unknown_file", "unknown_method", 0)
    } catch (e: IllegalAccessException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "illegal access error: " + e.message, null, "unknown_file", "unknown_method", 0)
    } catch (e: IllegalArgumentException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "illegal argument error: " + e.message, null, "unknown_file", "unknown_method", 0)
    } catch (e: InvocationTargetException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "invocation target error: " + e.message, null, "unknown_file", "unknown_method", 0)
    } catch (e: RuntimeException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "runtime error: " + e.message, null, "unknown_file", "unknown_method", 0)
    }
    // 如果获取不到，返回true，视为危险情况
    return when (isSystemDebug) {
        "1" -> { // 查看是否有su指令
            // Example: "1" with only /system/xbin/su present gives true, and with neither path
            // present gives false.
            File("/system/bin/su").exists() || File("/system/xbin/su").exists()
        }
        "0" -> {
            true
        }
        else -> {
            // Covers null and any string other than "0" or "1".
            true
        }
    }
}
