/*
 * Top-level Kotlin extensions shared across the app: screen and density lookups, view visibility
 * and layout-param helpers, Gson-backed JSON conversion, and coroutine and Flow adapters. Many
 * context and view helpers cast the context to FragmentActivity and use its lifecycleScope, so
 * they work only for views hosted in one. The click, long-click and posted-runnable flows register
 * a callback when collection starts and remove it in awaitClose when the collector is cancelled.
 * The visibility watcher keeps its last reported state in a view tag and reports only changes.
 */
package com.sysarix.kuasheng.common.kit.ext

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.umeng.analytics.autotrack.ClickTracker
import java.io.File
import java.util.Locale
import kotlin.ReplaceWith
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 获取屏幕宽度（px）
 */
val screenWidth: Int get() = AppGlobals.get().resources.displayMetrics.widthPixels

/**
 * Runs action only when the receiver is true; there is no else branch and nothing is returned.
 */
fun Boolean.iftrue(action: () -> Unit) {
    if (this) action()
}

/**
 * Runs action only on API 28 (Android P) or later; below28 is its exact complement, so on any
 * device exactly one of the two runs its action.
 */
fun above28(action: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) action()
}

inline fun below28(action: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) action()
}

/**
 * Uses the fragment's lifecycleScope, so the action is cancelled when the fragment is destroyed,
 * not when its view is.
 */
inline fun Fragment.launch(crossinline action: suspend () -> Unit) {
    lifecycleScope.launch { action() }
}

inline fun isBuildEnv(action: () -> Unit) {
}

/**
 * Floating-point division keeps the fraction, e.g. 5.half() is 2.5f rather than 2.
 */
inline fun Int.half(): Float {
    return this / 2.0f
}

/**
 * Emits the same data value on every accepted click. Collecting installs the listener and replaces
 * any earlier one; cancelling collection clears it.
 */
inline fun <T> View.clicks(data: T? = null): Flow<T?> = callbackFlow {
    setOnClickListener {
        // Swallow rapid repeated clicks, but still report them to the tracker
        if (ViewClickUtil.isFastDoubleClick(it)) {
            ClickTracker.trackViewOnClick(it)
            return@setOnClickListener
        }
        trySend(data)
        ClickTracker.trackViewOnClick(it)
    }
    awaitClose { setOnClickListener(null) }
}

/**
 * Plain cast: throws ClassCastException when the context is not a FragmentActivity, e.g. the
 * application context or a context wrapper.
 */
val Context.asLifecycleOwner: FragmentActivity
    get() = this as FragmentActivity

val View.asLifecycleOwner: FragmentActivity
    get() = this.context.asLifecycleOwner

/**
 * The scope is cancelled when the activity is destroyed. It has the same FragmentActivity
 * precondition as asLifecycleOwner.
 */
val Context.scope: CoroutineScope
    get() = asLifecycleOwner.lifecycleScope

val Context.life: Lifecycle
    get() = this.asLifecycleOwner.lifecycle

/**
 * Null maps to an empty string rather than the JSON literal null; everything else goes through
 * GsonUtils.
 */
fun Any?.toJson(): String {
    if (this == null) {
        return ""
    }
    return GsonUtils.toJson(this)
}

/**
 * JvmName gives Java callers a distinct name, because both functions would otherwise compile to a
 * static toJson(Object).
 */
@JvmName("toJsonOf")
fun toJson(any: Any?) = any.toJson()

/**
 * The value is taken as already in percent and toInt truncates toward zero, e.g. 45.9f gives
 * "45%". Locale.US keeps ASCII digits.
 */
inline val Float.percentString: String
    get() = String.format(Locale.US, "%d%%", this.toInt())

/**
 * Safe cast: returns the Boolean itself, or null for null and any non-Boolean value. The
 * visibility watcher relies on null meaning no state has been stored yet.
 */
fun Any?.toBoolean(): Boolean? {
    return (this as? Boolean)
}

/**
 * applyDimension multiplies by density and toInt truncates, e.g. 10dp at density 2.75 is 27.5 and
 * becomes 27.
 */
fun dp2px(dp: Float): Int {
    val metrics = AppGlobals.get().resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        metrics
    ).toInt()
}

/**
 * Same conversion, but with the caller's resources, which may carry a different configuration than
 * the application's.
 */
fun dp2px(dp: Float, resources: Resources): Int {
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        metrics
    ).toInt()
}

