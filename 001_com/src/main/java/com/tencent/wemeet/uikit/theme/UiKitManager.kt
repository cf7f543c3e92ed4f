/*
 * Keeps the process-wide theme state and passes it between the uikit service and the views. The
 * three-argument init gets the service, subscribes to its result event and starts initialization.
 * On the main thread, each successful result re-reads the theme list and current theme. The first
 * result reports completion to the listener; later ones clear every registered loader cache and
 * call onThemeChanged on every registered view. Style, component and theme-switch requests are
 * synchronous service calls, skipped while the service is absent.
 */
package com.tencent.wemeet.uikit.theme

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.loader.protocol.IImageLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader

object UiKitManager {
    private const val DEFAULT_THEME_ID = "default"
    private const val DEFAULT_THEME_NAME = "default"

    /**
     * Null until the three-argument init runs; every service call below uses ?. so it is skipped
     * while this is null.
     */
    private var uikitService: Service? = null  // uikit service实例
    /**
     * Filled and drained by IThemeView.onAttach and onDetach, and walked by notifyThemeUpdate.
     */
    private val themeViewList = mutableListOf<IThemeView>()  // 所有注册的换肤接口对象
    private val loaderList = mutableListOf<IResourceLoader>()  // 所有注册的loader对象
    /**
     * Cleared and rebuilt on each queryCurrentTheme call.
     */
    val themeList = mutableListOf<ThemeData>()  // 已缓存的皮肤列表信息
    /**
     * Stays the default until a query returns a theme whose id equals the service's current id.
     */
    var currentTheme = ThemeData(DEFAULT_THEME_ID, DEFAULT_THEME_NAME)  // 当前皮肤，默认为"default"
        private set
    /**
     * Moves handling of service events onto the main thread, where the views and the shared lists
     * are updated.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    internal lateinit var application: Application

    internal lateinit var imageLoader: IImageLoader  //图片加载所使用的loader，使用者可自定义实现

    /**
     * 接入方(重载方式1)
     *
     * @param app 最开始的application
     */
    fun init(app: Application, loader: IImageLoader) {
        // This overload only stores the app and loader; it does not obtain or start the service,
        // so queries return their empty responses until the other init has run.
        this.application = app
        this.imageLoader = loader
    }
    interface IUiKitInitListener {
        // UiKit初始化流程结束时回调，初始化成功或失败都会回调一次
        fun onUiKitInitComplete()
    }

    /**
     * 接入方(重载方式2)
     *
     * @param application 最开始的application
     */
    fun init(application: Application, imageLoader: IImageLoader, listener: IUiKitInitListener) {
        this.application = application
        this.imageLoader = imageLoader
        // Later calls still replace application and imageLoader but stop here, so the service is
        // subscribed and initialized only once.
        if (uikitService != null) return

        uikitService = ModuleRuntime.app.getService(20)  //初始化uikit服务
        uikitService?.subscribe(
            0,  // 初始化或主题更新结果事件
            Service.OnEventCallback { params ->
                val result = params.getBoolean("result")
                // Posting runs the result handling on the main thread, where mHasInit, themeList
                // and the registered views are read and changed.
                mainHandler.post {
                    // uikit模块初始化或主题更新完成
                    // result表示主题更新是否成功，返回false有两种情况：
                    // 1、UiKit的初始化流程失败;
                    // 2、UiKit主题切换失败;
                    if (result) {
                        queryCurrentTheme()
                        // mHasInit separates the first result from later ones: the first reports
                        // init completion, later ones restyle the registered views.
                        if (!mHasInit) {
                            mHasInit = true
                            listener.onUiKitInitComplete()
                        } else {
                            notifyThemeUpdate()
                        }
                    } else {
                        // Completion is reported even on failure, so the listener hears back once
                        // either way; mHasInit stays false, so the next success is treated as the
                        // init.
                        if (!mHasInit) {
                            LoggerHolder.log(
                                1, LogTag.DEFAULT.name,
                                "uikit init failed!",
                                null, "unknown_file", "unknown_method", 0
                            )
                            listener.onUiKitInitComplete()
                        } else {
                            LoggerHolder.log(
                                1, LogTag.DEFAULT.name,
                                "switch theme failed!",
                                null, "unknown_file", "unknown_method", 0
                            )
                        }
                    }
                }
            }
        )
        // The subscription is made before this call, so the result event of this initialization is
        // observed.
        uikitService?.call(0, Variant.NULLPTR, Variant.NULLPTR)  // 初始化
    }

