/*
 * Applies a network proxy configuration read from service 12 through Proxy.setProxy, in two kinds
 * of process. In a process where isWemeetMainProcess is true, the object's init reads it
 * synchronously through ModuleRuntime. A web process must call initConfigForWebProcess, which
 * fetches it over WebClient on the IO dispatcher, applies it on the main thread, and subscribes
 * once to update events that repeat the fetch. useSystemWebView reads back Proxy's enable flag.
 */
package com.tencent.wemeet.websdk.wmwebview

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.net.Proxy
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GlobalWebViewConfig {

  private const val TAG = "GlobalWebViewConfig"
  /**
   * Filled from Proxy.getProxy on the first useSystemWebView call; no code here resets it, so
   * later setProxy calls are not seen.
   */
  private var config: Proxy.ProxyConfig? = null
  /**
   * Set only after a service client was found, so a failed lookup lets the next call retry the
   * subscription.
   */
  private var hasSubscribeProxyUpdatedEvent = false

  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Runs on first access to the object.
   */
  init {
    if (AppGlobals.application.isWemeetMainProcess()) {
      initConfigForMainProcess()
    }
  }

  private fun initConfigForMainProcess() {
    var configJson = Variant.ofMap()
    ModuleRuntime.app.getService(12)
      .call(7, Variant.ofMap(), configJson)
    // The values are read from configJson after the call; a proxy is set only when enable is true,
    // and otherwise nothing changes.
    if (configJson["enable"].asBoolean()) {
      Proxy.setProxy(
        configJson["type"].asInt(),
        configJson["server"].asString(),
        configJson["port"].asInt(),
        configJson["username"].asString(),
        configJson["password"].asString()
      )
    }
    LogTag.DEFAULT.i("proxy enable? ${configJson["enable"].asBoolean()}")
  }

  fun initConfigForWebProcess() {
    LogTag.DEFAULT.i("")
    // Throws IllegalStateException in the main process before any coroutine starts.
    ensureRemoteProcess(TAG)
    scope.launch {
      var res: HashMap<String, Any?> = HashMap()
      val serviceClient = WebClient.getServiceClient(12)
      if(!hasSubscribeProxyUpdatedEvent) {
        LogTag.DEFAULT.i("subscribe proxy config updated event")
        serviceClient?.subscribe(1) {
          LogTag.DEFAULT.i("on proxy config updated")
          // Each update event repeats the whole fetch and apply; the flag above keeps this from
          // adding another subscription.
          initConfigForWebProcess()
        }
        if (serviceClient != null) hasSubscribeProxyUpdatedEvent = true
      }
      val cfg = serviceClient?.callSync(7, res)
      withContext(Dispatchers.Main) {
        // With no service client, cfg is null, so no proxy is set and null is logged.
        val configJson = cfg as? Map<*, *> ?: null
        if (configJson != null) {
          if (configJson["enable"] as Boolean) {
            Proxy.setProxy(
              (configJson["type"] as Long).toInt(),
              configJson["server"] as String,
              (configJson["port"] as Long).toInt(),
              configJson["username"] as String,
              configJson["password"] as String
            )
          }
        }
        LogTag.DEFAULT.i("proxy enable? for web: ${configJson?.get("enable")}")
      }
    }
  }

  fun ensureRemoteProcess(msg: String) {
    if (AppGlobals.application.isMainProcess()) {
      throw IllegalStateException("$msg must running on remote process!")
    }
  }

  fun useSystemWebView(): Boolean {
    if (config == null) {
      config = Proxy.getProxy()
    }
    // The !! throws if Proxy.getProxy returned null.
    return config?.enable!!
  }

}