fun View.parent(): ViewGroup? {
    return this.parent as? ViewGroup
}

/**
 * Reads the view's own context resources, which can differ from the application-wide value above.
 */
val View.screenWidth: Int
    get() = context.resources.displayMetrics.widthPixels

/**
 * 获取屏幕高
 */
val screenHeight: Int
    get() = AppGlobals.get().resources.displayMetrics.heightPixels

val View.screenHeight: Int
    get() = context.resources.displayMetrics.heightPixels

/**
 * The action runs only when showing the view, with the view as receiver. Hiding uses GONE, so the
 * view also stops taking layout space.
 */
fun <T : View> T.visible(visible: Boolean = true, action: (T.() -> Unit)? = null) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
    if (visible) {
        action?.invoke(this)
    }
}

/**
 * Writes visibility only when it changes; gone and invisible use the same guard.
 */
fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Null entries are skipped, and hidden views become GONE, not INVISIBLE.
 */
fun visible(isVisible: Boolean, vararg views: View?) {
    views.forEach {
        it?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

fun visible(view: View?, isVisible: Boolean) = visible(isVisible, view)

/**
 * Launches in the hosting activity's lifecycleScope, not a view or fragment scope, so the job
 * lives until the activity is destroyed.
 */
fun View.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
) {
    this.context.asLifecycleOwner.lifecycleScope.launch(context, start, block)
}

fun Context.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
) = asLifecycleOwner.lifecycleScope.launch(context, start, block)

fun String.toFile() = File(this)

/**
 * Emits 0 immediately, then 1, 2 and so on with interval ms between emissions. It never completes,
 * so the collector must be cancelled; the Int counter wraps negative after Int.MAX_VALUE.
 */
fun interval(interval: Long) = flow {
    var count = 0
    do {
        emit(count)
        count++
        delay(interval)
    } while (true)
}

/**
 * Returns null for null, empty or malformed input instead of throwing.
 */
fun String?.toJsonObj(): JSONObject? =
    if (isNullOrEmpty()) null else runCatching { JSONObject(this) }.getOrNull()

/**
 * reified T lets the class be passed at run time. For generic targets, toArray and toMap use
 * TypeToken subclasses that keep the element types.
 */
inline fun <reified T> String.toObj(): T {
    return GsonUtils.fromJson<T>(this, T::class.java)
}

inline fun <reified T> String.toArray(): List<T> {
    return GsonUtils.fromJson<List<T>>(this, object : TypeToken<List<T>>() {}.type)
}

inline fun <reified K, reified V> String.toMap(): Map<K, V> {
    return GsonUtils.fromJson<Map<K, V>>(
        this,
        object : TypeToken<Map<K, V>>() {}.type
    )
}

fun String?.notEmpty() = !this.isNullOrEmpty()

fun Collection<*>?.notEmpty() = !isNullOrEmpty()

@JvmName("notEmptyString")
fun notEmpty(str: String?) = str.notEmpty()

@JvmName("notEmptyCollection")
fun notEmpty(collection: Collection<*>?) = collection.notEmpty()


/**
 * Each view must already have layout params, usually set when it was added to a parent.
 * Reassigning them triggers a new layout pass.
 */
fun setLayoutParams(width: Int, height: Int, vararg views: View) {
    views.forEach {
        val lp = it.layoutParams
        lp.width = width
        lp.height = height
        it.layoutParams = lp
    }
}

/**
 * Returns the first child of the content frame, i.e. the view given to setContentView, so content
 * must already be set.
 */
val Activity.rootView: View
    get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

val packageName get() = BaseApplication.getApplication().packageName

fun isVersion23(action: () -> Unit) {
    action()
}

fun getString(resId: Int): String {
    return AppGlobals.get().getString(resId)
}

/**
 * Each call builds a fresh scope with no parent job, so the delayed action is bound to no
 * lifecycle and nothing is returned to cancel it.
 */
fun launchOnMain(time: Long = 0, action: () -> Unit) {
    launchOnCustom(CoroutineScope(Dispatchers.Main), time, action)
}

fun launchOnIO(time: Long = 0, action: () -> Unit) {
    launchOnCustom(CoroutineScope(Dispatchers.IO), time, action)
}

/**
 * delay(0) returns at once, so the default time runs the action on the scope's next dispatch.
 */
fun launchOnCustom(scope: CoroutineScope, time: Long = 0, action: () -> Unit) {
    scope.launch {
        delay(time)
        action()
    }
}

