/*
 * Holds one module's services, built from a native runtime handle and its ModuleConfig.
 * initFromNative creates the router, navigator and extension-view services and the service and
 * view-model providers. It registers the runtime by name, binds each service to its native
 * counterpart and adds the module's schemes. The first runtime to initialize becomes the global
 * app runtime. unInitFromNative unsubscribes the services and nulls them, so every getter throws
 * ModuleNotInitException before init and after uninit. getModuleConfig gives native code a JSON
 * description of the module with its locale and asset directory.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.module.ModuleServiceProvider
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject

abstract class ModuleRuntime protected constructor(
    private val moduleConfig: ModuleConfig
) {
    val routerService
        get() = mRouterService.getOrThrow()

    internal val serviceProvider
        get() = mServiceProvider.getOrThrow()

    internal val viewModelProvider
        get() = mViewModelProvider.getOrThrow()

    internal val moduleName get() = moduleConfig.moduleName

    private var mRouterService: RouterService? = null

    private var mNavigatorService: NavigatorService? = null
    val navigatorService
        get() = mNavigatorService.getOrThrow()

    private var mExtensionViewService: ExtensionViewService? = null
    internal val extensionViewService
        get() = mExtensionViewService.getOrThrow()

    private var mServiceProvider: ServiceProvider? = null

    private var mViewModelProvider: ViewModelProvider? = null

    /**
     * Turns a null backing field into ModuleNotInitException naming this module.
     */
    private fun <T> T?.getOrThrow(): T =
        this ?: throw ModuleRuntimeRegistry.ModuleNotInitException(moduleConfig.moduleName)

    companion object {
        const val MODULE_NAME_APP = "app"
        const val MODULE_ASSETS_DIR = "modules"
        // Assigned only by the first runtime that finishes initFromNative.
        lateinit var app: ModuleRuntime
            private set

        internal val isAppModuleRuntimeSet: Boolean get() = ::app.isInitialized

        @JvmStatic
        protected external fun nativeGetRouterService(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetNavigatorService(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetExtensionViewService(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetServiceProvider(nativeRuntime: Long): Long

        @JvmStatic
        protected external fun nativeGetViewModelProvider(nativeRuntime: Long): Long
    }

    private var initialized: Boolean = false

    private fun moduleAssetDir(moduleName: String) = "$MODULE_ASSETS_DIR/$moduleName"

    fun getModuleConfig(): String {
        var language = ModuleServiceProvider.queryCurrentLocale()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "query locale: $language", null, "unknown_file", "unknown_method", 0)
        // Maps the locale to an asset suffix: "zh-cn" becomes empty, "zh-tc" becomes "tc", "en-us"
        // becomes "en", and anything else passes through unchanged. For module app with "en-us"
        // the result is {"name":"app","version":"1.0","language":"en","asset_dir":"modules/app"}.
        language = when (language) {
            "zh-cn" -> ""
            "zh-tc" -> "tc"
            "en-us" -> "en"
            else -> language
        }

        return JSONObject().also { root ->
            root.put("name", moduleName)
            root.put("version", "1.0")
            root.put("language", language)
            root.put("asset_dir", moduleAssetDir(moduleName))
        }.toString()
    }

    private fun initFromNative(name: String, nativeRuntime: Long) {
        // A second init without an uninit in between throws.
        if (initialized) {
            throw IllegalStateException("module $name already initialized")
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "module $name init, $this, nativeRuntime: $nativeRuntime", null, "unknown_file", "unknown_method", 0)

        mRouterService = RouterService(moduleConfig.routerMapping, name)
        mNavigatorService = NavigatorService(moduleConfig.routerMapping, name)
        mExtensionViewService = ExtensionViewService(moduleConfig.viewMapping, name)

        mServiceProvider = ServiceProvider(nativeGetServiceProvider(nativeRuntime))
        mViewModelProvider = ViewModelProvider(nativeGetViewModelProvider(nativeRuntime))

        // Runs after the services are built but before registration; if the names differ it
        // throws, leaving the fields set and initialized false.
        check(moduleConfig.moduleName == name)
        ModuleRuntimeRegistry.register(name, this)
        routerService.initNativeRouter(Service(nativeGetRouterService(nativeRuntime)))
        navigatorService.initNativeNavigator(Service(nativeGetNavigatorService(nativeRuntime)))
        extensionViewService.initNativeExtensionView(Service(nativeGetExtensionViewService(nativeRuntime)))
        SchemeManager.addAll(moduleConfig.routerMapping.SCHEME_MAP)
        // The first runtime initialized becomes app, and check then requires its name to be "app".
        if (!isAppModuleRuntimeSet) {
            app = this
            check(name == MODULE_NAME_APP)
        }
        // Set before onInitialized so subclass hooks can already use every service getter.
        initialized = true
        onInitialized()
    }

    protected open fun onInitialized() {
    }

    private fun unInitFromNative(name: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "module $name uninit, $this", null, "unknown_file", "unknown_method", 0)
        // An uninit without a prior init is logged and ignored.
        if (!initialized) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "module $name has not init", null, "unknown_file", "unknown_method", 0)
            return
        }

        // Native subscriptions are dropped before the fields are nulled; afterwards the getters
        // throw.
        mRouterService?.unInitRouterService()
        mNavigatorService?.unInitNavigatorService()
        mExtensionViewService?.unInitNativeExtensionView()
        mRouterService = null
        mNavigatorService = null
        mExtensionViewService = null
        mServiceProvider = null
        mViewModelProvider = null

        check(moduleConfig.moduleName == name)
        ModuleRuntimeRegistry.unregister(name, this)
        initialized = false
    }

    fun getService(type: Int): Service {
        // -1 selects the router service
        if (type == -1) {
            return getRouterService()
        } else {
            return serviceProvider.getService(type)
        }
    }

    fun getRouterService(): Service {
        return serviceProvider.getRouterService()
    }


    /**
     * Supplies the module name plus the router and view mappings that initFromNative uses to build
     * the services.
     */
    interface ModuleConfig {
        val moduleName: String
        val routerMapping: RouterMapping
        val viewMapping: ViewMapping
    }
}
