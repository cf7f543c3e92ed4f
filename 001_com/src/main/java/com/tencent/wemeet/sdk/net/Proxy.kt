/*
 * Holds one process-wide proxy setting: setProxy replaces it, closeProxy clears it, and getProxy
 * returns it or, when none is set, an empty config whose enable is false.
 */
package com.tencent.wemeet.sdk.net

object Proxy {

    private const val SOCKS5 = 1
    private const val HTTP   = 2
    private const val HTTPS  = 3

    /**
     * Only SOCKS5 and HTTP have their own scheme; HTTPS and any unknown type fall back to "http".
     */
    private fun fixTypes(type: Int): String {
        return mapOf(
            SOCKS5 to "socks5",
            HTTP to "http",
        ).getOrDefault(type, "http")
    }

    class ProxyConfig(val scheme: String, val host: String, val port: Int,
                      val userName: String = "", val password: String = "", var enable: Boolean = false)

    private var config: ProxyConfig? = null

    fun setProxy(type: Int, host: String, port: Int, userName: String = "", password: String = "") {
        config = ProxyConfig(fixTypes(type), host, port, userName, password).also {
            // An empty host leaves the stored config disabled.
            it.enable = host.isNotEmpty()
        }
    }

    fun closeProxy() {
        config = null
    }

    fun getProxy(): ProxyConfig {
        return config ?: ProxyConfig("", "", 0)
    }
}
