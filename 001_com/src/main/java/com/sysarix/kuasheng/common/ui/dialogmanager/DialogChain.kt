/*
 * Shows a list of interceptors one at a time. The builder collects distinct interceptors and an
 * optional activity and fragment. Each process call passes the chain to the next interceptor, so
 * the chain only moves forward when process is called again. The call after the last interceptor
 * empties the list and drops it.
 */
package com.sysarix.kuasheng.common.ui.dialogmanager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 弹窗链
 *
 * @property fragment 需要附着的[Fragment]
 * @property interceptors 弹窗依次显示的执行体
 *
 * @see BaseCommonDialog 可依次显示的弹窗
 */
class DialogChain private constructor(
    val activity: FragmentActivity? = null,
    val fragment: Fragment? = null,
    private var interceptors: MutableList<DialogInterceptor>?
) {
    /**
     * Points to the next interceptor to run and only ever increases, so each interceptor runs at
     * most once per chain.
     */
    private var index = 0

    /**
     * 执行下一个[DialogInterceptor.intercept]，全部执行完后清空[interceptors]
     *
     * @see interceptors
     */
    fun process() {
        val interceptorsNonNull = interceptors ?: return
        when (index) {
            in 0 until interceptorsNonNull.size -> {
                // The index is increased before intercept runs, so if an interceptor calls process
                // right away, the chain moves to the next interceptor rather than repeating this
                // one.
                interceptorsNonNull[index++].intercept(this@DialogChain)
            }
            interceptorsNonNull.size -> {
                clearAllInterceptors()
            }
            else -> {
                // just ignore out_of_bounds_index anyway
            }
        }
    }

    private fun clearAllInterceptors() {
        interceptors?.clear()
        interceptors = null
    }

    open class Builder constructor(private val initialCapacity: Int = 0) {
        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null
        private val interceptors: ArrayList<DialogInterceptor> by lazy(LazyThreadSafetyMode.NONE) {
            ArrayList(initialCapacity)
        }

        /**
         * An interceptor that is already in the list by equals is skipped.
         */
        fun addInterceptor(interceptor: DialogInterceptor) = apply {
            if (!interceptors.contains(interceptor)) {
                interceptors.add(interceptor)
            }
        }

        fun attach(fragment: Fragment) = apply {
            this.fragment = fragment
        }

        fun attach(activity: FragmentActivity) = apply {
            this.activity = activity
        }

        fun build(): DialogChain {
            // The builder's own list is passed, not a copy, so clearing the chain also empties
            // this builder's list.
            return DialogChain(activity, fragment, interceptors)
        }
    }

    companion object {
        @JvmStatic
        fun create(initialCapacity: Int = 0) = Builder(initialCapacity)
    }
}
