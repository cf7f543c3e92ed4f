/*
 * Keeps a name-keyed table of module records and a set of state listeners, and leaves install and
 * load work to subclasses. Subclasses report progress through notifyStateChanged and completion
 * through notifyStateEnd, which pass each event to every listener registered at that moment.
 * updateModuleInfo swaps in a new ModuleInfo with the given state while keeping the metadata and
 * file path. The companion holds two process-wide instances, internal and dynamic, which must be
 * set before their getters are read.
 */
package com.tencent.wemeet.sdk.module

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 模块的管理类
 *
 *
 * 处理 模块安装/更新/升级等相关逻辑
 */
abstract class ModuleManager {
    /**
     * 开始模块加载/安装部分逻辑，异步
     */
    abstract fun startInstall(
        modules: List<ModuleMetaData>
    );

    /**
     * 加载模块, 异步
     */
    abstract fun startLoad(
        name: String,
        path: String
    );

    /**
     * Keyed by the listener's hashCode, so two listeners with equal hash codes count as the same
     * registration.
     */
    protected val listeners = HashMap<Int, ModuleUpdateStateListener>();
    private val moduleInfoMap = HashMap<String, ModuleInfo>();

    /**
     * 添加监听器
     */
    open fun registerStateListener(listener: ModuleUpdateStateListener) {
        // A repeat registration is logged and ignored, and the first listener stays in place.
        if (listeners.containsKey(listener.hashCode())) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "Duplicate registration ", null, "unknown_file", "unknown_method", 0)
            return
        }
        listeners[listener.hashCode()] = listener
    }

    fun contains(name:String):Boolean {
        return moduleInfoMap.containsKey(name);
    }

    fun getModuleByName(name:String):ModuleInfo? {
        return moduleInfoMap[name];
    }

    fun getModules() = synchronized(this) {
        return@synchronized moduleInfoMap;
    }

    /**
     * A module whose name is already present replaces the earlier entry.
     */
    fun addModule(module: ModuleInfo) = synchronized(this) {
        moduleInfoMap[module.metaData.name] = module;
    }

    /**
     * 移除监听器
     */
    fun unRegisterStateListener(listener: ModuleUpdateStateListener) {
        if (!listeners.containsKey(listener.hashCode())) {
            return
        }

        listeners.remove(listener.hashCode())
    }

    protected fun notifyStateEnd(
        moduleName: String,
        lastState: Int, loaderType: Int,
        compileMode: Int,
        msg: String
    ) {
        listeners.entries.forEach {
            it.value.onLoadEnd(moduleName, lastState, loaderType, compileMode, msg);
        }
    }

    protected fun notifyStateChanged(
        name: String,
        state: Int,
        loaderType: Int
    ) {
        listeners.entries.forEach {
            it.value.onStateUpdate(name, state, loaderType);
        }
    }


    abstract fun install(path:String, name:String, version:String):String

    @Synchronized
    fun updateModuleInfo(
        name: String,
        state: Int
    ) {
        // ModuleInfo is rebuilt rather than changed in place, and an unknown name leaves the table
        // untouched.
        if (moduleInfoMap.containsKey(name)) {
            val info = moduleInfoMap[name];
            info?.apply {
                moduleInfoMap[name] = ModuleInfo(this.metaData, state, this.filePath)
            }
        }
    }


    companion object {
        // 模块内部加载模块，外部可见
        private var internalInstance: ModuleManager? = null;
        val internal: ModuleManager
            get() {
                // Throws NullPointerException if setInternalInstance has not run yet.
                return internalInstance!!;
            }

        fun setInternalInstance(instance: ModuleManager) {
            internalInstance = instance;
        }


        // 模块外部加载模块，外部可见
        private var dynamicInstance: ModuleManager? = null;
        val dynamic: ModuleManager
            get() {
                // Throws NullPointerException if setDynamicInstance has not run yet.
                return dynamicInstance!!;
            }

        fun setDynamicInstance(instance: ModuleManager) {
            dynamicInstance = instance;
        }
    }
}
