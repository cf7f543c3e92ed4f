/*
 * Routes cookie writes, clears and lookups either to the platform android.webkit store or to the
 * com.tencent.smtt store, depending on a flag read once from GlobalWebViewConfig. Methods that
 * need remote data get a service client from RemoteManager with the argument 10 and call callSync
 * with a numeric command and a parameter. runBlocking blocks the calling thread until the reply
 * arrives. Cookie text fetched by URL is written back through setCookie, which splits it on
 * semicolons and adds a root path to each piece. When cross-process binding is off, remote methods
 * return early with false, null or nothing. When no client is obtained, they log and call
 * ProcessUtil.killSelf.
 */
package com.tencent.wemeet.components.webview

import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig
import kotlinx.coroutines.runBlocking

object CookieUtil {

    /**
     * Evaluated once when the object is first used, and every public method branches on it, so
     * this object never sees a later change to the config.
     */
    private val useSystemWebView: Boolean = GlobalWebViewConfig.useSystemWebView()

    fun clearAllCookie(callback: ValueCallback<Boolean>? = null) {
        // The main-process check only logs an error and never returns, so clearing proceeds in
        // every process.
        if (AppGlobals.application.getCurrentProcessName() == AppGlobals.application.packageName) {
            LogTag.DEFAULT.e("[cookie] do not call it in main process normal, but not return.")
        }
        if (useSystemWebView) {
            clearAllCookieSystem(callback)
        } else {
            clearAllCookieX5(callback)
        }
    }

    private fun clearAllCookieX5(callback: ValueCallback<Boolean>? = null) {
        if (AppGlobals.application.getCurrentProcessName() == AppGlobals.application.packageName) {
            LogTag.DEFAULT.e("[cookie] do not call it in main process normal, but not return.")
        }
        val cookieManager = CookieManager.getInstance()
        // Cookie acceptance is switched on before the store is modified, in both the clear and the
        // write paths.
        cookieManager.setAcceptCookie(true)
        // removeAllCookies reports through its callback, which forwards the result to the caller's
        // optional callback, while flush below is issued without waiting for it.
        cookieManager.removeAllCookies { callback?.onReceiveValue(it);
            LogTag.DEFAULT.d("[cookie] remove all cookie result: $it") }
        cookieManager.flush()
    }

    private fun clearAllCookieSystem(callback: ValueCallback<Boolean>? = null) {
        if (AppGlobals.application.getCurrentProcessName() == AppGlobals.application.packageName) {
            LogTag.DEFAULT.e("[cookie] do not call it in main process normal, but not return.")
        }
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeAllCookies { callback?.onReceiveValue(it);
            LogTag.DEFAULT.d("[cookie] remove all cookie result: $it") }
        cookieManager.flush()
    }

    fun setCookie(url: String, rawCookie: String, flush: Boolean) {
        if (useSystemWebView) {
            setCookieSystemWebView(url, rawCookie, flush)
        } else {
            setCookieX5(url, rawCookie, flush)
        }

    }

    private fun setCookieX5(url: String, rawCookie: String, flush: Boolean) {
        // An empty string writes nothing and skips the read-back log.
        if (rawCookie.isEmpty()) {
            return
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Each segment becomes its own cookie with a root path; for example "a=1; b=2" is written
        // as "a=1;Path=/" and " b=2;Path=/", with the leading space kept.
        rawCookie.split(";").forEach {
            val item = it + ";Path=/"
            cookieManager.setCookie(url, item)
        }
        // Without flush, the writes are not forced to persistent storage here.
        if (flush) {
            cookieManager.flush()
        }

        // The cookie is read back only to log its length, which prints null when nothing is stored
        // for the URL.
        val cookie = cookieManager.getCookie(url)
        LogTag.DEFAULT.v("cookie length:${cookie?.length}")
    }

    private fun setCookieSystemWebView(url: String, rawCookie: String, flush: Boolean) {
        if (rawCookie.isEmpty()) {
            return
        }
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        rawCookie.split(";").forEach {
            val item = it + ";Path=/"
            cookieManager.setCookie(url, item)
        }
        if (flush) {
            cookieManager.flush()
        }

        val cookie = cookieManager.getCookie(url)
        LogTag.DEFAULT.v("cookie length:${cookie?.length}")
    }

    fun setCookieByCookiesKey(cookiesKey: String) {
        if (useSystemWebView) {
            setCookieByCookiesKeySystemWebView(cookiesKey)
            return
        }
        setCookieByCookiesKeyX5(cookiesKey)
    }

    private fun setCookieByCookiesKeyX5(cookiesKey: String) {
        // With cross-process binding off, the whole method is a no-op.
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return
        }

        return runBlocking {
            val client = RemoteManager.getServiceClient(10)
            val cookieManager = CookieManager.getInstance()

            if (client != null) {
                // Command 0 takes the key and is expected to return a map whose "cookies_list"
                // entry is a list of maps; any other shape ends the method silently.
                val cookies = client.callSync(
                    0,
                    mapOf("cookies_key" to cookiesKey)
                ) as? Map<*, *> ?: return@runBlocking
                val cookiesList = cookies["cookies_list"] as? List<*> ?: return@runBlocking
                for (ele in cookiesList) {
                    // A non-map element stops the loop, but cookies from earlier elements have
                    // already been written.
                    val eleMap = ele as? Map<*, *> ?: return@runBlocking
                    // These casts have no fallback, so a missing or differently typed field throws
                    // out of runBlocking instead of skipping that entry.
                    val name = eleMap["name"] as String
                    val value = eleMap["value"] as String
                    val domain = eleMap["domain"] as String
                    val path = eleMap["path"] as String
                    val expires = eleMap["expires"] as Long
                    val scheme = eleMap["scheme"] as String
                    // For example, name "sid", value "v", path "/", expires 5 and domain "host"
                    // give "sid=v;Path=/;Expires=5;Domain=host"; expires is inserted as the raw
                    // Long.
                    val setVal = "$name=$value;Path=$path;Expires=$expires;Domain=$domain"
                    cookieManager.setCookie("$scheme$domain", setVal)
                    LogTag.DEFAULT.d("setCookie success, domain: $domain, name: $name")
                }
            } else {
                LogTag.DEFAULT.w("remote broken, no cookie")
                // A missing client terminates the current process after logging.
                ProcessUtil.killSelf()
            }
        }
    }

