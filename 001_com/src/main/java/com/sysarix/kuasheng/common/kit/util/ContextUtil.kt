/*
 * Java-callable wrappers over the Context.getActivity extension; getFragmentActivity gives null
 * when no Activity is found or the one found isn't a FragmentActivity.
 */
package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

object ContextUtil {

    /**
     * 从 Context 中找到所在的 Activity
     */
   @JvmStatic
    fun getActivity(context: Context?): Activity?{
        return context.getActivity()
    }

    /**
     * 通过 context 获取 FragmentActivity 以便使用 ViewModelProvider
     */
    @JvmStatic
    fun getFragmentActivity(context: Context?): FragmentActivity? {
        val activity = context.getActivity()
        return if (activity is FragmentActivity) {
            activity
        } else null
    }
}
