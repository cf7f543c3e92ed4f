package com.sysarix.kuasheng.common.kit.ext

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.common.kit.ext.dp2px as dp2pxExt
import com.sysarix.kuasheng.common.kit.ext.getString as getStringExt
import com.sysarix.kuasheng.common.kit.ext.isBuildEnv as isBuildEnvExt
import com.sysarix.kuasheng.common.kit.ext.isVersion23 as isVersion23Ext
import com.sysarix.kuasheng.common.kit.ext.launchOnIO as launchOnIOExt
import com.sysarix.kuasheng.common.kit.ext.launchOnMain as launchOnMainExt
import com.sysarix.kuasheng.common.kit.ext.parent as parentExt
import com.sysarix.kuasheng.common.kit.ext.setLayoutParams as setLayoutParamsExt
import com.sysarix.kuasheng.common.kit.ext.visible as visibleExt
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The helpers of CommonHelper.kt called as CommonHelper.x(...), from Kotlin and as static methods
 * from Java. Each one hands on to the top-level function or extension of the same name; a
 * receiver becomes the first parameter.
 */
object CommonHelper {

    @JvmStatic
    @JvmOverloads
    fun <T : View> visible(view: T?, isVisible: Boolean = true, action: ((T) -> Unit)? = null) {
        view?.visibleExt(isVisible, action)
    }

    @JvmStatic
    fun visible(isVisible: Boolean, vararg views: View?) = visibleExt(isVisible, *views)

    @JvmStatic
    fun gone(view: View?) {
        view?.gone()
    }

    @JvmStatic
    fun toJson(list: Any?): String = list.toJson()

    @JvmStatic
    fun toJsonObj(json: String?) = json.toJsonObj()

    @JvmStatic
    fun toBoolean(value: Any?): Boolean? = value.toBoolean()

    @JvmStatic
    fun notEmpty(str: String?): Boolean = str.notEmpty()

    @JvmStatic
    fun notEmpty(collection: Collection<*>?): Boolean = collection.notEmpty()

    @JvmStatic
    fun dp2px(dp: Float): Int = dp2pxExt(dp)

    @JvmStatic
    fun getScreenWidth(): Int = screenWidth

    @JvmStatic
    fun getScreenHeight(): Int = screenHeight

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = displayMetrics

    @JvmStatic
    fun getPackageName(): String = packageName

    @JvmStatic
    fun getString(resId: Int): String = getStringExt(resId)

    @JvmStatic
    fun getPercentString(progress: Number): String = progress.toFloat().percentString

    @JvmStatic
    fun <T> condition(condition: Boolean, a: T, b: T): T = if (condition) a else b

    @JvmStatic
    fun iftrue(condition: Boolean, action: () -> Unit) = condition.iftrue(action)

    @JvmStatic
    fun isVersion23(action: () -> Unit) = isVersion23Ext(action)

    @JvmStatic
    fun isBuildEnv(action: () -> Unit) = isBuildEnvExt(action)

    @JvmStatic
    fun getAsLifecycleOwner(context: Context?): FragmentActivity = context!!.asLifecycleOwner

    @JvmStatic
    fun getAsLifecycleOwner(view: View?): FragmentActivity = view!!.asLifecycleOwner

    @JvmStatic
    fun getScope(context: Context?): CoroutineScope = context!!.scope

    @JvmStatic
    fun getRootView(activity: Activity?): View = activity!!.rootView

    @JvmStatic
    fun parent(view: View?): ViewGroup? = view?.parentExt()

    @JvmStatic
    fun setLayoutParams(width: Int, height: Int, vararg views: View) =
        setLayoutParamsExt(width, height, *views)

    @JvmStatic
    fun updateGravity(view: View, gravity: Int) = view.updateGravity(gravity)

    @JvmStatic
    fun <T> clicks(view: View, data: T? = null): Flow<T?> = view.clicks(data)

    @JvmStatic
    fun <T> pageIterator(list: List<T>?, pageSize: Int): Iterator<List<T>>? = list?.pageIterator(pageSize)

    @JvmStatic
    @JvmOverloads
    fun launchOnMain(time: Long = 0, action: () -> Unit) = launchOnMainExt(time, action)

    @JvmStatic
    @JvmOverloads
    fun launchOnIO(time: Long = 0, action: () -> Unit) = launchOnIOExt(time, action)

    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: Context?,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope!!.launch(context, start, block)

    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: View?,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ) = scope!!.launch(context, start, block)

    @JvmStatic
    fun launch(scope: Fragment, action: suspend () -> Unit) = scope.launch(action)
}