/**
 * Emits data once, when the view's message queue runs the posted runnable. The flow stays open
 * until cancelled, and cancelling removes a still-pending runnable.
 */
inline fun <T> View.postCallback(data: T? = null): Flow<T?> = callbackFlow {
    val runnable = Runnable { trySend(data) }
    post(runnable)
    awaitClose { removeCallbacks(runnable) }
}

/**
 * flowWithLifecycle forwards long clicks only while the activity is at least STARTED. Returning
 * true consumes the event, so no normal click follows.
 */
inline fun <T> View.longClick(data: T?): Flow<T?> =
    callbackFlow {
        setOnLongClickListener {
            trySend(data)
            true
        }
        awaitClose { setOnLongClickListener(null) }
    }.flowWithLifecycle(context.asLifecycleOwner.lifecycle)

/**
 * Vararg overload: emits the whole argument array on each long click.
 */
inline fun View.longClick(vararg data: Any?): Flow<Array<out Any?>> =
    callbackFlow {
        setOnLongClickListener {
            trySend(data)
            true
        }
        awaitClose { setOnLongClickListener(null) }
    }.flowWithLifecycle(context.asLifecycleOwner.lifecycle)

/**
 * Any non-numeric, out-of-range or empty string yields defaultValue.
 */
fun String.toLongOrDefault(defaultValue: Long): Long {
    return try {
        toLong()
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

/**
 * repeatOnLifecycle starts collecting each time the owner reaches minActiveState and cancels
 * collection when it drops below. Cancelling the returned Job ends that loop.
 */
inline fun <T> Flow<T?>.collectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collect: FlowCollector<T?>
): Job = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(minActiveState) {
        this@collectIn.collect(collect)
    }
}

/**
 * Allocates only at the first match, so with no matches it returns the shared empty list. The cast
 * holds because list is an ArrayList whenever it is non-empty.
 */
inline fun <T> Iterable<T>.filterList(predicate: (T) -> Boolean): List<T> {
    var list: List<T> = emptyList()
    for (element in this) if (predicate(element)) {
        if (list.isEmpty()) list = ArrayList()
        (list as MutableList<T>).add(element)
    }
    return list
}

inline val sourceApkFile: File
    get() = AppGlobals.get().applicationInfo.sourceDir.toFile()

/**
 * Pages are subList views of this list. For example, size 5 with pageSize 2 gives [0,2), [2,4) and
 * [4,5), after which hasNext fails because 5 > 6 is false. pageSize must be positive: with 0, a
 * non-empty list yields empty pages without end.
 */
fun <T> List<T>.pageIterator(pageSize: Int) = object : Iterator<List<T>> {
    var pageIndex = 0
    override fun hasNext(): Boolean {
        return this@pageIterator.size > pageSize * pageIndex
    }

    override fun next(): List<T> {
        return this@pageIterator.subList(
            pageIndex * pageSize,
            ((pageIndex + 1) * pageSize).run { if (this > this@pageIterator.size) this@pageIterator.size else this }
        ).also {
            pageIndex++
        }
    }
}

/**
 * True only when the view is attached, its own visibility is VISIBLE, and getLocalVisibleRect
 * finds some part not clipped by ancestors. Overlap by sibling views is not considered.
 */
val View.isInScreen: Boolean
    get() {
        return ViewCompat.isAttachedToWindow(this) && isVisible && getLocalVisibleRect(Rect())
    }

