/*
 * Wraps a native view model handle in a Kotlin object with lifecycle and binding calls.
 * Construction asks the module runtime's provider for a native reference and registers with the
 * resource monitor; every later call passes that reference to an external native function. Callers
 * drive the lifecycle in order: created, attached, then resume, pause, stop or
 * setUpdateRouterParams, then detached and finally destroy. Destroy disposes and releases the
 * native side and zeroes the reference, so later handle or bindProp calls only log. Typed prop
 * handlers reach native code through wrappers that convert and recycle pooled sub-variants, and
 * view model calls come back through onNativeViewModelCall by integer id.
 */
package com.tencent.wemeet.sdk.appcommon

import android.app.Dialog
import com.tencent.wemeet.sdk.appcommon.internal.NativeCallback
import com.tencent.wemeet.sdk.appcommon.internal.NativeCallbacks
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ResourceMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Owns one native view model reference for its whole life; the constructor is protected, so
 * instances come from create or from subclasses.
 */
open class StatefulViewModel protected constructor(private val runtime: ModuleRuntime, val viewModelType: Int) :
    ResourceMonitor.Resource {

    companion object {
        private const val TAG = "StatefulViewModel"

        const val PROP_STATEFUL = "stateful"
        const val PROP_STATE = "state"
        const val PROP_DATA = "data"

        /**
         * Shared counter that gives each instance a distinct resourceId in creation order,
         * starting at 0.
         */
        private val sResourceId = AtomicInteger()

        /**
         * The constructor already builds the native view model, so the result is live but not yet
         * attached.
         */
        internal fun create(runtime: ModuleRuntime, type: Int): StatefulViewModel {
            return StatefulViewModel(runtime, type)
        }

        /**
         * 创建一个应用级 ViewModel, 用于需要一个生命周期伴随应用的场景
         * @param initAppVm 需要在这个方法里绑定 VM 给应用提供的通信信道
         */
        @Suppress("unused")
        fun createApplicationViewModel(initAppVm: (StatefulViewModel) -> Unit): StatefulViewModel {
            // Uses the app-wide runtime and view model type 1; initAppVm runs before attach, so
            // whatever it binds is in place when native attach fires.
            val vm = create(ModuleRuntime.app, 1)
            initAppVm(vm)
            // Attaches right away with a map holding only an empty router_params entry, so the
            // caller gets an attached model and a second attach would throw
            // IllegalAttachStateException.
            vm.attached(Variant.ofMap("router_params" to Variant.empty()).variant)
            return vm
        }

        internal val globalLifecycleListener: GlobalLifecycleListener? = null
    }

    /**
     * Untyped handler that native code receives; the typed interfaces below reach native code only
     * after being wrapped into this one.
     */
    interface PropChangedHandler {
        fun handlePropChanged(newValue: Variant, oldValue: Variant)
    }

    fun interface PrimitivePropChangedHandler {
        fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive)
    }

    fun interface MapPropChangedHandler {
        fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map)
    }

    interface ListPropChangedHandler {
        fun handlePropChanged(newValue: Variant.List, oldValue: Variant.List)
    }

    /**
     * Created lazily by the first addLifecycleListener and null until then, which the ?. calls in
     * the lifecycle methods allow for.
     */
    private var listeners: ArrayList<LifecycleCallback>? = null

    /**
     * Kotlin-side attach flag; attached and detached each throw when it is already in their target
     * state.
     */
    var attached: Boolean = false
        private set

    /**
     * Last value passed to setVisible, kept locally; visible() asks native code instead of reading
     * this.
     */
    internal var visible = false

    /**
     * Handle returned by the native provider; zero means no live native model.
     */
    private var nativeRef = 0L

    internal val destroyed
        // nativeRef == 0L 代表 已经执行过destroy 或者 还未执行过create
        get() = nativeRef == 0L

    protected fun isDestroyed(): Boolean = nativeRef == 0L

    /**
     * True while the native model is live.
     */
    private fun checkState() = isDestroyed().not()

    /**
     * Assigned once in init from sResourceId and used by ResourceMonitor to identify this
     * instance.
     */
    final override val resourceId: Int

    /**
     * Maps integer ids to call handlers; bindViewModelCall stores a handler here and native code
     * later names it by that id.
     */
    private val viewModelCallHandlers = NativeCallbacks<ViewModelCallHandler>()
    internal val internalScopeRef = AtomicReference<Any>()

    /**
     * The id is taken before ResourceMonitor.onOpen so the monitor sees it already set, and only
     * then is the native model built.
     */
    init {
        resourceId = sResourceId.getAndIncrement()
        ResourceMonitor.onOpen(this)
        nativeRef = runtime.viewModelProvider.buildViewModel(viewModelType)
        globalLifecycleListener?.onViewModelCreated(this)
    }

    /**
     * Logs instead of throwing, so calls on a destroyed model fail quietly.
     */
    private fun reportDestroyed(msg: String) {
        LoggerHolder.log(4, LogTag.DEFAULT.name, "view model ${this@StatefulViewModel} has already destroyed: $msg",
            null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Sends an action id and params to native code; the default NULLPTR variant goes through as
     * its native pointer. After destroy, handle(5) only writes "handle: action = 5, params = ..."
     * to the log.
     */
    fun handle(action: Int, params: Variant = Variant.NULLPTR) {
        if (checkState()) {
            nativeHandle(nativeRef, action, params.nativePtr())
        } else {
            reportDestroyed("handle: action = $action, params = $params")
        }
    }

    /**
     * The typed overloads unwrap to the underlying Variant and pass the same destroyed check.
     */
    fun handle(action: Int, params: Variant.Map) {
        handle(action, params.variant)
    }

    fun handle(action: Int, params: Variant.List) {
        handle(action, params.variant)
    }

    fun handle(action: Int, params: Variant.Primitive) {
        handle(action, params.variant)
    }

    fun bindAlertUI(handler: UIAlertHandler) {
        if (checkState()) {
            nativeBindAlertUI(nativeRef, handler)
        } else {
            reportDestroyed("bindAlertUI: handler = $handler")
        }
    }

    fun bindLoadingUI(handler: UILoadingHandler) {
        checkState()
        nativeBindLoadingUI(nativeRef, handler)
    }

    /**
     * Native code is told first, then the flag is stored locally and the global listener is
     * notified.
     */
    fun setVisible(visible: Boolean) {
        checkState()
        nativeSetVisible(nativeRef, visible)
        this@StatefulViewModel.visible = visible
        globalLifecycleListener?.onViewModelVisibilityChanged(this)
    }

    fun visible(): Boolean {
        checkState()
        return nativeVisible(nativeRef)
    }

    fun bindToastUI(handler: UIAlertHandler) {
        checkState()
        nativeBindToastUI(nativeRef, handler)
    }

    fun bindWmToastUI(handler: UIToastHandler) {
        checkState()
        nativeBindWmToastUI(nativeRef, handler)
    }

    fun bindStateful(handler: MapPropChangedHandler) {
        bindProp(android.R.attr.theme, handler)
    }

    // The numbers below are prop ids of the native view model
    fun bindStateless(handler: MapPropChangedHandler) {
        bindProp(269488128, handler)
    }

    internal fun bindChildrenView(handler: ListPropChangedHandler) {
        bindProp(537923584, handler)
    }

    internal fun bindUpdateItemView(handler: MapPropChangedHandler) {
        bindProp(537923585, handler)
    }

    internal fun bindRemoveItemView(handler: MapPropChangedHandler) {
        bindProp(33620228, handler)
    }

    internal fun bindAddItemView(handler: MapPropChangedHandler) {
        bindProp(537923587, handler)
    }

    /**
     * Registers the handler with native code for this prop id; on a destroyed model nothing is
     * registered and only a log line is written.
     */
    fun bindProp(propName: Int, handler: PropChangedHandler) {
        if (checkState()) {
            nativeBindProp(nativeRef, propName, handler)
        } else {
            reportDestroyed("bindProp: propName = $propName, handler = $handler")
        }
    }

    /**
     * Wraps a Kotlin lambda in a PropChangedHandler object, the type native code receives.
     */
    fun bindProp(propName: Int, handler: (newValue: Variant, oldValue: Variant) -> Unit) {
        bindProp(propName, object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                handler(newValue, oldValue)
            }
        })
    }

    fun bindProp(propName: Int, handler: PrimitivePropChangedHandler) {
        bindProp(propName, wrapPrimitivePropHandler(handler))
    }

    fun bindProp(propName: Int, handler: MapPropChangedHandler) {
        bindProp(propName, wrapMapPropHandler(handler))
    }

    fun bindProp(propName: Int, handler: ListPropChangedHandler) {
        bindProp(propName, wrapListPropHandler(handler))
    }

    /**
     * Native code gets the handler's id from viewModelCallHandlers plus the prop id, not the
     * handler object itself.
     */
    internal fun bindViewModelCall(propName: Int, handler: ViewModelCallHandler) {
        val id = viewModelCallHandlers.bind(handler)
        nativeBindViewModelCall(nativeRef, id, propName)
    }

    /**
     * Invoked from native code with an id handed out by bindViewModelCall; the ViewModelCall given
     * to the handler sends the result back under that same id, so the handler can reply after it
     * returns.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun onNativeViewModelCall(id: Int, params: Variant) {
        viewModelCallHandlers.get(id).handleViewModelCall(params, object : ViewModelCall {
            override fun returns(result: Variant) {
                nativeReturnsViewModelCall(nativeRef, id, result)
            }
        })
    }

    /**
     * Converts both values to pooled Primitive views, calls the handler, then returns both views
     * to SubVariantPool, so a handler must not keep newV or oldV once it returns.
     */
    private fun wrapPrimitivePropHandler(handler: PrimitivePropChangedHandler): PropChangedHandler {
        return object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                val newV = newValue.asPrimitive()
                val oldV = oldValue.asPrimitive()
                handler.handlePropChanged(newV, oldV)
                SubVariantPool.recyclePrimitive(newV)
                SubVariantPool.recyclePrimitive(oldV)
            }
        }
    }

    /**
     * Same convert, call, recycle pattern as the primitive wrapper, for Map views.
     */
    private fun wrapMapPropHandler(handler: MapPropChangedHandler): PropChangedHandler {
        return object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                val newV = newValue.asMap()
                val oldV = oldValue.asMap()
                handler.handlePropChanged(newV, oldV)
                SubVariantPool.recycleMap(newV)
                SubVariantPool.recycleMap(oldV)
            }
        }
    }

    /**
     * Same pattern again for List views.
     */
    private fun wrapListPropHandler(handler: ListPropChangedHandler): PropChangedHandler {
        return object : PropChangedHandler {
            override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
                val newV = newValue.asList()
                val oldV = oldValue.asList()
                handler.handlePropChanged(newV, oldV)
                SubVariantPool.recycleList(newV)
                SubVariantPool.recycleList(oldV)
            }
        }
    }

    /**
     * Runs once: the nonzero check together with zeroing nativeRef makes a repeat call do nothing.
     * dispose comes before nativeRelease while the reference is still valid, and listeners are
     * told last from a copied array, so one may remove itself during the loop.
     */
    internal fun destroy() {
        if (nativeRef != 0L) {
            dispose()
            nativeRelease(nativeRef)
            nativeRef = 0
            ResourceMonitor.onClose(this)
            globalLifecycleListener?.onViewModelDestroyed(this)
            listeners?.toTypedArray()?.forEach { it.onDestroy(this) }
        }
    }

    /**
     * Fallback for a model that was never destroyed: logs, then runs the full destroy, including
     * listener callbacks, from the finalizer.
     */
    protected fun finalize() {
        ResourceMonitor.onFinalize(this)
        if (nativeRef != 0L) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "view model does not destroy",
                null, "unknown_file", "unknown_method", 0)
            destroy()
        }
    }

    /**
     * Used in reportDestroyed's log line, for example VM@1a2b3c(module=..., type=1).
     */
    override fun toString(): String {
        return "VM@${Integer.toHexString(hashCode())}(module=${runtime.moduleName}, type=$viewModelType)"
    }

    /**
     * Forwards creation params to native code, then notifies listeners; the attached flag is left
     * unchanged.
     */
    internal fun created(params: Variant) {
        checkState()
        nativeDidCreated(nativeRef, params.nativeRef)
        listeners?.toTypedArray()?.forEach { it.onCreated(this) }
    }

    /**
     * A second attach is rejected before native code is touched, so native code sees one attach
     * per attach/detach cycle.
     */
    internal fun attached(params: Variant) {
        checkState()
        if (attached) {
            throw IllegalAttachStateException("vm is already attached, type = $viewModelType ")
        }
        attached = true
        nativeDidAttached(nativeRef, params.nativeRef)
        globalLifecycleListener?.onViewModelAttached(this)
        listeners?.toTypedArray()?.forEach { it.onAttached(this) }
    }

    /**
     * 这个方法仅用于旧代码兼容
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("DO NOT USE THIS METHOD!")
    fun thisMethodIsOnlyForLegacyCodeAttached(params: Variant) {
        attached(params)
    }

    /**
     * Mirror of attached: requires the flag to be set, clears it, then tells native code, the
     * global listener and lifecycle listeners.
     */
    internal fun detached() {
        checkState()
        if (attached.not()) {
            throw IllegalAttachStateException("vm is not attached, type = $viewModelType ")
        }
        attached = false
        nativeDidDetached(nativeRef)
        globalLifecycleListener?.onViewModelDetached(this)
        listeners?.toTypedArray()?.forEach { it.onDetached(this) }
    }

    /**
     * 这个方法仅用于旧代码兼容
     */
    @Deprecated("DO NOT USE THIS METHOD!")
    fun thisMethodIsOnlyForLegacyCodeDetachedAndDestroy() {
        // Detaches before destroying because detached forwards nativeRef, which destroy sets to
        // zero.
        detached()
        destroy()
    }

    internal fun resume() {
        checkState()
        nativeResume(nativeRef)
    }

    internal fun pause() {
        checkState()
        nativePause(nativeRef)
    }

    internal fun stop() {
        checkState()
        nativeStop(nativeRef)
    }

    /**
     * Called by destroy just before the native release.
     */
    internal fun dispose() {
        checkState()
        nativeDispose(nativeRef)
    }

    /**
     * Duplicates are kept, so a callback added twice is notified twice.
     */
    fun addLifecycleListener(l: LifecycleCallback) {
        listeners = listeners ?: ArrayList()
        listeners!!.add(l)
    }

    /**
     * Removes one occurrence; nothing happens if no listener was ever added.
     */
    fun removeLifecycleListener(l: LifecycleCallback) {
        listeners?.remove(l)
    }

    private inline fun fireLifecycleEvent(crossinline f: LifecycleCallback.() -> Unit) {
        listeners?.toTypedArray()?.forEach { f(it) }
    }

    /**
     * Allowed only between attached and detached; otherwise it throws IllegalAttachStateException
     * before reaching native code.
     */
    fun setUpdateRouterParams(param: Variant) {
        checkState()
        if (!attached) {
            throw IllegalAttachStateException("vm is not attached, type = $viewModelType ")
        }
        nativeSetUpdateRouterParams(nativeRef, param.nativeRef)
    }

    /**
     * Thrown by attached, detached and setUpdateRouterParams when the attach flag is in the wrong
     * state.
     */
    class IllegalAttachStateException(override val message: String = "") : RuntimeException()

    /**
     * onCreated and onDestroy have empty defaults, so implementers need to provide only onAttached
     * and onDetached.
     */
    interface LifecycleCallback {
        fun onCreated(vm: StatefulViewModel) {
        }

        fun onAttached(vm: StatefulViewModel)
        fun onDetached(vm: StatefulViewModel)

        fun onDestroy(vm: StatefulViewModel) {}
    }

    internal interface GlobalLifecycleListener {
        fun onViewModelCreated(vm: StatefulViewModel)
        fun onViewModelAttached(vm: StatefulViewModel)
        fun onViewModelDetached(vm: StatefulViewModel)
        fun onViewModelDestroyed(vm: StatefulViewModel)
        fun onViewModelVisibilityChanged(vm: StatefulViewModel)
    }

    abstract class UIAlertHandler {
        abstract fun onBuild(param: Variant.Map, callback: Long = 0): Dialog?
    }

    abstract class UILoadingHandler {
        abstract fun onShow(param: Variant.Map): Boolean
        abstract fun onHide(): Boolean
    }

    abstract class UIToastHandler {
        abstract fun onShow(param: Variant.Map, callback: Long = 0): WmToast?
    }

    /**
     * Extends NativeCallback so that NativeCallbacks can hold it under an integer id.
     */
    interface ViewModelCallHandler : NativeCallback {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun handleViewModelCall(params: Variant, call: ViewModelCall)
    }

    interface ViewModelCall {
        fun returns(result: Variant)
    }

    /**
     * Each native function takes the view model reference as its first argument and is implemented
     * in a loaded native library.
     */
    private external fun nativeBindProp(viewModelRef: Long, propName: Int, handler: PropChangedHandler): Boolean
    private external fun nativeHandle(viewModelRef: Long, action: Int, params: Long)
    private external fun nativeBindAlertUI(viewModelRef: Long, handler: UIAlertHandler)
    private external fun nativeBindLoadingUI(viewModelRef: Long, handler: UILoadingHandler)
    private external fun nativeBindToastUI(viewModelRef: Long, handler: UIAlertHandler)
    private external fun nativeBindWmToastUI(viewModelRef: Long, handler: UIToastHandler)
    private external fun nativeRelease(viewModelRef: Long)
    private external fun nativeDidCreated(viewModelRef: Long, params: Long)
    private external fun nativeDidAttached(viewModelRef: Long, params: Long)
    private external fun nativeDidDetached(viewModelRef: Long)
    private external fun nativeResume(viewModelRef: Long)
    private external fun nativePause(viewModelRef: Long)
    private external fun nativeStop(viewModelRef: Long)
    private external fun nativeDispose(viewModelRef: Long)
    private external fun nativeSetUpdateRouterParams(viewModelRef: Long, params: Long)
    private external fun nativeSetVisible(viewModelRef: Long, visible: Boolean)
    private external fun nativeVisible(viewModelRef: Long): Boolean
    private external fun nativeBindViewModelCall(viewModelRef: Long, id: Int, propName: Int)
    private external fun nativeReturnsViewModelCall(viewModelRef: Long, id: Int, result: Variant)
}
