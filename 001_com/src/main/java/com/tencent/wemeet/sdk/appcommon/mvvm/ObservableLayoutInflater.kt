/*
 * Wraps a LayoutInflater so that every inflate call and every single view creation is reported to
 * registered InflateListener objects, while the real work is done by an underlying base inflater.
 * Factories on the base inflater are replaced by wrappers (FactoryWrapper, FactoryWrapper2,
 * FactoryMerger) that create fully qualified tags through the base inflater and report them via
 * dispatchViewCreation. onViewInflation pushes the root of each top-level inflate call on a stack
 * so that creation events can name their root, and the creatingView flag marks inflate calls made
 * while a view is being constructed. wrapContext returns a ContextWrapper whose layout inflater
 * service is such an observable inflater, and cloneInContext carries listeners and factories over
 * to each clone.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.tencent.wemeet.ktextensions.viewTreeChildren
import java.lang.reflect.Field
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import org.xmlpull.v1.XmlPullParser

/**
 * 在传统View层，难以监听现有第三方库创建的View，
 * ObservableLayoutInflater 可以用于这种探测，它会广播所有布局创建事件和布局inflate事件，
 * 并且将Child View在自己的layoutInflater下进行修正。
 */
class ObservableLayoutInflater : LayoutInflater {
    companion object {
        /**
         * Reflective handles on the private factory fields, used to overwrite or clear a factory
         * that LayoutInflater's public setters refuse to replace once set.
         */
        private val fieldFactory: Field by lazy {
            LayoutInflater::class.java.getDeclaredField("mFactory").apply { isAccessible = true }
        }
        private val fieldFactory2: Field by lazy {
            LayoutInflater::class.java.getDeclaredField("mFactory2").apply { isAccessible = true }
        }
        /**
         * Packages tried in this order for bare tag names by onCreateViewInner before falling back
         * to the default onCreateView.
         */
        private val sClassPrefixList = arrayOf("android.widget.", "android.webkit.", "android.app.")

        /**
         * Recursively unwraps nested observable inflaters, so Observable(Observable(system))
         * yields the system inflater and baseInflater is never itself observable.
         */
        fun getBaseInflater(inflater: LayoutInflater): LayoutInflater {
            if (inflater is ObservableLayoutInflater) {
                return getBaseInflater(inflater.baseInflater)
            }
            return inflater
        }

        /**
         * Writes the field directly, bypassing the one-time check in setFactory; any reflection
         * failure is rethrown unchecked.
         */
        private fun forceSetFactory(inflater: LayoutInflater, factory: Factory?) {
            try {
                fieldFactory.set(inflater, factory)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        private fun forceSetFactory2(inflater: LayoutInflater, factory: Factory2?) {
            try {
                fieldFactory2.set(inflater, factory)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        /**
         * The inflater is built lazily on first request, from the unwrapped base inflater cloned
         * into this wrapper, so inflated views receive the wrapper as their context.
         */
        fun wrapContext(context: Context?): ContextWrapper {
            return object : ContextWrapper(context) {
                private val layoutInflater: ObservableLayoutInflater by lazy {
                    ObservableLayoutInflater(
                        getBaseInflater(
                            baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        ).cloneInContext(this), this
                    )
                }

                override fun getSystemService(name: String): Any? {
                    if (name == Context.LAYOUT_INFLATER_SERVICE) {
                        return layoutInflater
                    }
                    return super.getSystemService(name)
                }
            }
        }

    }

    private val baseInflater: LayoutInflater

    /**
     * Copy-on-write lets listeners be added or removed while an event is being dispatched.
     */
    private val listeners = CopyOnWriteArrayList<InflateListener>()
    /**
     * Roots of the top-level inflate calls currently in progress; null is pushed when inflate was
     * called without a root.
     */
    private var inflationRootViews = Stack<ViewGroup?>()
    /**
     * True only while a single view is being constructed; inflate calls made during that time are
     * treated as nested and do not touch the root stack.
     */
    private var creatingView = false

    /**
     * Any factory already on the base inflater must implement ObservableFactory, otherwise the
     * cast throws; it is cloned so that its events go to this inflater.
     */
    constructor (systemInflater: LayoutInflater, context: Context) : super(context) {
        baseInflater = getBaseInflater(systemInflater)
        baseInflater.factory?.let {
            forceSetFactory(baseInflater, (it as ObservableFactory<*>).clone(this) as Factory)
        }
        baseInflater.factory2?.let {
            forceSetFactory2(baseInflater, (it as ObservableFactory<*>).clone(this) as Factory2)
        }
    }

    /**
     * Listeners are copied once here, so listeners added to the original afterwards are not seen
     * by the clone.
     */
    private constructor (
        systemInflater: LayoutInflater, original: ObservableLayoutInflater, newContext: Context
    ) : super(original, newContext) {
        baseInflater = systemInflater
        listeners.addAll(original.listeners)
        systemInflater.factory?.let {
            forceSetFactory(systemInflater, (it as ObservableFactory<*>).clone(this) as Factory)
        }
        systemInflater.factory2?.let {
            forceSetFactory2(systemInflater, (it as ObservableFactory<*>).clone(this) as Factory2)
        }
    }

    /**
     * Root of the innermost active top-level inflate, or null when none is running or that inflate
     * had no root.
     */
    private val currentRootView: ViewGroup?
        get() = when {
            inflationRootViews.isEmpty() -> null
            else -> inflationRootViews.peek()
        }

    /**
     * The base is cloned first so the new observable inflater wraps a base bound to newContext,
     * then its factories are rebound in the private constructor.
     */
    override fun cloneInContext(newContext: Context): LayoutInflater {
        val base = baseInflater.cloneInContext(newContext)
        return ObservableLayoutInflater(base, this, newContext)
    }

    /**
     * 广播所有VIEW创建事件
     */
    interface InflateListener {
        /*
         * 视图被创建，此时该视图已经完成inflate，但
         * 尚未添加到ViewTree中
         */
        fun onViewCreated(child: View, root: ViewGroup?)

        /**
         * 整个根视图树Inflate完成后被调用
         */
        fun onViewTreeInflated(view: View, root: ViewGroup?, inflateOnViewCreating: Boolean)
    }

    fun addListener(listener: InflateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: InflateListener) {
        listeners.remove(listener)
    }

    /**
     * All four inflate overloads delegate to the base inflater inside onViewInflation.
     */
    override fun inflate(parser: XmlPullParser, root: ViewGroup?): View = onViewInflation(root) {
        baseInflater.inflate(parser, root)
    }

    override fun inflate(resource: Int, root: ViewGroup?): View = onViewInflation(root) {
        baseInflater.inflate(resource, root)
    }

    override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View = onViewInflation(root) {
        baseInflater.inflate(resource, root, attachToRoot)
    }


    override fun inflate(parser: XmlPullParser, root: ViewGroup?, attachToRoot: Boolean): View = onViewInflation(root) {
        baseInflater.inflate(parser, root, attachToRoot)
    }

    /**
     * The first factory is wrapped directly; a later one is merged with the existing one after the
     * field is cleared, because the base would reject a second setFactory.
     */
    override fun setFactory(factory: Factory) {
        if (baseInflater.factory == null) {
            // 直接设置在baseInflater上
            baseInflater.factory = FactoryWrapper(this, factory)
        } else {
            val oldFactory = baseInflater.factory
            forceSetFactory(baseInflater, null)
            // The new factory is consulted first and the old one only when the new returns null.
            val merger = FactoryMerger(this, factory, null, oldFactory, baseInflater.factory2)
            baseInflater.factory = merger
        }
        super.setFactory(factory)
    }

    /**
     * When a plain Factory is already set it is cleared and merged, with the new Factory2 taking
     * precedence over the old pair.
     */
    override fun setFactory2(factory: Factory2) {
        val factory1 = baseInflater.factory
        if (factory1 == null) {
            baseInflater.factory2 = FactoryWrapper2(this, factory)
        } else {
            forceSetFactory(baseInflater, null)
            val merger = FactoryMerger(this, factory, factory, factory1, baseInflater.factory2)
            baseInflater.factory2 = merger
        }
        super.setFactory2(factory)
    }

    /**
     * Keeps the base and this inflater on the same filter, skipping the update when nothing
     * changes.
     */
    override fun setFilter(filter: Filter?) {
        if (filter == getFilter()) {
            return
        }
        baseInflater.filter = filter
        super.setFilter(filter)
    }

    /**
     * Bare tag names reach here; the flag is raised around creation so inflates made by a view
     * constructor count as nested, and listeners are told only about non-null views.
     */
    @Throws(ClassNotFoundException::class)
    override fun onCreateView(name: String, attrs: AttributeSet?): View? {
        creatingView = true
        var view = onCreateViewInner(name, attrs)
        creatingView = false
        view?.let {
            listeners.forEach { l -> l.onViewCreated(it, currentRootView) }
        }
        return view
    }

    /**
     * Example: inflate(layout, parent, true) returns parent itself, so the last child of parent,
     * the view just attached, is what listeners receive; in a nested call nothing is pushed and
     * inflateOnViewCreating is true.
     */
    private fun onViewInflation(root: ViewGroup?, action: () -> View): View {
        val isInflatingContent = !creatingView
        if (isInflatingContent) {
            inflationRootViews.push(root)
        }
        val result = action()
        var inflatedView = result
        if (isInflatingContent) {
            inflationRootViews.pop()
            if (result == root) {
                // 返回的是root时，取其最后一个子View
                inflatedView = (root as ViewGroup).let { it.getChildAt(it.childCount - 1) }
            }
        }
        // ViewStubs found in the result get this inflater, so their later inflation also passes
        // through onViewInflation and is reported.
        inflatedView.viewTreeChildren.forEach {
            if (it is ViewStub) {
                it.layoutInflater = this
            }
        }

        listeners.forEach { l -> l.onViewTreeInflated(inflatedView, root, !isInflatingContent) }
        return result
    }

    /**
     * Same flag handling as onCreateView for views created by the wrapped factories; a null result
     * produces no event.
     */
    private fun dispatchViewCreation(viewCreator: () -> View?): View? {
        creatingView = true
        val view = viewCreator()
        creatingView = false
        if (view == null) {
            return null
        }
        listeners.forEach { l -> l.onViewCreated(view, currentRootView) }
        return view
    }

    /**
     * Example: tag "TextView" is tried as android.widget.TextView through the base inflater and
     * returned on success; a ClassNotFoundException moves on to the next prefix, and after all
     * three the default lookup is used.
     */
    private fun onCreateViewInner(name: String, attrs: AttributeSet?): View? {
        sClassPrefixList.forEach {
            try {
                val view = createViewByBaseInflater(name, it, attrs)
                if (view != null) {
                    return view
                }
            } catch (e: ClassNotFoundException) {
                // 尝试下一个前缀
            }
        }
        return super.onCreateView(name, attrs)
    }


    private fun createViewByBaseInflater(name: String, prefix: String?, attrs: AttributeSet?): View? =
        baseInflater.createView(name, prefix, attrs)


    /**
     * Lets a factory be rebound to another observable inflater when that inflater is constructed
     * or cloned.
     */
    private interface ObservableFactory<T> {
        var inflater: ObservableLayoutInflater
        fun clone(inflater: ObservableLayoutInflater): T
    }


    /**
     * A tag containing a dot, such as a custom view's full class name, is created by the base
     * inflater with no prefix and reported; other tags go to the wrapped factory unchanged.
     */
    private open class FactoryWrapper(override var inflater: ObservableLayoutInflater, val baseFactory: Factory) :
        Factory, ObservableFactory<FactoryWrapper> {
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            if (name.indexOf('.') >= 0) {
                return inflater.dispatchViewCreation { inflater.createViewByBaseInflater(name, null, attrs) }
            }
            return baseFactory.onCreateView(name, context, attrs)
        }

        override fun clone(inflater: ObservableLayoutInflater): FactoryWrapper {
            return FactoryWrapper(inflater, baseFactory)
        }
    }

    /**
     * Factory2 variant of the same rule, passing the parent through to the wrapped Factory2 for
     * tags without a dot.
     */
    private class FactoryWrapper2(inflater: ObservableLayoutInflater, val baseFactory2: Factory2) :
        FactoryWrapper(inflater, baseFactory2), Factory2 {
        override fun onCreateView(
            parent: View?, name: String, context: Context, attrs: AttributeSet
        ): View? {
            if (name.indexOf('.') >= 0) {
                return inflater.dispatchViewCreation { inflater.createViewByBaseInflater(name, null, attrs) }
            }
            return baseFactory2.onCreateView(parent, name, context, attrs)
        }

        override fun clone(inflater: ObservableLayoutInflater): FactoryWrapper2 {
            return FactoryWrapper2(inflater, baseFactory2)
        }
    }


    /**
     * mF1 and mF12 are the newly set factories, mF2 and mF22 the previous ones; new ones are asked
     * first, and the Factory2 form of each pair is preferred when non-null.
     */
    private class FactoryMerger(
        override var inflater: ObservableLayoutInflater,
        val mF1: Factory,
        val mF12: Factory2?,
        val mF2: Factory,
        val mF22: Factory2?
    ) : Factory2, ObservableFactory<FactoryMerger> {
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            if (name.indexOf('.') >= 0) {
                return inflater.dispatchViewCreation { inflater.createViewByBaseInflater(name, null, attrs) }
            }
            val v1: View? = mF1.onCreateView(name, context, attrs)
            return v1 ?: mF2.onCreateView(name, context, attrs)
        }

        /**
         * Example: from setFactory mF12 is null, so the new Factory is called without a parent,
         * and only if it returns null is the old Factory2 or Factory asked.
         */
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            if (name.indexOf('.') >= 0) {
                return inflater.dispatchViewCreation { inflater.createViewByBaseInflater(name, null, attrs) }
            }
            val v1: View? = if (mF12 != null) {
                mF12.onCreateView(parent, name, context, attrs)
            } else {
                mF1.onCreateView(name, context, attrs)
            }

            if (v1 != null) {
                return v1
            }

            return if (mF22 != null) {
                mF22.onCreateView(parent, name, context, attrs)
            } else {
                mF2.onCreateView(name, context, attrs)
            }
        }


        /**
         * The clone keeps the same delegate factories and only changes which inflater receives
         * creation events.
         */
        override fun clone(inflater: ObservableLayoutInflater): FactoryMerger {
            return FactoryMerger(inflater, mF1, mF12, mF2, mF22)
        }
    }
}