    /**
     * Read and written only inside the block posted to the main thread.
     */
    private var mHasInit = false
    /**
     * 查询当前皮肤并更新[currentTheme]对象， 以及获取皮肤列表更新[themeList]
     */
    private fun queryCurrentTheme() {
        // The service fills this map with a "current" id and a "themes" list of maps, each with an
        // id and a name.
        val data = Variant.newMap().variant
        uikitService?.call(1, Variant.NULLPTR, data)  // 查询皮肤
        LoggerHolder.log(6, LogTag.DEFAULT.name, "query result:$data", null, "unknown_file", "unknown_method", 0)
        data.asMap().apply {
            val current = getString("current")
            // For example, themes [a, b] with current "b" leave themeList as [a, b] and
            // currentTheme as the new b entry. If current matches no id, currentTheme keeps its
            // previous value.
            themeList.clear()
            val dataList = get("themes").asList()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "themes:$dataList", null, "unknown_file", "unknown_method", 0)
            for (item in dataList) {
                item.asMap().apply {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "map:$this", null, "unknown_file", "unknown_method", 0)
                    val theme = ThemeData(getString("id"), getString("name"))
                    if (current == theme.id) currentTheme = theme
                    themeList.add(theme)
                }
            }
        }
    }
    /**
     * 获取指定的组件信息
     *
     * @param component 组件ID
     */
    internal fun queryComponent(component: String, imageId: String = "", componentType: Int = 0): Variant.Map {
        // The service writes its answer into response; without a service the empty map is
        // returned.
        val response = Variant.newMap()
        val params = Variant.newMap()
        params["component_id"] = component

        // Optional
        if (!TextUtils.isEmpty(imageId)) params["image_id"] = imageId
        // Optional keys are sent only when set: queryComponent("btn") sends only component_id,
        // because an empty imageId and a componentType of 0 are omitted.
        if (componentType != 0) params["component_type"] = componentType

        uikitService?.call(3, params, response)  // 查询组件
        return response
    }
    /**
     * 获取指定的样式参数
     *
     * @param style 样式ID
     */
    internal fun queryStyle(style: String): String {
        // The service overwrites this string; without a service it is returned unchanged.
        val response = Variant.ofString("").variant
        uikitService?.call(2, Variant.ofString(style).variant, response)  // 查询样式
        return response.asString()
    }

    /** ---------------------------------------接口对接区--------------------------------------- */

    /**
     * 修改当前皮肤
     *
     * @param theme 皮肤ID
     */
    fun changeCurrentTheme(theme: String) {
        val params = Variant.newMap()
        params["theme_id"] = theme
        // Only requests the switch; currentTheme and the views change later, when the subscribed
        // event reports success.
        uikitService?.call(5, params.variant, Variant.NULLPTR)  // 切换皮肤
    }
    /**
     * 注册主题更新事件
     * @param view 注册的DesignToken接口对象
     */
    fun registerThemeUpdateEvent(view: IThemeView) {
        themeViewList.add(view)
    }
    /**
     * 取消原注册的主题更新事件
     * @param view 注册的DesignToken接口对象
     */
    fun unRegisterThemeUpdateEvent(view: IThemeView) {
        // remove drops one matching entry, if there is one.
        themeViewList.remove(view)
    }

    /**
     * 注册loader
     * @param loader 注册的Loader接口对象
     */
    internal fun registerLoader(loader: IResourceLoader) {
        // Loaders registered here have their caches cleared on every successful theme update after
        // init.
        loaderList.add(loader)
    }
    /**
     * 执行所有接口的主题更新方法，并清除所有已加载的缓存数据
     */
    private fun notifyThemeUpdate() {
        // Caches are cleared before the views restyle, so onThemeChanged loads resources for the
        // new theme instead of cached ones from the old theme.
        for (loader in loaderList) {
            loader.clearCache()
        }
        for (theme in themeViewList) {
            theme.onThemeChanged()
        }
    }
}
