package com.sysarix.kuasheng.common.ui.ext

import android.view.View
import android.view.ViewGroup
import com.sysarix.kuasheng.common.ui.ext.deving as devingExt

/**
 * The helpers of ToastUtil.kt (this package) called as ToastUtil.x(...); each hands on to the
 * top-level function or extension of the same name, a receiver becoming the first parameter.
 */
object ToastUtil {

    @JvmStatic
    fun deving() = devingExt()

    @JvmStatic
    fun dfsViewByTag(group: ViewGroup, list: ArrayList<View>, tag: String) =
        group.dfsViewByTag<View>(list, tag)

    @JvmStatic
    @JvmOverloads
    fun setMargin(
        view: View,
        leftMargin: Int = -1,
        topMargin: Int = -1,
        rightMargin: Int = -1,
        bottomMargin: Int = -1
    ) = view.setMargin(leftMargin, topMargin, rightMargin, bottomMargin)

    @JvmStatic
    fun resize(view: View, width: Int, height: Int) = view.resize(width, height)
}
