/*
 * Installs a WebView provider into WebViewFactory's private static provider slot by reflection, so
 * that later lookups of the provider find an instance already cached. hookWebView reads the slot
 * and leaves it alone if it is already filled. Otherwise it picks the hidden method that names the
 * provider class for the running API level, builds a WebViewDelegate through its no-arg
 * constructor, and passes that delegate to the provider's constructor. The result is written back
 * into the same static field. Reflection failures of the caught kinds are logged at error level
 * and swallowed, so the call returns normally whether or not the write happened.
 */
package com.tencent.wemeet.sdk.util

import android.os.Build
import com.tencent.wemeet.sdk.util.log.ILogger
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class WebViewSecureUtil {
    companion object {
        private const val TAG = "WebViewSecureUtil"

        /**
         * InstantiationException from newInstance is not among the caught types, so of the
         * reflective failures it alone reaches the caller.
         */
        @Throws(InstantiationException::class)
        fun hookWebView() {
            val sdkInt = Build.VERSION.SDK_INT
            try {
                val factoryClass = Class.forName("android.webkit.WebViewFactory")
                val providerField: Field = factoryClass.getDeclaredField("sProviderInstance")
                providerField.isAccessible = true
                // A null receiver reads the static field; a non-null value means a provider was
                // already created, and the method returns without building or replacing one.
                var sProviderInstance = providerField[null]
                if (sProviderInstance != null) {
                    LoggerHolder.log(
                        ILogger.LEVEL_DEBUG,
                        LogTag.DEFAULT.name,
                        "sProviderInstance isn't null",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                    return
                }
                val getProviderClassMethod: Method
                // Example: on API 23 or later the hidden getProviderClass is used, on exactly 22
                // getFactoryClass is used, and on 21 or lower nothing is hooked and the method
                // returns after a debug log.
                getProviderClassMethod = if (sdkInt > 22) {
                    factoryClass.getDeclaredMethod("getProviderClass")
                } else if (sdkInt == 22) {
                    factoryClass.getDeclaredMethod("getFactoryClass")
                } else {
                    LoggerHolder.log(
                        ILogger.LEVEL_DEBUG,
                        LogTag.DEFAULT.name,
                        "no need to Hook WebView",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                    return
                }
                getProviderClassMethod.isAccessible = true
                // The method is static, so the argument given to invoke as its receiver is
                // ignored; the result is the provider class to instantiate.
                val providerClass = getProviderClassMethod.invoke(factoryClass) as Class<*>
                val delegateClass = Class.forName("android.webkit.WebViewDelegate")
                // getConstructor finds only a public constructor taking a single WebViewDelegate;
                // if there is none, NoSuchMethodException is thrown and logged below.
                val providerConstructor = providerClass.getConstructor(delegateClass)
                providerConstructor.isAccessible = true
                // getDeclaredConstructor also finds non-public constructors, and making it
                // accessible lets newInstance call it.
                val declaredConstructor = delegateClass.getDeclaredConstructor()
                declaredConstructor.isAccessible = true
                // The delegate is created first and handed to the provider constructor; an
                // exception thrown inside either constructor arrives wrapped as
                // InvocationTargetException.
                sProviderInstance = providerConstructor.newInstance(declaredConstructor.newInstance())
                LoggerHolder.log(
                    ILogger.LEVEL_DEBUG,
                    LogTag.DEFAULT.name,
                    "sProviderInstance: $sProviderInstance",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
                // Static field: the receiver argument is ignored
                providerField.set("sProviderInstance", sProviderInstance)
                LoggerHolder.log(
                    ILogger.LEVEL_INFO,
                    LogTag.DEFAULT.name,
                    "Hook WebView done!",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            } catch (e: ClassNotFoundException) {
                // Each handler only logs the exception at error level, so a failure before the
                // write leaves the static field as it was.
                LoggerHolder.log(
                    ILogger.LEVEL_ERROR,
                    LogTag.DEFAULT.name,
                    "ClassNotFoundException:$e",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            } catch (e: NoSuchMethodException) {
                LoggerHolder.log(
                    ILogger.LEVEL_ERROR,
                    LogTag.DEFAULT.name,
                    "NoSuchMethodException:$e",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            } catch (e: NoSuchFieldException) {
                LoggerHolder.log(
                    ILogger.LEVEL_ERROR,
                    LogTag.DEFAULT.name,
                    "NoSuchFieldException:$e",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            } catch (e: IllegalAccessException) {
                LoggerHolder.log(
                    ILogger.LEVEL_ERROR,
                    LogTag.DEFAULT.name,
                    "IllegalAccessException:$e",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            } catch (e: IllegalArgumentException) {
                LoggerHolder.log(
                    ILogger.LEVEL_ERROR,
                    LogTag.DEFAULT.name,
                    "IllegalArgumentException:$e",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            } catch (e: InvocationTargetException) {
                LoggerHolder.log(
                    ILogger.LEVEL_ERROR,
                    LogTag.DEFAULT.name,
                    "InvocationTargetException:$e",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            } catch (e: SecurityException) {
                LoggerHolder.log(
                    ILogger.LEVEL_ERROR,
                    LogTag.DEFAULT.name,
                    "SecurityException:$e",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
            }
        }
    }
}