    /**
     * Same protocol and parsing as the X5 variant, but it writes into
     * android.webkit.CookieManager.
     */
    private fun setCookieByCookiesKeySystemWebView(cookiesKey: String) {
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return
        }

        return runBlocking {
            val client = RemoteManager.getServiceClient(10)
            val cookieManager = android.webkit.CookieManager.getInstance()

            if (client != null) {
                val cookies = client.callSync(
                    0,
                    mapOf("cookies_key" to cookiesKey)
                ) as? Map<*, *> ?: return@runBlocking
                val cookiesList = cookies["cookies_list"] as? List<*> ?: return@runBlocking
                for (ele in cookiesList) {
                    val eleMap = ele as? Map<*, *> ?: return@runBlocking
                    val name = eleMap["name"] as String
                    val value = eleMap["value"] as String
                    val domain = eleMap["domain"] as String
                    val path = eleMap["path"] as String
                    val expires = eleMap["expires"] as Long
                    val scheme = eleMap["scheme"] as String
                    val setVal = "$name=$value;Path=$path;Expires=$expires;Domain=$domain"
                    cookieManager.setCookie("$scheme$domain", setVal)
                    LogTag.DEFAULT.d("setCookie success, domain: $domain, name: $name")
                }
            } else {
                LogTag.DEFAULT.w("remote broken, no cookie")
                ProcessUtil.killSelf()
            }
        }
    }

    fun setCookieByUrl(url: String, flush: Boolean = false) {
        if (useSystemWebView) {
            // flush is passed explicitly, so the callee's default of true is never used from here.
            setCookieByUrlSystemWebView(url, flush)
            return
        }
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return
        }

        return runBlocking {
            val client = RemoteManager.getServiceClient(10)
            // The cookie currently stored for the URL is sent along, or an empty string when there
            // is none.
            val cookie = CookieManager.getInstance().getCookie(url) ?: ""

            if (client != null) {
                // Command 3 receives the URL, the existing cookie and param_type 0, and is
                // expected to return raw cookie text.
                val rawCookie = client.callSync(
                    3,
                    mapOf("url" to url, "cookie" to cookie,
                        "param_type" to 0)
                ) as? String
                // A null, non-string, empty or whitespace-only reply writes nothing. Otherwise
                // setCookie picks the store again by the same flag.
                if (!rawCookie.isNullOrBlank()) {
                    setCookie(url, rawCookie, flush)
                }
                LogTag.DEFAULT.d("rawCookie length:${rawCookie?.length}")
            } else {
                LogTag.DEFAULT.w("remote broken, no cookie")
                ProcessUtil.killSelf()
            }
        }
    }

    private fun setCookieByUrlSystemWebView(url: String, flush: Boolean = true) {
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return
        }

        return runBlocking {
            val client = RemoteManager.getServiceClient(10)
            // Reads from the platform store, unlike the X5 branch above.
            val cookie = android.webkit.CookieManager.getInstance().getCookie(url) ?: ""

            if (client != null) {
                val rawCookie = client.callSync(
                    3,
                    mapOf("url" to url, "cookie" to cookie,
                        "param_type" to 0)
                ) as? String
                if (!rawCookie.isNullOrBlank()) {
                    setCookie(url, rawCookie, flush)
                }
                LogTag.DEFAULT.d("rawCookie length:${rawCookie?.length}")
            } else {
                LogTag.DEFAULT.w("remote broken, no cookie")
                ProcessUtil.killSelf()
            }
        }
    }

    /**
     * Asks the remote side, via command 12, whether cookies should be cleared. It yields false
     * when binding is off, when the reply is not a Boolean, or when no client is found.
     */
    fun queryClearCookieFlag(): Boolean {
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return false
        }

        return runBlocking {
            val client = RemoteManager.getServiceClient(10)

            if (client != null) {
                return@runBlocking (client.callSync(
                    12, null
                ) as? Boolean) ?: false
            } else {
                LogTag.DEFAULT.w("remote broken, no cookie")
                ProcessUtil.killSelf()
            }
            // Reached only in the branch with no client, after killSelf has been called.
            false
        }
    }

    /**
     * Sends command 13 and ignores whatever it returns.
     */
    fun execClearCookieFlag() {
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return
        }

        return runBlocking {
            val client = RemoteManager.getServiceClient(10)

            if (client != null) {
                client.callSync(
                    13, null
                )
            } else {
                LogTag.DEFAULT.w("remote broken, no cookie")
                ProcessUtil.killSelf()
            }
        }
    }

    /**
     * Sends the URL string itself as the parameter of command 17. The result is null when binding
     * is off, when the reply is not a map, or when no client is found.
     */
    fun decodeUrlParams(url: String): Map<*, *>? {
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return null
        }

        return runBlocking {
            val client = RemoteManager.getServiceClient(10)

            if (client != null) {
                return@runBlocking (client.callSync(
                    17, url
                ) as? Map<*, *>)
            } else {
                LogTag.DEFAULT.w("remote broken, no cookie")
                ProcessUtil.killSelf()
            }
            return@runBlocking null
        }
    }
}