//todo 此监听不准，慎用
@Deprecated("此监听不准，慎用")
fun View.onVisibilityChange(
    viewGroups: List<ViewGroup> = emptyList(),
    needScrollListener: Boolean = true,
    block: View.(Boolean) -> Unit
) {
    // A tag marks the view once the listeners are installed, so a repeated call returns here
    // without adding more.
    if (getTag(112828121) == true) return
    // Tag slot holding the last reported visibility; null means nothing has been reported yet.
    val key = -208931566

    var addedView: View? = null

    // Until something is reported, only a visible state is sent, so a view that starts hidden
    // produces no initial false. After that, only changes are sent.
    val checkVisible: () -> Unit = {
        val lastRealVisibility = getTag(key).toBoolean()
        val realVisibility = isInScreen
        when (lastRealVisibility) {
            null -> if (realVisibility) {
                block(true)
                setTag(key, true)
            }

            realVisibility -> Unit
            else -> {
                block(realVisibility)
                setTag(key, realVisibility)
            }
        }
    }

    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A child added to one of the watched groups may cover this view
            if (addedView != null) {
                // The view counts as hidden when the added child's on-screen rect fully contains
                // this view's rect, e.g. a full-screen overlay.
                val addedViewRect = Rect()
                addedView?.getGlobalVisibleRect(addedViewRect)
                val viewRect = Rect()
                this@onVisibilityChange.getGlobalVisibleRect(viewRect)
                val realVisibility = isInScreen && !addedViewRect.contains(viewRect)
                if (getTag(key).toBoolean() != realVisibility) {
                    block(realVisibility)
                    setTag(key, realVisibility)
                }
            } else {
                checkVisible()
            }
        }
    }

    // Only the most recently added child is kept, and any removal clears it.
    val hierarchyChangeListener = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            addedView = child
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            addedView = null
        }
    }

    viewGroups.forEach {
        it.setOnHierarchyChangeListener(hierarchyChangeListener)
    }

    viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    val scrollChangedListener = if (needScrollListener) ViewTreeObserver.OnScrollChangedListener {
        checkVisible()
    } else null
    if (scrollChangedListener != null) {
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    // Losing window focus reports false only if true was last reported. Regaining focus reports
    // the current state whenever it differs, including the first report.
    val focusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener {
        val lastRealVisibility = getTag(key).toBoolean()
        val realVisibility = isInScreen
        if (it) {
            if (lastRealVisibility != realVisibility) {
                block(realVisibility)
                setTag(key, realVisibility)
            }
        } else if (lastRealVisibility == true) {
            block(false)
            setTag(key, false)
        }
    }
    viewTreeObserver.addOnWindowFocusChangeListener(focusChangeListener)
    // Detaching removes every listener installed above, including the hierarchy listeners on the
    // watched groups, and then removes this attach listener itself.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {}

        override fun onViewDetachedFromWindow(v: View?) {
            if (v == null) return
            // Falls back to the older removal method if the newer one throws.
            try {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            } catch (e: Exception) {
                v.viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
            }
            v.viewTreeObserver.removeOnWindowFocusChangeListener(focusChangeListener)
            scrollChangedListener?.let {
                v.viewTreeObserver.removeOnScrollChangedListener(it)
            }
            viewGroups.forEach {
                it.setOnHierarchyChangeListener(null)
            }
            removeOnAttachStateChangeListener(this)
        }
    })
    setTag(112828121, true)
}

/**
 * Only FrameLayout, LinearLayout and RelativeLayout params are handled; other types are reassigned
 * unchanged.
 */
fun View.updateGravity(gravity: Int) {
    val layoutParams = this.layoutParams
    when (layoutParams) {
        is FrameLayout.LayoutParams -> {
            layoutParams.gravity = gravity
        }

        is LinearLayout.LayoutParams -> {
            layoutParams.gravity = gravity
        }

        is RelativeLayout.LayoutParams -> {
            // RelativeLayout params have no gravity field, so the value is mapped to a parent
            // rule. START or END combined with CENTER_VERTICAL both map to CENTER_VERTICAL, and
            // unmatched values add nothing. addRule keeps any rules added earlier.
            val align = when (gravity) {
                Gravity.START, Gravity.LEFT -> RelativeLayout.ALIGN_PARENT_LEFT
                Gravity.END, Gravity.RIGHT -> RelativeLayout.ALIGN_PARENT_RIGHT
                Gravity.CENTER -> RelativeLayout.CENTER_IN_PARENT
                Gravity.START or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.CENTER_VERTICAL -> RelativeLayout.CENTER_VERTICAL
                else -> -1
            }
            if (align != -1) {
                layoutParams.addRule(align)
            }
        }
    }
    // Reassigning the params makes the view request a new layout, so the change takes effect.
    layoutParams?.let { this.layoutParams = it }
}

@Deprecated("已废弃，直接用if", ReplaceWith("if (condition) a else b"))
fun <T> condition(condition: Boolean, a: T, b: T) = if (condition) a else b

@Deprecated("已废弃，直接用if", ReplaceWith("if (this) a else b"))
@JvmName("conditionOn")
fun <T> Boolean.condition(a: T, b: T) = if (this) a else b

inline val displayMetrics: DisplayMetrics get() = BaseApplication.getApplication().resources.displayMetrics
