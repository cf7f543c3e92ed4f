/*
 * Sends WebView traffic through the proxy described by Proxy.getProxy(), and answers that proxy's
 * HTTP auth challenges with its stored user name and password. The config is fetched once per
 * client. When it is enabled, the override is applied from the constructor. Auth challenges from
 * any other host fall through to the base client.
 */
package com.tencent.wemeet.websdk.wmwebview

import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature

import com.tencent.wemeet.sdk.net.Proxy
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class WmProxyWebViewClient(private val wmWebView: WmWebView) : WmWebClient(wmWebView) {

	companion object {
		// Used as the executor: logs, then runs the given runnable
		private fun onProxySetComplete(runnable: Runnable) {
			LoggerHolder.log(6, LogTag.DEFAULT.name, "webProxy \u4ee3\u7406\u8bbe\u7f6e\u5b8c\u6210", null, "unknown_file", "unknown_method", 0)
			runnable.run()
		}

		/**
		 * Passed as the listener to setProxyOverride, which runs it on the onProxySetComplete
		 * executor, so both messages are logged.
		 */
		private fun onProxyChanged() {
			LoggerHolder.log(6, LogTag.DEFAULT.name, "webProxy \u4ee3\u7406\u6539\u53d8", null, "unknown_file", "unknown_method", 0)
		}
	}

	private val config = Proxy.getProxy()

	/**
	 * The androidx proxy override applies to every WebView in the app, so each enabled client
	 * built sets it again.
	 */
	init {
		if (config.enable) {
			setWebProxy()
		}
	}

	private fun setWebProxy() {
		// 代理设置, 开启代理支持
		if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
			val proxyConfig = ProxyConfig.Builder()
				.addProxyRule("${config.scheme}://${config.host}:${config.port}")
				.addDirect()
				.build()
			// The executor passed here logs and then runs the given runnable.
			ProxyController.getInstance().setProxyOverride(proxyConfig, ::onProxySetComplete, ::onProxyChanged)
		}
	}

	override fun onReceivedHttpAuthRequest(
		webView: WmWebView,
		handler: WmHttpAuthHandler,
		host: String,
		realm: String
	) {
		// Hosts are compared ignoring case, so a challenge from PROXY.LOCAL matches a configured
		// proxy.local.
		if (config.enable && host.equals(config.host, ignoreCase = true)) {
			LoggerHolder.log(6, LogTag.DEFAULT.name, "webProxy auth request", null, "unknown_file", "unknown_method", 0)
			handler.proceed(config.userName, config.password)
		} else {
			super.onReceivedHttpAuthRequest(webView, handler, host, realm)
		}
	}
}
